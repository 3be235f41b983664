/*
 * Collects typed references to the views of the product_details_upsell_config_item layout: three
 * AppCompatImageViews, five AppCompatTextViews, a LinearLayout and a nested ConstraintLayout under
 * a ConstraintLayout root. The root is available twice, from getRoot and from the public rootView
 * field, and both point to one object. bind resolves the other ten views by id in a fixed order
 * and stops at the first missing one. inflate only creates the tree, optionally attaches it, and
 * delegates to bind.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ProductDetailsUpsellConfigItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same view as the public rootView field, because bind sets both
   * from the same root.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivQuantityPickerMinus;

  @NonNull
  public final AppCompatImageView ivQuantityPickerPlus;

  @NonNull
  public final AppCompatImageView ivSelectDeselectUpsellConfig;

  @NonNull
  public final AppCompatTextView productConfigValue;

  /**
   * Not found by id: bind assigns the root itself, so changes made through this field affect
   * getRoot() too.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final AppCompatTextView tvSelectedUpsellConfigPrice;

  /**
   * One of two distinct text views with separate ids; bind checks tvSelectedUpsellConfigQuantity
   * before tvSelectedUpsellConfigQuantity1, and both must exist.
   */
  @NonNull
  public final AppCompatTextView tvSelectedUpsellConfigQuantity;

  @NonNull
  public final AppCompatTextView tvSelectedUpsellConfigQuantity1;

  @NonNull
  public final LinearLayout updateQuantityView;

  @NonNull
  public final ConstraintLayout upsellTopSection;

  /**
   * Private; bind is the only caller, and it passes the root as both the first and the sixth
   * argument.
   */
  private ProductDetailsUpsellConfigItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivQuantityPickerMinus,
      @NonNull AppCompatImageView ivQuantityPickerPlus,
      @NonNull AppCompatImageView ivSelectDeselectUpsellConfig,
      @NonNull AppCompatTextView productConfigValue, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOutOfStock,
      @NonNull AppCompatTextView tvSelectedUpsellConfigPrice,
      @NonNull AppCompatTextView tvSelectedUpsellConfigQuantity,
      @NonNull AppCompatTextView tvSelectedUpsellConfigQuantity1,
      @NonNull LinearLayout updateQuantityView, @NonNull ConstraintLayout upsellTopSection) {
    this.rootView_ = rootView_;
    this.ivQuantityPickerMinus = ivQuantityPickerMinus;
    this.ivQuantityPickerPlus = ivQuantityPickerPlus;
    this.ivSelectDeselectUpsellConfig = ivSelectDeselectUpsellConfig;
    this.productConfigValue = productConfigValue;
    this.rootView = rootView;
    this.tvOutOfStock = tvOutOfStock;
    this.tvSelectedUpsellConfigPrice = tvSelectedUpsellConfigPrice;
    this.tvSelectedUpsellConfigQuantity = tvSelectedUpsellConfigQuantity;
    this.tvSelectedUpsellConfigQuantity1 = tvSelectedUpsellConfigQuantity1;
    this.updateQuantityView = updateQuantityView;
    this.upsellTopSection = upsellTopSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductDetailsUpsellConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsUpsellConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to derive matching layout params; false prevents attachment during
    // inflation, and the explicit addView below requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.product_details_upsell_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsUpsellConfigItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, so the error after the block names the first of the ten
    // views that is missing.
    int id;
    missingId: {

      id = R.id.ivQuantityPickerMinus;
      AppCompatImageView ivQuantityPickerMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityPickerMinus == null) {
        break missingId;
      }

      id = R.id.ivQuantityPickerPlus;
      AppCompatImageView ivQuantityPickerPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivQuantityPickerPlus == null) {
        break missingId;
      }

      id = R.id.ivSelectDeselectUpsellConfig;
      AppCompatImageView ivSelectDeselectUpsellConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDeselectUpsellConfig == null) {
        break missingId;
      }

      id = R.id.productConfigValue;
      AppCompatTextView productConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (productConfigValue == null) {
        break missingId;
      }

      // The root is cast here, after the first four lookups. If one of those views is absent, the
      // missing-view exception is thrown instead. If all four exist but the root is not a
      // ConstraintLayout, a ClassCastException is thrown before tvOutOfStock or any later view is
      // checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvOutOfStock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.tvSelectedUpsellConfigPrice;
      AppCompatTextView tvSelectedUpsellConfigPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUpsellConfigPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedUpsellConfigQuantity;
      AppCompatTextView tvSelectedUpsellConfigQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUpsellConfigQuantity == null) {
        break missingId;
      }

      id = R.id.tvSelectedUpsellConfigQuantity1;
      AppCompatTextView tvSelectedUpsellConfigQuantity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUpsellConfigQuantity1 == null) {
        break missingId;
      }

      id = R.id.updateQuantityView;
      LinearLayout updateQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (updateQuantityView == null) {
        break missingId;
      }

      id = R.id.upsellTopSection;
      ConstraintLayout upsellTopSection = ViewBindings.findChildViewById(rootView, id);
      if (upsellTopSection == null) {
        break missingId;
      }

      // Uses rootView2 for the public rootView field and a second cast of the same root for
      // rootView_.
      return new ProductDetailsUpsellConfigItemBinding((ConstraintLayout) rootView,
          ivQuantityPickerMinus, ivQuantityPickerPlus, ivSelectDeselectUpsellConfig,
          productConfigValue, rootView2, tvOutOfStock, tvSelectedUpsellConfigPrice,
          tvSelectedUpsellConfigQuantity, tvSelectedUpsellConfigQuantity1, updateQuantityView,
          upsellTopSection);
    }
    // Example: with every view up to tvSelectedUpsellConfigQuantity present but
    // tvSelectedUpsellConfigQuantity1 absent, id is R.id.tvSelectedUpsellConfigQuantity1, and
    // updateQuantityView and upsellTopSection are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
