/*
 * Binds eleven child views of one inflated layout to public final fields: two nested
 * ConstraintLayouts plus image, animation, clock and text views. Both inflate overloads end in
 * bind, which resolves the children one at a time in declaration order and builds the object only
 * when all are present. The first absent id ends the search and is reported by name in a
 * NullPointerException. Because every field is final and set once, the binding keeps pointing at
 * the same view tree for as long as it lives.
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

import com.airbnb.lottie.LottieAnimationView;
import com.welvenex.common.util.CustomFormatDigitalClock;

import welvenex.feature.preorder.R;

public final class ItemOrderDetailsStatusDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderDetails;

  @NonNull
  public final ConstraintLayout clTopOrderDetails;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as CustomFormatDigitalClock, so bind requires the view found under R.id.tvOrderDate to
   * be of that type. A view of another type there fails with ClassCastException at the assignment,
   * not with the missing-view message.
   */
  @NonNull
  public final CustomFormatDigitalClock tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvOrderNumberLabel;

  @NonNull
  public final AppCompatTextView tvOrderReadyLabel;

  @NonNull
  public final AppCompatTextView tvPickUpLabel;

  @NonNull
  public final AppCompatTextView tvPinNumber;

  private ItemOrderDetailsStatusDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrderDetails, @NonNull ConstraintLayout clTopOrderDetails,
      @NonNull AppCompatImageView close, @NonNull LottieAnimationView lottieAnimation,
      @NonNull AppCompatTextView title, @NonNull CustomFormatDigitalClock tvOrderDate,
      @NonNull AppCompatTextView tvOrderNumber, @NonNull AppCompatTextView tvOrderNumberLabel,
      @NonNull AppCompatTextView tvOrderReadyLabel, @NonNull AppCompatTextView tvPickUpLabel,
      @NonNull AppCompatTextView tvPinNumber) {
    this.rootView = rootView;
    this.clOrderDetails = clOrderDetails;
    this.clTopOrderDetails = clTopOrderDetails;
    this.close = close;
    this.lottieAnimation = lottieAnimation;
    this.title = title;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberLabel = tvOrderNumberLabel;
    this.tvOrderReadyLabel = tvOrderReadyLabel;
    this.tvPickUpLabel = tvPickUpLabel;
    this.tvPinNumber = tvPinNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsStatusDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsStatusDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false and honoured afterwards with addView, so
    // the parent still supplies layout params while the root is inflated. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_details_status_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsStatusDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup. Each break skips the
    // constructor and falls through to the error code below, carrying the failed id in the
    // variable id.
    missingId: {
      id = R.id.clOrderDetails;
      ConstraintLayout clOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clOrderDetails == null) {
        break missingId;
      }

      id = R.id.clTopOrderDetails;
      ConstraintLayout clTopOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTopOrderDetails == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      CustomFormatDigitalClock tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberLabel;
      AppCompatTextView tvOrderNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderReadyLabel;
      AppCompatTextView tvOrderReadyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReadyLabel == null) {
        break missingId;
      }

      id = R.id.tvPickUpLabel;
      AppCompatTextView tvPickUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLabel == null) {
        break missingId;
      }

      id = R.id.tvPinNumber;
      AppCompatTextView tvPinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPinNumber == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. With tvPickUpLabel absent,
      // for example, the first nine succeed, the tenth breaks out, and no partly filled binding is
      // ever created.
      return new ItemOrderDetailsStatusDelegateBinding((ConstraintLayout) rootView, clOrderDetails,
          clTopOrderDetails, close, lottieAnimation, title, tvOrderDate, tvOrderNumber,
          tvOrderNumberLabel, tvOrderReadyLabel, tvPickUpLabel, tvPinNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as id/tvPickUpLabel with its package prefix rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
