/*
 * Gives typed access to the stamp-card item shown when the user has stamps, the widest of these
 * bindings: a root ConstraintLayout plus eleven views, including a RollingTextView for the points
 * figure and the coupon-shop icon and text. Either inflate overload inflates the layout and hands
 * its root to bind, which looks up all eleven views by ID in field order. The binding is built
 * only if every lookup succeeds; otherwise bind throws with the first missing ID, so each public
 * field can be used without null checks.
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
import com.yy.mobile.rollingtextview.RollingTextView;

import welvenex.feature.preorder.R;

public final class NewStampCardWithStampsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clRootViewForPoints;

  @NonNull
  public final ConstraintLayout containerCouponShopInfo;

  @NonNull
  public final AppCompatImageView icFikaIcon;

  @NonNull
  public final AppCompatImageView ivCouponShopIcon;

  @NonNull
  public final MaterialCardView oneClickCard;

  @NonNull
  public final AppCompatTextView tvCollectedStamps;

  @NonNull
  public final AppCompatTextView tvCouponShopDetails;

  /**
   * RollingTextView comes from an outside library, so any layout placing tv_stamp_card_points must
   * use that class for this binding to build.
   */
  @NonNull
  public final RollingTextView tvStampCardPoints;

  @NonNull
  public final AppCompatTextView tvViewDetailsAndOrder;

  private NewStampCardWithStampsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDescription, @NonNull ConstraintLayout clRootView,
      @NonNull ConstraintLayout clRootViewForPoints,
      @NonNull ConstraintLayout containerCouponShopInfo, @NonNull AppCompatImageView icFikaIcon,
      @NonNull AppCompatImageView ivCouponShopIcon, @NonNull MaterialCardView oneClickCard,
      @NonNull AppCompatTextView tvCollectedStamps,
      @NonNull AppCompatTextView tvCouponShopDetails, @NonNull RollingTextView tvStampCardPoints,
      @NonNull AppCompatTextView tvViewDetailsAndOrder) {
    this.rootView = rootView;
    this.clDescription = clDescription;
    this.clRootView = clRootView;
    this.clRootViewForPoints = clRootViewForPoints;
    this.containerCouponShopInfo = containerCouponShopInfo;
    this.icFikaIcon = icFikaIcon;
    this.ivCouponShopIcon = ivCouponShopIcon;
    this.oneClickCard = oneClickCard;
    this.tvCollectedStamps = tvCollectedStamps;
    this.tvCouponShopDetails = tvCouponShopDetails;
    this.tvStampCardPoints = tvStampCardPoints;
    this.tvViewDetailsAndOrder = tvViewDetailsAndOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStampCardWithStampsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStampCardWithStampsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's own root, which bind casts to
    // ConstraintLayout; attaching to parent is done separately below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.new_stamp_card_with_stamps_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStampCardWithStampsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the ID it is about to search into id, so when a lookup returns null and
    // breaks out of this block, id still names that view. With ten views present but
    // tv_view_details_and_order absent, all earlier lookups run and the message names that last
    // ID.
    missingId: {
      id = R.id.clDescription;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.clRootViewForPoints;
      ConstraintLayout clRootViewForPoints = ViewBindings.findChildViewById(rootView, id);
      if (clRootViewForPoints == null) {
        break missingId;
      }

      id = R.id.containerCouponShopInfo;
      ConstraintLayout containerCouponShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerCouponShopInfo == null) {
        break missingId;
      }

      id = R.id.icFikaIcon;
      AppCompatImageView icFikaIcon = ViewBindings.findChildViewById(rootView, id);
      if (icFikaIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponShopIcon;
      AppCompatImageView ivCouponShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponShopIcon == null) {
        break missingId;
      }

      id = R.id.one_click_card;
      MaterialCardView oneClickCard = ViewBindings.findChildViewById(rootView, id);
      if (oneClickCard == null) {
        break missingId;
      }

      id = R.id.tv_collected_stamps;
      AppCompatTextView tvCollectedStamps = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedStamps == null) {
        break missingId;
      }

      id = R.id.tvCouponShopDetails;
      AppCompatTextView tvCouponShopDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponShopDetails == null) {
        break missingId;
      }

      id = R.id.tv_stamp_card_points;
      // Assigning into a RollingTextView local makes a view of another class under this ID fail
      // with ClassCastException, not with the missing-ID message.
      RollingTextView tvStampCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCardPoints == null) {
        break missingId;
      }

      id = R.id.tv_view_details_and_order;
      AppCompatTextView tvViewDetailsAndOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetailsAndOrder == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameter order, which matches the
      // lookup order above.
      return new NewStampCardWithStampsDelegateBinding((ConstraintLayout) rootView, clDescription,
          clRootView, clRootViewForPoints, containerCouponShopInfo, icFikaIcon, ivCouponShopIcon,
          oneClickCard, tvCollectedStamps, tvCouponShopDetails, tvStampCardPoints,
          tvViewDetailsAndOrder);
    }
    // Resolves the failing numeric ID to its resource name so the exception message reads like the
    // layout's ID, for example one ending in id/tv_view_details_and_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
