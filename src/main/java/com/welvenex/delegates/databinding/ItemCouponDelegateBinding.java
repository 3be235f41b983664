/*
 * Wraps the coupon item layout so callers reach its views through seventeen typed, non-null public
 * fields instead of repeated lookups. Either inflate overload loads the layout and hands its root
 * to bind. bind resolves every required child in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The root view
 * doubles as rootCoupon, so getRoot() and that field return the same ConstraintLayout.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and is
 * set once there.
 */
public final class ItemCouponDelegateBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
   * with a ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnActivate;

  @NonNull
  public final AppCompatButton btnActivated;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerButton;

  @NonNull
  public final ConstraintLayout containerMoreInfo;

  @NonNull
  public final ConstraintLayout containerTitleExpiryInfo;

  @NonNull
  public final ConstraintLayout couponType;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  @NonNull
  public final AppCompatTextView debugData;

  @NonNull
  public final AppCompatTextView expires;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final ConstraintLayout rootCoupon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvMoreDetails;

  /**
   * Stores references that bind has already checked for null; the constructor does no lookups or
   * validation itself.
   */
  private ItemCouponDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivate, @NonNull AppCompatButton btnActivated,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout containerButton,
      @NonNull ConstraintLayout containerMoreInfo,
      @NonNull ConstraintLayout containerTitleExpiryInfo, @NonNull ConstraintLayout couponType,
      @NonNull AppCompatImageView couponTypeImage, @NonNull AppCompatTextView couponTypeText,
      @NonNull AppCompatTextView debugData, @NonNull AppCompatTextView expires,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivInfoIcon,
      @NonNull ConstraintLayout loadingHolder, @NonNull ConstraintLayout rootCoupon,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvMoreDetails) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnActivated = btnActivated;
    this.container = container;
    this.containerButton = containerButton;
    this.containerMoreInfo = containerMoreInfo;
    this.containerTitleExpiryInfo = containerTitleExpiryInfo;
    this.couponType = couponType;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.debugData = debugData;
    this.expires = expires;
    this.image = image;
    this.ivInfoIcon = ivInfoIcon;
    this.loadingHolder = loadingHolder;
    this.rootCoupon = rootCoupon;
    this.title = title;
    this.tvMoreDetails = tvMoreDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container;
   * use the three-argument overload when a parent is known.
   */
  @NonNull
  public static ItemCouponDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the returned view is the layout root rather than the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_coupon_delegate, parent, false);
    // Attaching after inflation keeps root pointing at the inflated layout, which is the view bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by id; a missing one ends in a NullPointerException whose message
   * is "Missing required view with ID: " followed by that id's resource name.
   */
  @NonNull
  public static ItemCouponDelegateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the labeled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // A break skips the constructor and falls through to the throw; the checks run top to bottom,
    // so when several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.btnActivate;
      AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnActivated;
      AppCompatButton btnActivated = ViewBindings.findChildViewById(rootView, id);
      if (btnActivated == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerButton;
      ConstraintLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerMoreInfo;
      ConstraintLayout containerMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMoreInfo == null) {
        break missingId;
      }

      id = R.id.containerTitleExpiryInfo;
      ConstraintLayout containerTitleExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleExpiryInfo == null) {
        break missingId;
      }

      id = R.id.couponType;
      ConstraintLayout couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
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
      AppCompatTextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // The root view itself is used here, so a missing rootCoupon id can never trigger the throw.
      ConstraintLayout rootCoupon = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      AppCompatTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root passed here is the same
      // object as rootCoupon.
      return new ItemCouponDelegateBinding((ConstraintLayout) rootView, btnActivate, btnActivated,
          container, containerButton, containerMoreInfo, containerTitleExpiryInfo, couponType,
          couponTypeImage, couponTypeText, debugData, expires, image, ivInfoIcon, loadingHolder,
          rootCoupon, title, tvMoreDetails);
    }
    // Runs only after a break and turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
