/*
 * Turns the item_subscription_card_delegate layout into one object whose fields point at its
 * banner image, title and description views. The inflate overloads pass the inflated root to bind.
 * bind checks the three children in a fixed order, then casts the root to MaterialCardView. A
 * missing child produces an exception naming its id.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSubscriptionCardDelegateBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is cast to MaterialCardView only after all three children are
   * found.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivSubscriptionBanner;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSubscriptionCardDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivSubscriptionBanner, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSubscriptionBanner = ivSubscriptionBanner;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false; if attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_subscription_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Order is banner, description, title; the first missing one stops bind, so later ones are
      // not checked.
      id = R.id.ivSubscriptionBanner;
      AppCompatImageView ivSubscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionBanner == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, after the child lookups have
      // all succeeded.
      return new ItemSubscriptionCardDelegateBinding((MaterialCardView) rootView,
          ivSubscriptionBanner, tvDescription, tvTitle);
    }
    // id holds the id of the first view that was not found, for example R.id.tvTitle when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
