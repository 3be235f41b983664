/*
 * Gives typed access to the views of the item_subscription_gift_details layout. Either inflate
 * overload inflates the layout and passes its root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up each required child by id in a fixed order. It stops at
 * the first child it cannot find and throws with that id's resource name. Otherwise it passes
 * every view to the private constructor, so every public field of a returned binding is non-null.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemSubscriptionGiftDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExpandOrCollapse;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from an id lookup,
   * so the root is reachable through a public field while rootView itself stays private.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout couponType;

  @NonNull
  public final AppCompatImageView couponTypeImage;

  @NonNull
  public final AppCompatTextView couponTypeText;

  @NonNull
  public final ImageView heroImageSubscription;

  @NonNull
  public final TextView heroOriginalPrice;

  @NonNull
  public final TextView heroPrice;

  @NonNull
  public final TextView heroTitle;

  @NonNull
  public final AppCompatImageView icDuration;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final WebView viewDescriptionHtml;

  @NonNull
  public final LinearLayout viewExpandOrCollapse;

  @NonNull
  public final ConstraintLayout viewImg;

  @NonNull
  public final ConstraintLayout viewOriginalPriceContainer;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without further checks.
   */
  private ItemSubscriptionGiftDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExpandOrCollapse, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout couponType, @NonNull AppCompatImageView couponTypeImage,
      @NonNull AppCompatTextView couponTypeText, @NonNull ImageView heroImageSubscription,
      @NonNull TextView heroOriginalPrice, @NonNull TextView heroPrice,
      @NonNull TextView heroTitle, @NonNull AppCompatImageView icDuration,
      @NonNull TextView tvExpiry, @NonNull WebView viewDescriptionHtml,
      @NonNull LinearLayout viewExpandOrCollapse, @NonNull ConstraintLayout viewImg,
      @NonNull ConstraintLayout viewOriginalPriceContainer) {
    this.rootView = rootView;
    this.btnExpandOrCollapse = btnExpandOrCollapse;
    this.clRootView = clRootView;
    this.couponType = couponType;
    this.couponTypeImage = couponTypeImage;
    this.couponTypeText = couponTypeText;
    this.heroImageSubscription = heroImageSubscription;
    this.heroOriginalPrice = heroOriginalPrice;
    this.heroPrice = heroPrice;
    this.heroTitle = heroTitle;
    this.icDuration = icDuration;
    this.tvExpiry = tvExpiry;
    this.viewDescriptionHtml = viewDescriptionHtml;
    this.viewExpandOrCollapse = viewExpandOrCollapse;
    this.viewImg = viewImg;
    this.viewOriginalPriceContainer = viewOriginalPriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionGiftDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params for the new root. Attaching is done explicitly below, so bind receives the
    // inflated root and not the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_subscription_gift_details, parent, false);
    // A true attachToParent requires a non-null parent. The one-argument overload passes false, so
    // its null parent is never dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionGiftDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found, which the
    // message below reports.
    int id;
    // Each failed lookup breaks out of this block to the throw; only the return at its end leaves
    // the method normally.
    missingId: {
      id = R.id.btn_expand_or_collapse;
      TextView btnExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandOrCollapse == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast and exposed as clRootView.
      ConstraintLayout clRootView = (ConstraintLayout) rootView;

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

      id = R.id.hero_image_subscription;
      ImageView heroImageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (heroImageSubscription == null) {
        break missingId;
      }

      id = R.id.hero_original_price;
      TextView heroOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroOriginalPrice == null) {
        break missingId;
      }

      id = R.id.hero_price;
      TextView heroPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroPrice == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.ic_duration;
      AppCompatImageView icDuration = ViewBindings.findChildViewById(rootView, id);
      if (icDuration == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.view_description_html;
      WebView viewDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.view_expand_or_collapse;
      LinearLayout viewExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.view_img;
      ConstraintLayout viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_original_price_container;
      ConstraintLayout viewOriginalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalPriceContainer == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups have succeeded; the root is cast again for the
      // private rootView field.
      return new ItemSubscriptionGiftDetailsBinding((ConstraintLayout) rootView,
          btnExpandOrCollapse, clRootView, couponType, couponTypeImage, couponTypeText,
          heroImageSubscription, heroOriginalPrice, heroPrice, heroTitle, icDuration, tvExpiry,
          viewDescriptionHtml, viewExpandOrCollapse, viewImg, viewOriginalPriceContainer);
    }
    // Lookups run in field order, so when several views are absent only the first is reported. If
    // both hero_price and tvExpiry are missing, the break at hero_price skips the later checks and
    // the message names hero_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
