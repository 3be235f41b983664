/*
 * Wraps the item_basket_fragment_shimmer_placeholder_layout layout, whose root is a
 * ShimmerFrameLayout, in a holder of 22 public view fields. Of these, 21 are children found by id,
 * and shimmerLayout is the root itself. Both inflate overloads inflate the layout and delegate to
 * bind, and bind can also take a view inflated elsewhere. bind checks every child in a fixed order
 * and stops at the first absent one, reporting it through a single NullPointerException, so any
 * binding it returns holds only non-null references. Nothing here starts or stops the shimmer
 * effect; the holder only exposes the views.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welvenex.feature.preorder.R;

public final class ItemBasketFragmentShimmerPlaceholderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it and shimmerLayout to the same ShimmerFrameLayout.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnChangePickupTime;

  @NonNull
  public final AppCompatTextView btnChangePickupTimeCounter;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Guideline fields are looked up and null-checked like any other child, so removing a guideline
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imgClock;

  /**
   * Bound to R.id.img_clock, a separate id from the R.id.imgClock behind imgClock; the layout must
   * contain both.
   */
  @NonNull
  public final AppCompatImageView imgClock1;

  @NonNull
  public final AppCompatImageView imgPickup;

  @NonNull
  public final AppCompatImageView ivOrderOption;

  @NonNull
  public final AppCompatTextView pickupAlternativeChange;

  @NonNull
  public final AppCompatTextView pickupAlternativeHeadline;

  @NonNull
  public final AppCompatImageView pickupAlternativeIcon;

  @NonNull
  public final AppCompatTextView pickupAlternativeText;

  /**
   * Not a child: the same object as rootView, exposed under its own name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView txtPickupTime;

  @NonNull
  public final AppCompatTextView txtPickupTimeAtCounter;

  @NonNull
  public final AppCompatTextView vPickUpOption;

  /**
   * viewHotelName and viewHotelTiming close the lookup order, so they are reported only if every
   * earlier view was found.
   */
  @NonNull
  public final AppCompatTextView viewHotelName;

  @NonNull
  public final AppCompatTextView viewHotelTiming;

  /**
   * Private, so bind is the only way to get an instance. It stores references as given, with no
   * checks of its own. The argument order must match the field list in the call from bind, since
   * many parameters share a type and a swap would still compile.
   */
  private ItemBasketFragmentShimmerPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull AppCompatTextView btnChangePickupTime,
      @NonNull AppCompatTextView btnChangePickupTimeCounter, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgClock1, @NonNull AppCompatImageView imgPickup,
      @NonNull AppCompatImageView ivOrderOption,
      @NonNull AppCompatTextView pickupAlternativeChange,
      @NonNull AppCompatTextView pickupAlternativeHeadline,
      @NonNull AppCompatImageView pickupAlternativeIcon,
      @NonNull AppCompatTextView pickupAlternativeText,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView txtPickupTime,
      @NonNull AppCompatTextView txtPickupTimeAtCounter,
      @NonNull AppCompatTextView vPickUpOption, @NonNull AppCompatTextView viewHotelName,
      @NonNull AppCompatTextView viewHotelTiming) {
    this.rootView = rootView;
    this.btnChangePickupTime = btnChangePickupTime;
    this.btnChangePickupTimeCounter = btnChangePickupTimeCounter;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.endGuideline = endGuideline;
    this.imgClock = imgClock;
    this.imgClock1 = imgClock1;
    this.imgPickup = imgPickup;
    this.ivOrderOption = ivOrderOption;
    this.pickupAlternativeChange = pickupAlternativeChange;
    this.pickupAlternativeHeadline = pickupAlternativeHeadline;
    this.pickupAlternativeIcon = pickupAlternativeIcon;
    this.pickupAlternativeText = pickupAlternativeText;
    this.shimmerLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.txtPickupTime = txtPickupTime;
    this.txtPickupTimeAtCounter = txtPickupTimeAtCounter;
    this.vPickUpOption = vPickUpOption;
    this.viewHotelName = viewHotelName;
    this.viewHotelTiming = viewHotelTiming;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketFragmentShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketFragmentShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ShimmerFrameLayout root, which bind casts; inflating
    // attached would return parent. The manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_basket_fragment_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketFragmentShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // Lookups follow the field order, so when several views are absent, the earliest one in this
    // sequence is the one named in the exception. Reordering the steps changes which id is
    // reported, not whether bind fails.
    missingId: {
      id = R.id.btn_change_pickup_time;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id. Its generic result is cast to the declared type on assignment, so a view
      // with the right id but another type fails with ClassCastException rather than the
      // missing-view error.
      AppCompatTextView btnChangePickupTime = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePickupTime == null) {
        break missingId;
      }

      id = R.id.btn_change_pickup_time_counter;
      AppCompatTextView btnChangePickupTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePickupTimeCounter == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imgClock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.img_clock;
      AppCompatImageView imgClock1 = ViewBindings.findChildViewById(rootView, id);
      if (imgClock1 == null) {
        break missingId;
      }

      id = R.id.imgPickup;
      AppCompatImageView imgPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPickup == null) {
        break missingId;
      }

      id = R.id.ivOrderOption;
      AppCompatImageView ivOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderOption == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_change;
      AppCompatTextView pickupAlternativeChange = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeChange == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_headline;
      AppCompatTextView pickupAlternativeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeHeadline == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_icon;
      AppCompatImageView pickupAlternativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeIcon == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_text;
      AppCompatTextView pickupAlternativeText = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeText == null) {
        break missingId;
      }

      // Not a lookup, so id is left at R.id.pickup_alternative_text. A root that is not a
      // ShimmerFrameLayout throws ClassCastException here, only after the first 15 lookups
      // succeed.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.txt_pickup_time;
      AppCompatTextView txtPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupTime == null) {
        break missingId;
      }

      id = R.id.txt_pickup_time_at_counter;
      AppCompatTextView txtPickupTimeAtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupTimeAtCounter == null) {
        break missingId;
      }

      id = R.id.vPickUpOption;
      AppCompatTextView vPickUpOption = ViewBindings.findChildViewById(rootView, id);
      if (vPickUpOption == null) {
        break missingId;
      }

      id = R.id.viewHotelName;
      AppCompatTextView viewHotelName = ViewBindings.findChildViewById(rootView, id);
      if (viewHotelName == null) {
        break missingId;
      }

      id = R.id.viewHotelTiming;
      AppCompatTextView viewHotelTiming = ViewBindings.findChildViewById(rootView, id);
      if (viewHotelTiming == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as shimmerLayout, so getRoot() and shimmerLayout
      // return the same view.
      return new ItemBasketFragmentShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView,
          btnChangePickupTime, btnChangePickupTimeCounter, divider, divider2, divider3, divider4,
          endGuideline, imgClock, imgClock1, imgPickup, ivOrderOption, pickupAlternativeChange,
          pickupAlternativeHeadline, pickupAlternativeIcon, pickupAlternativeText, shimmerLayout,
          startGuideline, txtPickupTime, txtPickupTimeAtCounter, vPickUpOption, viewHotelName,
          viewHotelTiming);
    }
    // getResourceName turns the stored id into its package:type/entry name; for example, it ends
    // in ':id/viewHotelTiming' when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
