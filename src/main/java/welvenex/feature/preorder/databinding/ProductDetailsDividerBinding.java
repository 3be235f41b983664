/*
 * Wraps the product_details_divider layout, whose root view is itself the separator, so bind
 * performs no child lookups and accepts any view type.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file R.layout.product_details_divider
 */
public final class ProductDetailsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final View bottomSeparator;

  private ProductDetailsDividerBinding(@NonNull View rootView, @NonNull View bottomSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because the view is attached with addView
   * rather than by the inflater.
   */
  @NonNull
  public static ProductDetailsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsDividerBinding bind(@NonNull View rootView) {
    // With no lookup to fail, a null root would otherwise be stored without complaint; this check
    // rejects it up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View bottomSeparator = (View) rootView;

    return new ProductDetailsDividerBinding(rootView, bottomSeparator);
  }
}
