/*
 * Gives typed, non-null access to the eleven child views of the coupon message layout. The inflate
 * overloads load that layout and pass its root to bind. bind looks up each child by id in a fixed
 * order, then either calls the private constructor or throws with the resource name of the first
 * id it could not find. The root must be a ConstraintLayout, because bind casts it without
 * checking.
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

/**
 * Every field is final and is assigned once by the private constructor, which only bind calls, and
 * only after all lookups succeed.
 */
public final class ItemCouponMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout couponType;

  /**
   * couponTypeDivider and divider are bound as plain View, so only View members are reachable on
   * them without a cast.
   */
  @NonNull
  public final View couponTypeDivider;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView expires;

  @NonNull
  public final AppCompatImageView ivCouponImage;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvActivateMessage;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemCouponMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponType, @NonNull View couponTypeDivider,
      @NonNull AppCompatImageView couponTypeImage, @NonNull AppCompatTextView couponTypeText,
      @NonNull View divider, @NonNull TextView expires, @NonNull AppCompatImageView ivCouponImage,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvActivateMessage, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.couponType = couponType;
    this.couponTypeDivider = couponTypeDivider;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.divider = divider;
    this.expires = expires;
    this.ivCouponImage = ivCouponImage;
    this.subTitle = subTitle;
    this.title = title;
    this.tvActivateMessage = tvActivateMessage;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root itself; the parent, when given,
    // still shapes the layout params.
    View root = inflater.inflate(R.layout.item_coupon_message, parent, false);
    // Adds the view only after inflation, so bind still receives the layout root rather than the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponMessageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once the block below is left by a break, it names the
    // view that was missing.
    int id;
    // A break jumps past the constructor call to the throw; the checks go from couponType to
    // tvDescription, so the first absent view in that order is the one reported.
    missingId: {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.ivCouponImage;
      AppCompatImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvActivateMessage;
      AppCompatTextView tvActivateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateMessage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException at this point.
      return new ItemCouponMessageBinding((ConstraintLayout) rootView, couponType,
          couponTypeDivider, couponTypeImage, couponTypeText, divider, expires, ivCouponImage,
          subTitle, title, tvActivateMessage, tvDescription);
    }
    // Builds the message from the resource name of the failed id; for example, if tvDescription is
    // the only view missing, the message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
