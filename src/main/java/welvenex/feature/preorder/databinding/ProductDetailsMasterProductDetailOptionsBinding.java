/*
 * Binds the product_details_master_product_detail_options layout, whose ConstraintLayout root
 * holds a FlexboxLayout, a plain View and a text view. The root is exposed twice, through getRoot
 * and through the public rootView field, and both point at the same object. bind resolves the
 * other three children by id and throws on the first one it cannot find.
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

import com.google.android.flexbox.FlexboxLayout;

import welvenex.feature.preorder.R;

public final class ProductDetailsMasterProductDetailOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View endViewMargin;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  /**
   * Set from the cast root in bind rather than from a lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNotAvailable;

  private ProductDetailsMasterProductDetailOptionsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull View endViewMargin, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNotAvailable) {
    this.rootView_ = rootView_;
    this.endViewMargin = endViewMargin;
    this.flexboxLayout = flexboxLayout;
    this.rootView = rootView;
    this.tvNotAvailable = tvNotAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductDetailsMasterProductDetailOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsMasterProductDetailOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with a later addView, gives the root parent-derived layout params without
    // attaching it during inflation; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.product_details_master_product_detail_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsMasterProductDetailOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = R.id.endViewMargin;
      View endViewMargin = ViewBindings.findChildViewById(rootView, id);
      if (endViewMargin == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      // No lookup is needed for this field, since it is the root itself. The cast comes after two
      // lookups, so a root that is not a ConstraintLayout, with both earlier views present, fails
      // with ClassCastException before tvNotAvailable is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvNotAvailable;
      AppCompatTextView tvNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotAvailable == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new ProductDetailsMasterProductDetailOptionsBinding((ConstraintLayout) rootView,
          endViewMargin, flexboxLayout, rootView2, tvNotAvailable);
    }
    // Example: a layout lacking flexboxLayout stops here with id equal to R.id.flexboxLayout,
    // after endViewMargin was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
