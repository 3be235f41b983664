/*
 * Binds the product_details_configuration_selection_item layout: a customize label, an
 * expand/collapse arrow, a child-config LinearLayout, a value label and a top-section container.
 * bind resolves the four children and the top section, throwing if any is absent. It stores the
 * root twice, once privately for getRoot and once as the public rootView field.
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

/**
 * A view binding class for the layout file
 * R.layout.product_details_configuration_selection_item
 */
public final class ProductDetailsConfigurationSelectionItemBinding implements ViewBinding {
  /**
   * The trailing underscore separates this private root from the public rootView field; both hold
   * the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatTextView customize;

  @NonNull
  public final AppCompatImageView ivExpandCollapseArrow;

  @NonNull
  public final LinearLayout productChildConfig;

  @NonNull
  public final AppCompatTextView productConfigValue;

  /**
   * Public handle on the root, identical to the object getRoot returns, so changes made through
   * either affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topSection;

  private ProductDetailsConfigurationSelectionItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatTextView customize, @NonNull AppCompatImageView ivExpandCollapseArrow,
      @NonNull LinearLayout productChildConfig, @NonNull AppCompatTextView productConfigValue,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topSection) {
    this.rootView_ = rootView_;
    this.customize = customize;
    this.ivExpandCollapseArrow = ivExpandCollapseArrow;
    this.productChildConfig = productChildConfig;
    this.productConfigValue = productConfigValue;
    this.rootView = rootView;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductDetailsConfigurationSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so it is only valid with a non-null parent.
   * Passing parent with false still lets the inflater pick layout params.
   */
  @NonNull
  public static ProductDetailsConfigurationSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_configuration_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsConfigurationSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the ID sought, so the throw below names the first absent
    // view in the order customize, arrow, child config, value, top section.
    missingId: {
      id = R.id.customize;
      AppCompatTextView customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.ivExpandCollapseArrow;
      AppCompatImageView ivExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.productChildConfig;
      LinearLayout productChildConfig = ViewBindings.findChildViewById(rootView, id);
      if (productChildConfig == null) {
        break missingId;
      }

      id = R.id.productConfigValue;
      AppCompatTextView productConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (productConfigValue == null) {
        break missingId;
      }

      // The root needs no lookup; casting here means a non-ConstraintLayout root fails with
      // ClassCastException before topSection is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.topSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      return new ProductDetailsConfigurationSelectionItemBinding((ConstraintLayout) rootView,
          customize, ivExpandCollapseArrow, productChildConfig, productConfigValue, root,
          topSection);
    }
    // Reached only via break; the resource name, e.g. one ending in id/topSection, makes the
    // failing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
