/*
 * Binds the one-click order card item layout: an outer root ConstraintLayout, an inner
 * ConstraintLayout, a MaterialCardView, two text lines and an image button. inflate builds the
 * tree from the layout resource and passes the root to bind. bind resolves the five children in a
 * fixed order and throws NullPointerException naming the first one missing; otherwise it builds
 * the binding. Every field is final, so a binding always refers to the views found when it was
 * created.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemOneClickOrderCardDelegateBinding implements ViewBinding {
  /**
   * The outer view passed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants rather than taken from the root itself, so it is a
   * separate ConstraintLayout from rootView even though both have that type.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final MaterialCardView oneClickCard;

  /**
   * The fields for the card and its two lines and button come from snake_case resource IDs, so a
   * field name and the ID reported on failure differ in form.
   */
  @NonNull
  public final AppCompatTextView oneClickCardLine1;

  @NonNull
  public final AppCompatTextView oneClickCardLine2;

  @NonNull
  public final AppCompatImageView oneClickQuickAddBtn;

  private ItemOneClickOrderCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull MaterialCardView oneClickCard,
      @NonNull AppCompatTextView oneClickCardLine1, @NonNull AppCompatTextView oneClickCardLine2,
      @NonNull AppCompatImageView oneClickQuickAddBtn) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.oneClickCard = oneClickCard;
    this.oneClickCardLine1 = oneClickCardLine1;
    this.oneClickCardLine2 = oneClickCardLine2;
    this.oneClickQuickAddBtn = oneClickQuickAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneClickOrderCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneClickOrderCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root is returned and parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_one_click_order_card_delegate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneClickOrderCardDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so after a break, id identifies the first view not
    // found.
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      // From here on the resource IDs are snake_case, so a missing card is reported under
      // one_click_card rather than oneClickCard.
      id = R.id.one_click_card;
      MaterialCardView oneClickCard = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCard == null) {
        break missingId;
      }

      id = R.id.one_click_card_line1;
      AppCompatTextView oneClickCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCardLine1 == null) {
        break missingId;
      }

      id = R.id.one_click_card_line2;
      AppCompatTextView oneClickCardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCardLine2 == null) {
        break missingId;
      }

      id = R.id.one_click_quick_add_btn;
      AppCompatImageView oneClickQuickAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneClickQuickAddBtn == null) {
        break missingId;
      }

      // All five look-ups succeeded if control reaches here; the root cast comes last, so a root
      // of another type fails with ClassCastException rather than a missing-view message.
      return new ItemOneClickOrderCardDelegateBinding((ConstraintLayout) rootView, clRootView,
          oneClickCard, oneClickCardLine1, oneClickCardLine2, oneClickQuickAddBtn);
    }
    // For example, if one_click_card_line2 is absent, id still holds that ID and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
