/*
 * Binds R.layout.collect_stamp_card_share_offer_delegate, a ConstraintLayout root whose nine
 * required children are containers, icons, a MaterialCardView and text views. The inflate
 * overloads create the view and call bind. Bind resolves each child below the root in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first id it could not find. No field of a returned instance is ever null.
 */
package welvenex.feature.preorder.databinding;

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

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.collect_stamp_card_share_offer_delegate
 */
public final class CollectStampCardShareOfferDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by id beneath the root, so it is a descendant view separate from rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout containerCouponShop;

  @NonNull
  public final ConstraintLayout containerMoreInfo;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatImageView ivShowCouponShopIcon;

  /**
   * A MaterialCardView from the Material Components library; the lookup below casts to it through
   * the declared type.
   */
  @NonNull
  public final MaterialCardView oneClickCard;

  @NonNull
  public final AppCompatTextView tvCouponShop;

  @NonNull
  public final AppCompatTextView tvMoreDetails;

  @NonNull
  public final AppCompatTextView tvStampCardPoints;

  private CollectStampCardShareOfferDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout containerCouponShop,
      @NonNull ConstraintLayout containerMoreInfo, @NonNull AppCompatImageView ivInfoIcon,
      @NonNull AppCompatImageView ivShowCouponShopIcon, @NonNull MaterialCardView oneClickCard,
      @NonNull AppCompatTextView tvCouponShop, @NonNull AppCompatTextView tvMoreDetails,
      @NonNull AppCompatTextView tvStampCardPoints) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.containerCouponShop = containerCouponShop;
    this.containerMoreInfo = containerMoreInfo;
    this.ivInfoIcon = ivInfoIcon;
    this.ivShowCouponShopIcon = ivShowCouponShopIcon;
    this.oneClickCard = oneClickCard;
    this.tvCouponShop = tvCouponShop;
    this.tvMoreDetails = tvMoreDetails;
    this.tvStampCardPoints = tvStampCardPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectStampCardShareOfferDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectStampCardShareOfferDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, because attachToRoot is false; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collect_stamp_card_share_offer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectStampCardShareOfferDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first one,
    // clRootView before containerCouponShop and so on, appears in the error.
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.containerCouponShop;
      ConstraintLayout containerCouponShop = ViewBindings.findChildViewById(rootView, id);
      if (containerCouponShop == null) {
        break missingId;
      }

      id = R.id.containerMoreInfo;
      ConstraintLayout containerMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerMoreInfo == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      // Snake_case ids map to camelCase fields, so iv_show_coupon_shop_icon fills
      // ivShowCouponShopIcon; the error message uses the resource name, not the field name.
      id = R.id.iv_show_coupon_shop_icon;
      AppCompatImageView ivShowCouponShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCouponShopIcon == null) {
        break missingId;
      }

      id = R.id.one_click_card;
      // The declared type drives the generic return of findChildViewById, so a view with this id
      // of another class throws ClassCastException here.
      MaterialCardView oneClickCard = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCard == null) {
        break missingId;
      }

      id = R.id.tv_coupon_shop;
      AppCompatTextView tvCouponShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponShop == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      AppCompatTextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tv_stamp_card_points;
      AppCompatTextView tvStampCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCardPoints == null) {
        break missingId;
      }

      // The root is cast only now, after all nine lookups have succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new CollectStampCardShareOfferDelegateBinding((ConstraintLayout) rootView,
          clRootView, containerCouponShop, containerMoreInfo, ivInfoIcon, ivShowCouponShopIcon,
          oneClickCard, tvCouponShop, tvMoreDetails, tvStampCardPoints);
    }
    // If every lookup succeeds up to tv_coupon_shop and that lookup returns null, id is
    // R.id.tv_coupon_shop, and the message ends with its package:id/tv_coupon_shop name. The local
    // String shares its name with the block label without conflict, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
