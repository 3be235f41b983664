/*
 * Binds the item_fika_coupon layout to typed, non-null references to its root ConstraintLayout,
 * one image view and five text views. inflate creates the view tree and hands its root to bind, or
 * a caller can pass bind a tree it already holds. bind resolves each view by id once and fails
 * fast if any is absent, so the fields can be used later without lookups or null checks.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class ItemFikaCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final AppCompatImageView ivCouponImage;

  @NonNull
  public final AppCompatTextView longDescriptionText;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView subHeadingText;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private ItemFikaCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView headingText,
      @NonNull AppCompatImageView ivCouponImage, @NonNull AppCompatTextView longDescriptionText,
      @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView subHeadingText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.ivCouponImage = ivCouponImage;
    this.longDescriptionText = longDescriptionText;
    this.outOfStock = outOfStock;
    this.subHeadingText = subHeadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFikaCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout parameters from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFikaCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make the inflater
    // return the parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_fika_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFikaCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the first missing view in
    // this order; if descriptionText is found but headingText is not, the exception reports
    // headingText and the later views are never searched.
    missingId: {
      id = R.id.descriptionText;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.headingText;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.ivCouponImage;
      AppCompatImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.longDescriptionText;
      AppCompatTextView longDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (longDescriptionText == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.subHeadingText;
      AppCompatTextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFikaCouponBinding((ConstraintLayout) rootView, descriptionText, headingText,
          ivCouponImage, longDescriptionText, outOfStock, subHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
