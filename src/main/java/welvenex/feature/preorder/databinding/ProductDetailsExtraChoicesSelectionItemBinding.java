/*
 * Binds a product_details_extra_choices_selection_item: a select/deselect icon, a value label, an
 * out-of-stock label and an upsell top section within a ConstraintLayout root. bind looks the four
 * children up in order and throws on the first absent one. The root is stored in two fields, the
 * private root returned by getRoot and the public rootView.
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

/**
 * A view binding class for the layout file
 * R.layout.product_details_extra_choices_selection_item
 */
public final class ProductDetailsExtraChoicesSelectionItemBinding implements ViewBinding {
  /**
   * Named root to avoid clashing with the public rootView field, which holds the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivSelectDeselectUpsellConfig;

  @NonNull
  public final AppCompatTextView productConfigValue;

  /**
   * Public alias of the root; bind passes the same cast view for this field and for root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final ConstraintLayout upsellTopSection;

  private ProductDetailsExtraChoicesSelectionItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView ivSelectDeselectUpsellConfig,
      @NonNull AppCompatTextView productConfigValue, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOutOfStock, @NonNull ConstraintLayout upsellTopSection) {
    this.root = root;
    this.ivSelectDeselectUpsellConfig = ivSelectDeselectUpsellConfig;
    this.productConfigValue = productConfigValue;
    this.rootView = rootView;
    this.tvOutOfStock = tvOutOfStock;
    this.upsellTopSection = upsellTopSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false returns the item's own root while still applying parent's
   * layout params. addView then attaches it, so parent cannot be null when attachToParent is true.
   */
  @NonNull
  public static ProductDetailsExtraChoicesSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_extra_choices_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first absent child in the
    // order icon, value label, out-of-stock label, top section.
    missingId: {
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

      // A cast only, not a lookup; the underscore keeps this local apart from the rootView
      // parameter.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvOutOfStock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      id = R.id.upsellTopSection;
      ConstraintLayout upsellTopSection = ViewBindings.findChildViewById(rootView, id);
      if (upsellTopSection == null) {
        break missingId;
      }

      return new ProductDetailsExtraChoicesSelectionItemBinding((ConstraintLayout) rootView,
          ivSelectDeselectUpsellConfig, productConfigValue, rootView_, tvOutOfStock, upsellTopSection);
    }
    // Reached only via break; for example, a missing upsellTopSection produces a message ending in
    // id/upsellTopSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
