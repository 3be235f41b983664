/*
 * Keeps typed references to the eleven child views of the item_vertical_coupon_delegate layout.
 * Either inflate overload builds the layout and passes its root to bind. bind resolves each child
 * by id, stops at the first one it cannot find, and only builds an instance when all of them are
 * present. Callers then work with the public fields and with getRoot, which returns the layout's
 * root as a ConstraintLayout. No field is ever null, and none is reassigned after construction.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;
import com.google.android.material.button.MaterialButton;

public final class ItemVerticalCouponDelegateBinding implements ViewBinding {
  /**
   * The root that bind was given; getRoot returns it and it is not exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout couponType;

  /**
   * Declared as a plain View, so bind accepts a view of any class under this id, and callers get
   * only View methods on it.
   */
  @NonNull
  public final View couponTypeDivider;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  @NonNull
  public final AppCompatTextView debugData;

  /**
   * Typed as TextView, not AppCompatTextView like the other text fields, so bind accepts any
   * TextView subclass under this id.
   */
  @NonNull
  public final TextView expires;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private and called only from bind, after all eleven lookups succeed.
   */
  private ItemVerticalCouponDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout couponType, @NonNull View couponTypeDivider,
      @NonNull AppCompatImageView couponTypeImage, @NonNull AppCompatTextView couponTypeText,
      @NonNull AppCompatTextView debugData, @NonNull TextView expires,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout loadingHolder,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.couponType = couponType;
    this.couponTypeDivider = couponTypeDivider;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.debugData = debugData;
    this.expires = expires;
    this.image = image;
    this.loadingHolder = loadingHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is neither attached nor
   * given layout params built from a parent.
   */
  @NonNull
  public static ItemVerticalCouponDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalCouponDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the add happens below.
    // With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_vertical_coupon_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalCouponDelegateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if button and
    // title are both missing, id is R.id.button when the block breaks, so the message names button
    // and title is never checked.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so this assignment casts its result: a view with this id
      // that is not a MaterialButton throws ClassCastException here instead of the missing-view
      // exception.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponType;
      ConstraintLayout couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.couponTypeDivider;
      View couponTypeDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeDivider == null) {
        break missingId;
      }

      id = R.id.couponTypeImage;
      AppCompatImageView couponTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeImage == null) {
        break missingId;
      }

      id = R.id.couponTypeText;
      AppCompatTextView couponTypeText = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeText == null) {
        break missingId;
      }

      id = R.id.debugData;
      AppCompatTextView debugData = ViewBindings.findChildViewById(rootView, id);
      if (debugData == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed; the child lookups do
      // not check this.
      return new ItemVerticalCouponDelegateBinding((ConstraintLayout) rootView, button, container,
          couponType, couponTypeDivider, couponTypeImage, couponTypeText, debugData, expires, image,
          loadingHolder, title);
    }
    // Runs only when the block was left by a break; id still holds the resource of the view that
    // failed, and getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
