/*
 * Gives typed access to the coupon-shop card shown when no points are involved, holding the root
 * ConstraintLayout plus eight views found inside it. Callers inflate through either inflate
 * overload or pass an existing view to bind; both routes end in bind, which resolves every field
 * once, so later use needs no lookups. Any missing view stops construction with an exception
 * naming it, so a returned binding always has all fields non-null.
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

public final class NewCouponShopNoPointsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ConstraintLayout clTopSection;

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

  private NewCouponShopNoPointsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ConstraintLayout clTopSection,
      @NonNull ConstraintLayout containerCouponShopInfo, @NonNull AppCompatImageView icFikaIcon,
      @NonNull AppCompatImageView ivCouponShopIcon, @NonNull MaterialCardView oneClickCard,
      @NonNull AppCompatTextView tvCollectedStamps,
      @NonNull AppCompatTextView tvCouponShopDetails) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.clTopSection = clTopSection;
    this.containerCouponShopInfo = containerCouponShopInfo;
    this.icFikaIcon = icFikaIcon;
    this.ivCouponShopIcon = ivCouponShopIcon;
    this.oneClickCard = oneClickCard;
    this.tvCollectedStamps = tvCollectedStamps;
    this.tvCouponShopDetails = tvCouponShopDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponShopNoPointsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponShopNoPointsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning this layout's own root, which bind casts to
    // ConstraintLayout; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.new_coupon_shop_no_points_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponShopNoPointsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found; lookups run in field order, so with
    // clRootView present and clTopSection absent the block stops at the second step and nothing
    // after it is searched.
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = R.id.clTopSection;
      ConstraintLayout clTopSection = ViewBindings.findChildViewById(rootView, id);
      if (clTopSection == null) {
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

      // Layout IDs here mix snake_case and camelCase while field names use the camelCase form, so
      // the view with ID one_click_card is stored as oneClickCard.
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

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new NewCouponShopNoPointsDelegateBinding((ConstraintLayout) rootView, clRootView,
          clTopSection, containerCouponShopInfo, icFikaIcon, ivCouponShopIcon, oneClickCard,
          tvCollectedStamps, tvCouponShopDetails);
    }
    // getResourceName turns the numeric ID back into its full resource name, for example one
    // ending in id/clTopSection, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
