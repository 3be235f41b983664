/*
 * Binds the pickup-location item layout. inflate creates the ConstraintLayout tree, and bind
 * resolves five text views by id and then wraps them with the root. The public root field and
 * getRoot() return the same ConstraintLayout. Lookups run in a fixed order and stop at the first
 * absent child, whose id becomes the exception message.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemPickupLocationDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias for the root view, filled from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvChangeShopHint;

  @NonNull
  public final AppCompatTextView tvPickLocationLabel;

  @NonNull
  public final AppCompatTextView tvShopAddress;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopOpenTime;

  private ItemPickupLocationDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvChangeShopHint,
      @NonNull AppCompatTextView tvPickLocationLabel, @NonNull AppCompatTextView tvShopAddress,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopOpenTime) {
    this.rootView = rootView;
    this.root = root;
    this.tvChangeShopHint = tvChangeShopHint;
    this.tvPickLocationLabel = tvPickLocationLabel;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopOpenTime = tvShopOpenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupLocationDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupLocationDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. The parent only supplies layout params, and
    // the attach step below is the single place the view is added.
    View root = inflater.inflate(R.layout.item_pickup_location_delegate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupLocationDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore throws
      // ClassCastException even when every child is present, and no id is ever reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvChangeShopHint;
      AppCompatTextView tvChangeShopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeShopHint == null) {
        break missingId;
      }

      id = R.id.tvPickLocationLabel;
      AppCompatTextView tvPickLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPickLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      AppCompatTextView tvShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAddress == null) {
        break missingId;
      }

      // Example: if both tvShopName and tvShopOpenTime are absent, the break here leaves id equal
      // to R.id.tvShopName, so only that name appears in the message.
      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopOpenTime;
      AppCompatTextView tvShopOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOpenTime == null) {
        break missingId;
      }

      // rootView and root receive the same cast view; the argument order matches the constructor's
      // field order.
      return new ItemPickupLocationDelegateBinding((ConstraintLayout) rootView, root,
          tvChangeShopHint, tvPickLocationLabel, tvShopAddress, tvShopName, tvShopOpenTime);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
