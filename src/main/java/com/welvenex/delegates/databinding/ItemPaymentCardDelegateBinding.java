/*
 * Holds typed references to the five child views of the item_payment_card_delegate layout, under a
 * ConstraintLayout root. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The constructor is private, so instances come only from bind, and a binding in
 * hand has all five fields set to non-null views.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemPaymentCardDelegateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which is the single accessor the ViewBinding interface
   * asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardNumberMasked;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView issuer;

  /**
   * Typed as a CheckBox, so callers can read or set its checked state without a cast.
   */
  @NonNull
  public final CheckBox preferredCard;

  @NonNull
  public final AppCompatImageView removeCard;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument is null here.
   */
  private ItemPaymentCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardNumberMasked, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView issuer, @NonNull CheckBox preferredCard,
      @NonNull AppCompatImageView removeCard) {
    this.rootView = rootView;
    this.cardNumberMasked = cardNumberMasked;
    this.icon = icon;
    this.issuer = issuer;
    this.preferredCard = preferredCard;
    this.removeCard = removeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // parent still lets the root take layout params from it. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_payment_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast when the binding is built, or a
   * ClassCastException follows. Example: if cardNumberMasked is found but icon is not, id still
   * holds R.id.icon when the block exits, and the message ends with icon's full resource name.
   */
  @NonNull
  public static ItemPaymentCardDelegateBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.cardNumberMasked;
      AppCompatTextView cardNumberMasked = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberMasked == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.issuer;
      AppCompatTextView issuer = ViewBindings.findChildViewById(rootView, id);
      if (issuer == null) {
        break missingId;
      }

      id = R.id.preferredCard;
      CheckBox preferredCard = ViewBindings.findChildViewById(rootView, id);
      if (preferredCard == null) {
        break missingId;
      }

      id = R.id.removeCard;
      AppCompatImageView removeCard = ViewBindings.findChildViewById(rootView, id);
      if (removeCard == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ItemPaymentCardDelegateBinding((ConstraintLayout) rootView, cardNumberMasked,
          icon, issuer, preferredCard, removeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
