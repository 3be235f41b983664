/*
 * Ties the favourite-product row to typed fields. inflate creates the layout and passes its root
 * to bind. bind resolves a product image, a MaterialCardView, a product name and a configuration
 * text by id. It exposes the outer ConstraintLayout both through getRoot and as layoutHolder.
 * Callers fill the row through these public fields, and bind refuses a layout that lacks any of
 * the four ids.
 */
package com.welvenex.profile.databinding;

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

import com.welvenex.profile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFavouriteProductDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Not a separate child: bind sets it to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutHolder;

  /**
   * Found under the id parent_layout, not under its field name.
   */
  @NonNull
  public final MaterialCardView parentLayout;

  @NonNull
  public final AppCompatTextView tvProductName;

  /**
   * Found under the id tvproductConfig; the field keeps that spelling.
   */
  @NonNull
  public final AppCompatTextView tvproductConfig;

  private ItemFavouriteProductDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
      @NonNull MaterialCardView parentLayout, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvproductConfig) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutHolder = layoutHolder;
    this.parentLayout = parentLayout;
    this.tvProductName = tvProductName;
    this.tvproductConfig = tvproductConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavouriteProductDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavouriteProductDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the row itself is returned, which bind needs as its root; the parent
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.item_favourite_product_delegate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavouriteProductDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken by cast and leaves id at R.id.imageView. A non-ConstraintLayout root throws
      // ClassCastException here, before any of the later lookups run.
      ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

      id = R.id.parent_layout;
      MaterialCardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvproductConfig;
      AppCompatTextView tvproductConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvproductConfig == null) {
        break missingId;
      }

      return new ItemFavouriteProductDelegateBinding((ConstraintLayout) rootView, imageView,
          layoutHolder, parentLayout, tvProductName, tvproductConfig);
    }
    // Example: if imageView and parent_layout resolve but tvProductName does not, id is
    // R.id.tvProductName and the message names it. tvproductConfig is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
