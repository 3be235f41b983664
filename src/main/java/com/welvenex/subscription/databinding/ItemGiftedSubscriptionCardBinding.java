/*
 * Binds a card item layout rooted in a ConstraintLayout, exposing its nested layouts, the coupon
 * type image and text, a gift image card, a duration icon and four product and sender text views.
 * Both inflate overloads end in bind, which performs twelve id lookups in a fixed order, aliases
 * the root as rootGiftedCard and builds the instance through the private constructor. The first id
 * that cannot be found stops bind and is named in the thrown exception, so a binding with a null
 * view is never returned.
 */
package com.welvenex.subscription.databinding;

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

import com.welvenex.subscription.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemGiftedSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A layout distinct from tvProductGiftDetailsSecondLine; both are required, and each is found
   * under its own id.
   */
  @NonNull
  public final ConstraintLayout clProductGiftDetailsSecondLine;

  /**
   * An inner descendant of the root found by id, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout couponType;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  /**
   * Typed as MaterialCardView, so the view under R.id.cvGiftImage must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvGiftImage;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView icDuration;

  /**
   * The same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootGiftedCard;

  @NonNull
  public final AppCompatTextView tvProductGiftDetailsFirstLine;

  @NonNull
  public final AppCompatTextView tvProductGiftDetailsSecondLine;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvSenderName;

  private ItemGiftedSubscriptionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProductGiftDetailsSecondLine,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout couponType,
      @NonNull AppCompatImageView couponTypeImage, @NonNull AppCompatTextView couponTypeText,
      @NonNull MaterialCardView cvGiftImage, @NonNull AppCompatImageView giftImage,
      @NonNull AppCompatImageView icDuration, @NonNull ConstraintLayout rootGiftedCard,
      @NonNull AppCompatTextView tvProductGiftDetailsFirstLine,
      @NonNull AppCompatTextView tvProductGiftDetailsSecondLine,
      @NonNull AppCompatTextView tvProductName, @NonNull AppCompatTextView tvSenderName) {
    this.rootView = rootView;
    this.clProductGiftDetailsSecondLine = clProductGiftDetailsSecondLine;
    this.container = container;
    this.couponType = couponType;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.cvGiftImage = cvGiftImage;
    this.giftImage = giftImage;
    this.icDuration = icDuration;
    this.rootGiftedCard = rootGiftedCard;
    this.tvProductGiftDetailsFirstLine = tvProductGiftDetailsFirstLine;
    this.tvProductGiftDetailsSecondLine = tvProductGiftDetailsSecondLine;
    this.tvProductName = tvProductName;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftedSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftedSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters, then adds the view by
    // hand; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gifted_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftedSubscriptionCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order written; each one records its id first, so a null result leaves
      // id naming the missing view when the block is left.
      id = R.id.clProductGiftDetailsSecondLine;
      ConstraintLayout clProductGiftDetailsSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (clProductGiftDetailsSecondLine == null) {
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

      id = R.id.cvGiftImage;
      MaterialCardView cvGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftImage == null) {
        break missingId;
      }

      // Resource ids here use snake_case while the fields use camelCase; the lookup depends only
      // on the id constant, not on the field name.
      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.ic_duration;
      AppCompatImageView icDuration = ViewBindings.findChildViewById(rootView, id);
      if (icDuration == null) {
        break missingId;
      }

      // The root is cast between lookups: a root that is not a ConstraintLayout fails here with
      // ClassCastException only if the eight lookups above succeed, and the four below are then
      // never run.
      ConstraintLayout rootGiftedCard = (ConstraintLayout) rootView;

      id = R.id.tvProductGiftDetailsFirstLine;
      AppCompatTextView tvProductGiftDetailsFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGiftDetailsFirstLine == null) {
        break missingId;
      }

      id = R.id.tvProductGiftDetailsSecondLine;
      AppCompatTextView tvProductGiftDetailsSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGiftDetailsSecondLine == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      AppCompatTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // The root goes in twice, as rootView for getRoot and as rootGiftedCard, so both fields
      // refer to one view.
      return new ItemGiftedSubscriptionCardBinding((ConstraintLayout) rootView,
          clProductGiftDetailsSecondLine, container, couponType, couponTypeImage, couponTypeText,
          cvGiftImage, giftImage, icDuration, rootGiftedCard, tvProductGiftDetailsFirstLine,
          tvProductGiftDetailsSecondLine, tvProductName, tvSenderName);
    }
    // For example, if tvProductName is the first absent view, the lookups before it succeed,
    // tvSenderName is never searched for, and the message names tvProductName's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
