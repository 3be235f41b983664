/*
 * Binds the item_order_status_icon_and_text_sub_text_delegate layout: a ConstraintLayout root with
 * nine required children, namely a button, a card, two nested ConstraintLayout sections, a close
 * image, an icon and three text views. The inflate overloads build the view tree and pass it to
 * bind. bind looks each child up in a fixed order and either returns a binding holding all nine or
 * throws a NullPointerException naming the first id it could not find. The fields are public and
 * final, so callers reach the views directly, and the set of views cannot change after binding.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemOrderStatusIconAndTextSubTextDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout clPickuSection;

  @NonNull
  public final ConstraintLayout clSaveAsFavourite;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView oneClickCardLine1;

  @NonNull
  public final AppCompatTextView subTitleLabel;

  private ItemOrderStatusIconAndTextSubTextDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout clPickuSection, @NonNull ConstraintLayout clSaveAsFavourite,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView oneClickCardLine1,
      @NonNull AppCompatTextView subTitleLabel) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.clPickuSection = clPickuSection;
    this.clSaveAsFavourite = clSaveAsFavourite;
    this.close = close;
    this.icon = icon;
    this.label = label;
    this.oneClickCardLine1 = oneClickCardLine1;
    this.subTitleLabel = subTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusIconAndTextSubTextDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent. The caller must add the returned root to a
    // container itself before it is laid out there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusIconAndTextSubTextDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root. Adding it to the
    // parent happens below, so the root returned from the inflater is always the layout's own
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_order_status_icon_and_text_sub_text_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusIconAndTextSubTextDelegateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups run in the same order as the constructor's parameters. The first null jumps past
    // all remaining lookups, so later views are never searched for once one is missing.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clPickuSection;
      ConstraintLayout clPickuSection = ViewBindings.findChildViewById(rootView, id);
      if (clPickuSection == null) {
        break missingId;
      }

      id = R.id.clSaveAsFavourite;
      ConstraintLayout clSaveAsFavourite = ViewBindings.findChildViewById(rootView, id);
      if (clSaveAsFavourite == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The field is camel-cased while the id is one_click_card_line1. The lookup depends only on
      // this R.id constant, so a rename of the id in the layout must also be made here.
      id = R.id.one_click_card_line1;
      AppCompatTextView oneClickCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCardLine1 == null) {
        break missingId;
      }

      id = R.id.subTitleLabel;
      AppCompatTextView subTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so this layout's root must stay a ConstraintLayout or
      // binding fails with a ClassCastException.
      return new ItemOrderStatusIconAndTextSubTextDelegateBinding((ConstraintLayout) rootView,
          button, cardView, clPickuSection, clSaveAsFavourite, close, icon, label,
          oneClickCardLine1, subTitleLabel);
    }
    // Example: if close and subTitleLabel are both absent, id still holds R.id.close when control
    // arrives here, so only close appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
