/*
 * Holds typed references to the views of the item_gifted_subscription_menu_delegate layout so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind finds each child by id and passes them all to the private
 * constructor, and it can also be called on a tree inflated elsewhere. Once built, an instance
 * never changes, and bind throws rather than return a partly filled binding.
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

public final class ItemGiftedSubscriptionMenuDelegateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; bind
   * fills it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, found by id below the root and held apart from rootView itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView cvGiftImage;

  @NonNull
  public final AppCompatImageView ivSubscriptionType;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSubscriptionRenewDate;

  @NonNull
  public final AppCompatTextView tvSubscriptionRenewDateLabel;

  @NonNull
  public final AppCompatTextView tvSubscriptionType;

  private ItemGiftedSubscriptionMenuDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView cvGiftImage,
      @NonNull AppCompatImageView ivSubscriptionType, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSubscriptionRenewDate,
      @NonNull AppCompatTextView tvSubscriptionRenewDateLabel,
      @NonNull AppCompatTextView tvSubscriptionType) {
    this.rootView = rootView;
    this.container = container;
    this.cvGiftImage = cvGiftImage;
    this.ivSubscriptionType = ivSubscriptionType;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSubscriptionRenewDate = tvSubscriptionRenewDate;
    this.tvSubscriptionRenewDateLabel = tvSubscriptionRenewDateLabel;
    this.tvSubscriptionType = tvSubscriptionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftedSubscriptionMenuDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent layout params to apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftedSubscriptionMenuDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so that inflate returns the new root rather than the parent,
    // which is what bind needs; parent is still passed so the root gets layout params that suit
    // it.
    View root = inflater.inflate(R.layout.item_gifted_subscription_menu_delegate, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftedSubscriptionMenuDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a null result breaks out with id naming the
    // absent view; lookups run in a fixed order and the first missing view ends the search.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvGiftImage;
      MaterialCardView cvGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftImage == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionType;
      AppCompatImageView ivSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionType == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionRenewDate;
      AppCompatTextView tvSubscriptionRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRenewDate == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionRenewDateLabel;
      AppCompatTextView tvSubscriptionRenewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionRenewDateLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionType;
      AppCompatTextView tvSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionType == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ItemGiftedSubscriptionMenuDelegateBinding((ConstraintLayout) rootView, container,
          cvGiftImage, ivSubscriptionType, tvName, tvPrice, tvSubscriptionRenewDate,
          tvSubscriptionRenewDateLabel, tvSubscriptionType);
    }
    // Reached only through a break: if container and cvGiftImage are found but ivSubscriptionType
    // is not, id still holds R.id.ivSubscriptionType and the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
