/*
 * Binds the item_payment_option_pay_card_delegate layout: a masked card number text, an icon and
 * an issuer text under a ConstraintLayout root. It uses the same three ids as
 * ItemPaymentCardDelegateBinding, without the checkbox and remove icon. inflate produces the tree
 * and calls bind. bind resolves the children in order and throws on the first absent id, so every
 * field of a returned binding is non-null.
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

public final class ItemPaymentOptionPayCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardNumberMasked;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView issuer;

  /**
   * Private, so bind is the only way to build one and every argument has passed its null check.
   */
  private ItemPaymentOptionPayCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardNumberMasked, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView issuer) {
    this.rootView = rootView;
    this.cardNumberMasked = cardNumberMasked;
    this.icon = icon;
    this.issuer = issuer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionPayCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOptionPayCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand keeps the parent's layout
    // params in play either way. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_payment_option_pay_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is cardNumberMasked, icon, issuer. Example: if only issuer is absent, the first two
   * lookups succeed, id ends as R.id.issuer, and the thrown message names issuer. The final cast
   * needs rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ItemPaymentOptionPayCardDelegateBinding bind(@NonNull View rootView) {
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

      // All three lookups succeeded before this point.
      return new ItemPaymentOptionPayCardDelegateBinding((ConstraintLayout) rootView,
          cardNumberMasked, icon, issuer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
