/*
 * Inflates item_receipt_detail_discount_delegate and binds its amount and description text views
 * to final fields alongside the root. Either inflate overload passes control to bind, which finds
 * amount and then description, casts the root and returns the holder. If a child is missing, bind
 * throws a NullPointerException naming it.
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

public final class ItemReceiptDetailDiscountDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailDiscountDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView description,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailDiscountDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailDiscountDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params here; the actual attachment is the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_receipt_detail_discount_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailDiscountDelegateBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a break skips the constructor and falls through to the throw. id
    // still holds the last ID assigned, which is the lookup that returned null.
    missingId: {
      id = R.id.amount;
      // A child with this ID but a different view type throws ClassCastException on assignment
      // rather than the missing-view error.
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailDiscountDelegateBinding((ConstraintLayout) rootView, amount,
          description, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
