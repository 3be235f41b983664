/*
 * Binds a list item layout with a ConstraintLayout root holding an inner container, a card, an
 * image view and four text views. Callers inflate through either overload, both of which end in
 * bind, or call bind on an existing view. bind resolves seven children in a fixed order and throws
 * naming the first id it cannot find, so an instance always has all seven views.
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

public final class ItemActiveSubscriptionMenuDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from rootView; this binding
   * keeps no alias for the root itself.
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
  public final AppCompatTextView tvSubscriptionRenewDate;

  @NonNull
  public final AppCompatTextView tvSubscriptionRenewDateLabel;

  @NonNull
  public final AppCompatTextView tvSubscriptionType;

  private ItemActiveSubscriptionMenuDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCardView cvGiftImage,
      @NonNull AppCompatImageView ivSubscriptionType, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSubscriptionRenewDate,
      @NonNull AppCompatTextView tvSubscriptionRenewDateLabel,
      @NonNull AppCompatTextView tvSubscriptionType) {
    this.rootView = rootView;
    this.container = container;
    this.cvGiftImage = cvGiftImage;
    this.ivSubscriptionType = ivSubscriptionType;
    this.tvName = tvName;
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
  public static ItemActiveSubscriptionMenuDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveSubscriptionMenuDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root can be bound first; the view is then added by hand,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_active_subscription_menu_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveSubscriptionMenuDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a lookup returns null, id is left pointing
      // at the view that is missing.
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

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all seven lookups have succeeded.
      return new ItemActiveSubscriptionMenuDelegateBinding((ConstraintLayout) rootView, container,
          cvGiftImage, ivSubscriptionType, tvName, tvSubscriptionRenewDate,
          tvSubscriptionRenewDateLabel, tvSubscriptionType);
    }
    // For example, if only tvSubscriptionRenewDateLabel is absent, the five lookups before it
    // succeed, tvSubscriptionType is never searched for, and the message names the label's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
