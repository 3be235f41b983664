/*
 * Binds the product_bundle_header_details layout to three plain TextView references (bundle price,
 * bundle product title and description) under a ConstraintLayout root. The inflate overloads
 * inflate the layout, attach it only on request, and hand the root to bind. bind either resolves
 * all three children or throws, so a returned binding never has a null field.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ProductBundleHeaderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBundlePrice;

  @NonNull
  public final TextView tvBundleProductTitle;

  @NonNull
  public final TextView tvDescription;

  private ProductBundleHeaderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBundlePrice, @NonNull TextView tvBundleProductTitle,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvBundlePrice = tvBundlePrice;
    this.tvBundleProductTitle = tvBundleProductTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBundleHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout attributes get no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBundleHeaderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view; parent still supplies layout
    // params, and the manual addView below runs only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_bundle_header_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBundleHeaderDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first absent
    // child. For example, a layout with tvBundlePrice but without tvBundleProductTitle reports
    // tvBundleProductTitle, even if tvDescription is also absent.
    missingId: {
      id = R.id.tvBundlePrice;
      TextView tvBundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBundlePrice == null) {
        break missingId;
      }

      id = R.id.tvBundleProductTitle;
      TextView tvBundleProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root throws
      // ClassCastException here and not a missing-view error.
      return new ProductBundleHeaderDetailsBinding((ConstraintLayout) rootView, tvBundlePrice,
          tvBundleProductTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
