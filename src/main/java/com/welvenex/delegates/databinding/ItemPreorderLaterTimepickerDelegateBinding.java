/*
 * Binds the item_preorder_later_timepicker_delegate layout: a change-time text, a nested holder
 * ConstraintLayout, a clock image, a no-time text and a pickup-time text, under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind looks up the five children in a fixed order
 * and throws a NullPointerException naming the first absent id. Several resource ids are
 * snake_case while the fields are camelCase, so searches by field name will miss the id.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class ItemPreorderLaterTimepickerDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnChangePickupTime;

  /**
   * Found by its own id like the other children, so it is a distinct view from the root even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatTextView noTime;

  @NonNull
  public final AppCompatTextView txtPickupTime;

  /**
   * Private; bind calls it only after all five lookups return views.
   */
  private ItemPreorderLaterTimepickerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnChangePickupTime, @NonNull ConstraintLayout holder,
      @NonNull AppCompatImageView imgClock, @NonNull AppCompatTextView noTime,
      @NonNull AppCompatTextView txtPickupTime) {
    this.rootView = rootView;
    this.btnChangePickupTime = btnChangePickupTime;
    this.holder = holder;
    this.imgClock = imgClock;
    this.noTime = noTime;
    this.txtPickupTime = txtPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreorderLaterTimepickerDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root has no parent layout params and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreorderLaterTimepickerDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and addView is done by hand. That path needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_preorder_later_timepicker_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_change_pickup_time, holder, img_clock, noTime, txt_pickup_time. Example: with
   * holder and noTime both absent, the block exits at holder, so the error names holder and noTime
   * is never checked. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemPreorderLaterTimepickerDelegateBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.btn_change_pickup_time;
      AppCompatTextView btnChangePickupTime = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePickupTime == null) {
        break missingId;
      }

      id = R.id.holder;
      // Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout.
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.img_clock;
      AppCompatImageView imgClock = ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = R.id.noTime;
      AppCompatTextView noTime = ViewBindings.findChildViewById(rootView, id);
      if (noTime == null) {
        break missingId;
      }

      id = R.id.txt_pickup_time;
      AppCompatTextView txtPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupTime == null) {
        break missingId;
      }

      // All five children were found at this point.
      return new ItemPreorderLaterTimepickerDelegateBinding((ConstraintLayout) rootView,
          btnChangePickupTime, holder, imgClock, noTime, txtPickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
