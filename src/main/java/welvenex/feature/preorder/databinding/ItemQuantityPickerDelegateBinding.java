/*
 * Binds the item_quantity_picker_delegate layout, a ConstraintLayout root with two
 * AppCompatImageView children and one AppCompatTextView child found by id. inflate creates the
 * tree and hands it to bind. bind builds the binding only when all three children are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

import welvenex.feature.preorder.R;

public final class ItemQuantityPickerDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnQuantityMinus;

  @NonNull
  public final AppCompatImageView btnQuantityPlus;

  @NonNull
  public final AppCompatTextView txtQuantity;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ItemQuantityPickerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnQuantityMinus, @NonNull AppCompatImageView btnQuantityPlus,
      @NonNull AppCompatTextView txtQuantity) {
    this.rootView = rootView;
    this.btnQuantityMinus = btnQuantityMinus;
    this.btnQuantityPlus = btnQuantityPlus;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuantityPickerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuantityPickerDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quantity_picker_delegate, parent, false);
    // The nullable parent is allowed only when attachToParent is false; a null parent here throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuantityPickerDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is minus, plus, then quantity text. A view with the right id but a different
      // class throws ClassCastException at the assignment rather than reaching the missing-id
      // branch.
      id = R.id.btn_quantity_minus;
      AppCompatImageView btnQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityMinus == null) {
        break missingId;
      }

      id = R.id.btn_quantity_plus;
      AppCompatImageView btnQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityPlus == null) {
        break missingId;
      }

      id = R.id.txt_quantity;
      AppCompatTextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ItemQuantityPickerDelegateBinding((ConstraintLayout) rootView, btnQuantityMinus,
          btnQuantityPlus, txtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
