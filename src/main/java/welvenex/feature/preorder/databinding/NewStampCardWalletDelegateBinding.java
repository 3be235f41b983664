/*
 * Gives typed access to the stamp-card wallet item: a root ConstraintLayout plus six views inside
 * it, among them the coupon-shop button and the collected-stamps text. Both inflate overloads end
 * in bind, which finds each view once by ID and stores it in a final field. If any ID is absent,
 * bind throws instead of returning, so a binding never holds a null view.
 */
package welvenex.feature.preorder.databinding;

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

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class NewStampCardWalletDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCouponShop;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final MaterialCardView oneClickCard;

  @NonNull
  public final AppCompatTextView tvCollectedStamps;

  @NonNull
  public final AppCompatImageView tvStampCardPoints;

  @NonNull
  public final AppCompatTextView tvViewDetailsAndOrder;

  private NewStampCardWalletDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCouponShop, @NonNull ConstraintLayout clRootView,
      @NonNull MaterialCardView oneClickCard, @NonNull AppCompatTextView tvCollectedStamps,
      @NonNull AppCompatImageView tvStampCardPoints,
      @NonNull AppCompatTextView tvViewDetailsAndOrder) {
    this.rootView = rootView;
    this.btnCouponShop = btnCouponShop;
    this.clRootView = clRootView;
    this.oneClickCard = oneClickCard;
    this.tvCollectedStamps = tvCollectedStamps;
    this.tvStampCardPoints = tvStampCardPoints;
    this.tvViewDetailsAndOrder = tvViewDetailsAndOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStampCardWalletDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStampCardWalletDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs; when
    // attachToParent is true, addView attaches it afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_stamp_card_wallet_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStampCardWalletDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of this block reports the
    // first missing view; for instance a layout without btnCouponShop fails at the very first
    // step, before the other five are searched.
    missingId: {
      id = R.id.btnCouponShop;
      AppCompatButton btnCouponShop = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponShop == null) {
        break missingId;
      }

      id = R.id.clRootView;
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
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

      id = R.id.tv_stamp_card_points;
      // The assignment into an AppCompatImageView local means a view of another class under this
      // ID fails with ClassCastException rather than with the missing-ID message.
      AppCompatImageView tvStampCardPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCardPoints == null) {
        break missingId;
      }

      id = R.id.tv_view_details_and_order;
      AppCompatTextView tvViewDetailsAndOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetailsAndOrder == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new NewStampCardWalletDelegateBinding((ConstraintLayout) rootView, btnCouponShop,
          clRootView, oneClickCard, tvCollectedStamps, tvStampCardPoints, tvViewDetailsAndOrder);
    }
    // The numeric ID is turned back into its resource name so the thrown message reads as the
    // layout's ID, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
