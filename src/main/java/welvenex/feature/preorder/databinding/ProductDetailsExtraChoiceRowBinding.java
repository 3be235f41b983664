/*
 * Binds one product_details_extra_choice_row: a Material checkbox and an out-of-stock label inside
 * a ConstraintLayout root that doubles as the checkbox holder. bind resolves the checkbox, then
 * reuses the root as the holder, then resolves the label, throwing on the first one missing.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file
 * R.layout.product_details_extra_choice_row
 */
public final class ProductDetailsExtraChoiceRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox choiceCheckbox;

  /**
   * Same ConstraintLayout as the private root; bind assigns it without any lookup.
   */
  @NonNull
  public final ConstraintLayout choiceCheckboxHolder;

  @NonNull
  public final AppCompatTextView outOfStock;

  private ProductDetailsExtraChoiceRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox choiceCheckbox,
      @NonNull ConstraintLayout choiceCheckboxHolder, @NonNull AppCompatTextView outOfStock) {
    this.rootView = rootView;
    this.choiceCheckbox = choiceCheckbox;
    this.choiceCheckboxHolder = choiceCheckboxHolder;
    this.outOfStock = outOfStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsExtraChoiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; when attachToParent is true the row is added to parent by
   * addView, so parent must then be non-null.
   */
  @NonNull
  public static ProductDetailsExtraChoiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_extra_choice_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsExtraChoiceRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being sought, so if both views are missing the checkbox is the one
    // reported, since it is looked up first.
    missingId: {
      id = R.id.choiceCheckbox;
      MaterialCheckBox choiceCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckbox == null) {
        break missingId;
      }

      // Cast rather than lookup: the holder is the root, and a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout choiceCheckboxHolder = (ConstraintLayout) rootView;

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      return new ProductDetailsExtraChoiceRowBinding((ConstraintLayout) rootView, choiceCheckbox,
          choiceCheckboxHolder, outOfStock);
    }
    // The numeric ID is resolved to its resource name, such as one ending in id/outOfStock, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
