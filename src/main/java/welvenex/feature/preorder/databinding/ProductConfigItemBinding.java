/*
 * Wraps one product_config_item row: a value label, a radio button, two divider views and an
 * out-of-stock label, all inside a ConstraintLayout root. inflate builds the row and defers to
 * bind, which resolves the five children in a fixed order and throws on the first one absent.
 * Every public field of a returned instance is therefore non-null and, being final, never
 * reassigned.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file R.layout.product_config_item
 */
public final class ProductConfigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView productConfigValue;

  @NonNull
  public final AppCompatRadioButton radioButton;

  /**
   * Declared as plain View, so no cast to a specific widget class is needed and any view type with
   * this ID satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View topFullDivider;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  private ProductConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView productConfigValue, @NonNull AppCompatRadioButton radioButton,
      @NonNull View topDivider, @NonNull View topFullDivider,
      @NonNull AppCompatTextView tvOutOfStock) {
    this.rootView = rootView;
    this.productConfigValue = productConfigValue;
    this.radioButton = radioButton;
    this.topDivider = topDivider;
    this.topFullDivider = topFullDivider;
    this.tvOutOfStock = tvOutOfStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the row is added with addView,
   * which requires parent to be non-null.
   */
  @NonNull
  public static ProductConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_config_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductConfigItemBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it holds the ID that failed; lookup
    // order is value, radio button, top divider, full divider, out-of-stock label.
    missingId: {
      id = R.id.productConfigValue;
      AppCompatTextView productConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (productConfigValue == null) {
        break missingId;
      }

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.topFullDivider;
      View topFullDivider = ViewBindings.findChildViewById(rootView, id);
      if (topFullDivider == null) {
        break missingId;
      }

      id = R.id.tvOutOfStock;
      AppCompatTextView tvOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStock == null) {
        break missingId;
      }

      return new ProductConfigItemBinding((ConstraintLayout) rootView, productConfigValue,
          radioButton, topDivider, topFullDivider, tvOutOfStock);
    }
    // getResourceName converts the numeric ID to a readable name such as package:id/tvOutOfStock
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
