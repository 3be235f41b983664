/*
 * Wraps one inflated gift card item, keeping typed references to its root and eight views inside
 * it so callers need no repeated lookups. An instance comes only from inflate or bind: inflate
 * builds the view tree and hands it to bind, which resolves each child by ID in a fixed order and
 * only then calls the private constructor. All fields are final, so the references never change
 * after bind returns.
 */
package com.welvenex.common.databinding;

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

import com.welvenex.common.R;

public final class ItemGiftCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout couponType;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  @NonNull
  public final AppCompatTextView expires;

  @NonNull
  public final AppCompatTextView giftBody;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatTextView giftSender;

  @NonNull
  public final AppCompatTextView giftTitle;

  /**
   * Private, so every instance goes through bind and its null checks first.
   */
  private ItemGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout couponType,
      @NonNull AppCompatImageView couponTypeImage, @NonNull AppCompatTextView couponTypeText,
      @NonNull AppCompatTextView expires, @NonNull AppCompatTextView giftBody,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatTextView giftSender,
      @NonNull AppCompatTextView giftTitle) {
    this.rootView = rootView;
    this.container = container;
    this.couponType = couponType;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.expires = expires;
    this.giftBody = giftBody;
    this.giftImage = giftImage;
    this.giftSender = giftSender;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand, since LayoutInflater returns the parent, not the
    // inflated root, when asked to attach; giving parent still lets the root's layout params be
    // built for it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so breaking out leaves id naming the
    // first missing view and later lookups are skipped.
    missingId: {
      // The root itself is container, found without a lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.expires;
      AppCompatTextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.gift_body;
      AppCompatTextView giftBody = ViewBindings.findChildViewById(rootView, id);
      if (giftBody == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.gift_sender;
      AppCompatTextView giftSender = ViewBindings.findChildViewById(rootView, id);
      if (giftSender == null) {
        break missingId;
      }

      id = R.id.gift_title;
      AppCompatTextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      return new ItemGiftCardBinding((ConstraintLayout) rootView, container, couponType,
          couponTypeImage, couponTypeText, expires, giftBody, giftImage, giftSender, giftTitle);
    }
    // Example: with couponType found and couponTypeImage absent, id holds R.id.couponTypeImage and
    // the message ends in its full name, of the form package:id/couponTypeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
