/*
 * Holds the views of the product_details_master_product_option layout: the ConstraintLayout root,
 * a nested ConstraintLayout, one AppCompatTextView and a plain View. Instances exist only through
 * bind, called directly or through inflate, and bind checks each of the three children by id in
 * turn before building the object.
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

import welvenex.feature.preorder.R;

public final class ProductDetailsMasterProductOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProductOption;

  @NonNull
  public final AppCompatTextView productOption;

  @NonNull
  public final View viewMargin;

  /**
   * Private, so the non-null guarantees on the fields rest entirely on bind's checks.
   */
  private ProductDetailsMasterProductOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductOption, @NonNull AppCompatTextView productOption,
      @NonNull View viewMargin) {
    this.rootView = rootView;
    this.clProductOption = clProductOption;
    this.productOption = productOption;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsMasterProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsMasterProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds afterwards: the parent shapes the layout params while attachment
    // follows the flag, which requires a non-null parent when true.
    View root = inflater.inflate(R.layout.product_details_master_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsMasterProductOptionBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies exactly the view that came back
    // null.
    int id;
    missingId: {

      id = R.id.clProductOption;
      ConstraintLayout clProductOption = ViewBindings.findChildViewById(rootView, id);
      if (clProductOption == null) {
        break missingId;
      }

      id = R.id.productOption;
      AppCompatTextView productOption = ViewBindings.findChildViewById(rootView, id);
      if (productOption == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ProductDetailsMasterProductOptionBinding((ConstraintLayout) rootView,
          clProductOption, productOption, viewMargin);
    }
    // Example: clProductOption and productOption are found and viewMargin is absent, so the
    // message names the resource name of R.id.viewMargin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
