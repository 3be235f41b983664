/*
 * Wraps the product_details_upsell_configs layout, a LinearLayout root with one required
 * LinearLayout descendant. Unlike the bindings that reuse the root for their public rootView
 * field, this one fills rootView through an id lookup rather than from the root passed to bind.
 * bind throws if that descendant cannot be found.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ProductDetailsUpsellConfigsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view that bind received.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  private ProductDetailsUpsellConfigsBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ProductDetailsUpsellConfigsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsUpsellConfigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when requested, is the addView call
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_details_upsell_configs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsUpsellConfigsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      // child layout whose id is "rootView", distinct from the inflated root
      id = R.id.rootView;
      LinearLayout innerRootView = ViewBindings.findChildViewById(rootView, id);
      if (innerRootView == null) {
        break missingId;
      }

      // Casts the received root to LinearLayout, so a root of any other type fails with
      // ClassCastException here.
      return new ProductDetailsUpsellConfigsBinding((LinearLayout) rootView, innerRootView);
    }
    // Only R.id.rootView can be reported, as it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
