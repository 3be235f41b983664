/*
 * Binds the product_details_extra_choices_selections layout, whose LinearLayout root is the only
 * view exposed. bind does no child lookups; it checks for null, casts the root and stores it in
 * both fields.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file
 * R.layout.product_details_extra_choices_selections
 */
public final class ProductDetailsExtraChoicesSelectionsBinding implements ViewBinding {
  /**
   * Private field returned by getRoot; rootView below holds the same LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  private ProductDetailsExtraChoicesSelectionsBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProductDetailsExtraChoicesSelectionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_extra_choices_selections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionsBinding bind(@NonNull View rootView) {
    // The only failure check, since no child lookup exists to catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout rootView_ = (LinearLayout) rootView;

    return new ProductDetailsExtraChoicesSelectionsBinding((LinearLayout) rootView, rootView_);
  }
}
