/*
 * Binds a button, a card and one text view of an inflated layout to typed public fields. inflate
 * produces the root and passes it to bind, which resolves the three children in order. It
 * constructs the binding only after all are found, and otherwise throws with the resource name of
 * the first missing one.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemOrderStatusAddAsOneClickDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the view under R.id.button must be that type or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView oneClickCardLine1;

  private ItemOrderStatusAddAsOneClickDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView oneClickCardLine1) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.oneClickCardLine1 = oneClickCardLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusAddAsOneClickDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusAddAsOneClickDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout params from
    // that parent. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.item_order_status_add_as_one_click_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusAddAsOneClickDelegateBinding bind(@NonNull View rootView) {
    int id;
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

      // The id is one_click_card_line1 while the field is oneClickCardLine1, so an error for this
      // view shows the snake-case resource name.
      id = R.id.one_click_card_line1;
      AppCompatTextView oneClickCardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCardLine1 == null) {
        break missingId;
      }

      return new ItemOrderStatusAddAsOneClickDelegateBinding((ConstraintLayout) rootView, button,
          cardView, oneClickCardLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
