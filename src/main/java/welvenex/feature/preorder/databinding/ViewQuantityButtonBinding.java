/*
 * Binds the view_quantity_button layout: a LinearLayout root holding two ProductButton views,
 * minus and plus ImageViews, a quantity TextView, two ConstraintLayout containers, a Guideline and
 * a shadow View. inflate builds the tree and hands it to bind, which resolves all nine children by
 * id before any field is set. A binding therefore either has every view or is never created.
 * Callers then reach each view through the public final fields instead of repeated findViewById
 * calls.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.product.ProductButton;

public final class ViewQuantityButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProductButton from this feature's product package. The view declared under add_button
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProductButton addButton;

  @NonNull
  public final ImageView btnQuantityMinus;

  @NonNull
  public final ImageView btnQuantityPlus;

  @NonNull
  public final Guideline guideMiddle;

  @NonNull
  public final ConstraintLayout layoutQuantityPicker;

  @NonNull
  public final ConstraintLayout normalButton;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final ProductButton selectProduct;

  @NonNull
  public final View viewShadow;

  private ViewQuantityButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ProductButton addButton, @NonNull ImageView btnQuantityMinus,
      @NonNull ImageView btnQuantityPlus, @NonNull Guideline guideMiddle,
      @NonNull ConstraintLayout layoutQuantityPicker, @NonNull ConstraintLayout normalButton,
      @NonNull TextView productQuantity, @NonNull ProductButton selectProduct,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.btnQuantityMinus = btnQuantityMinus;
    this.btnQuantityPlus = btnQuantityPlus;
    this.guideMiddle = guideMiddle;
    this.layoutQuantityPicker = layoutQuantityPicker;
    this.normalButton = normalButton;
    this.productQuantity = productQuantity;
    this.selectProduct = selectProduct;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuantityButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuantityButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at this point. Adding to it happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_quantity_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuantityButtonBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order from add_button to view_shadow, with id holding the current
    // one. For example, if only product_quantity is missing, the first six lookups succeed, the
    // break leaves id = R.id.product_quantity, and the message ends in id/product_quantity.
    int id;
    missingId: {
      id = R.id.add_button;
      ProductButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_quantity_minus;
      ImageView btnQuantityMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityMinus == null) {
        break missingId;
      }

      id = R.id.btn_quantity_plus;
      ImageView btnQuantityPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnQuantityPlus == null) {
        break missingId;
      }

      id = R.id.guide_middle;
      Guideline guideMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideMiddle == null) {
        break missingId;
      }

      id = R.id.layout_quantity_picker;
      ConstraintLayout layoutQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityPicker == null) {
        break missingId;
      }

      id = R.id.normalButton;
      ConstraintLayout normalButton = ViewBindings.findChildViewById(rootView, id);
      if (normalButton == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.selectProduct;
      ProductButton selectProduct = ViewBindings.findChildViewById(rootView, id);
      if (selectProduct == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      // Typed as plain View, so any view class declared under view_shadow is accepted.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass. A missing child is therefore reported
      // before a root that is not a LinearLayout would raise ClassCastException.
      return new ViewQuantityButtonBinding((LinearLayout) rootView, addButton, btnQuantityMinus,
          btnQuantityPlus, guideMiddle, layoutQuantityPicker, normalButton, productQuantity,
          selectProduct, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
