/*
 * Binds the item_payment_option_direct_delegate layout: a name text and an icon under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind fetches both
 * children by id and throws a NullPointerException naming whichever is absent first, so a returned
 * binding has both fields set.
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

public final class ItemPaymentOptionDirectDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView directPaymentName;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Private; only bind calls it, with views it has already checked for null.
   */
  private ItemPaymentOptionDirectDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView directPaymentName, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.directPaymentName = directPaymentName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionDirectDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without parent layout params and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOptionDirectDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the manual addView below does the attaching
    // and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_payment_option_direct_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * directPaymentName is looked up before icon, so if both are absent the error names
   * directPaymentName. The root is cast to ConstraintLayout at the end, so any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  public static ItemPaymentOptionDirectDelegateBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.directPaymentName;
      AppCompatTextView directPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (directPaymentName == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both children were found, so the binding is complete.
      return new ItemPaymentOptionDirectDelegateBinding((ConstraintLayout) rootView,
          directPaymentName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
