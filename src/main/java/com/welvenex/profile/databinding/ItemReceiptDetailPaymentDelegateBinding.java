/*
 * Inflates item_receipt_detail_payment_delegate and binds the columnFour and columnOne text views
 * with the root to final fields. bind resolves columnFour before columnOne, casts the root and
 * returns the holder. Otherwise it throws a NullPointerException naming the first absent column,
 * and inflate always finishes in bind.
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

public final class ItemReceiptDetailPaymentDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView columnFour;

  @NonNull
  public final AppCompatTextView columnOne;

  /**
   * Same instance as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailPaymentDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView columnFour, @NonNull AppCompatTextView columnOne,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.columnFour = columnFour;
    this.columnOne = columnOne;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailPaymentDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailPaymentDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is deferred to addView, so the inflated root
    // is what gets bound and returned.
    View root = inflater.inflate(R.layout.item_receipt_detail_payment_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailPaymentDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // columnFour is checked first, so if both columns are absent the message names columnFour
      // and columnOne is never searched.
      id = R.id.columnFour;
      AppCompatTextView columnFour = ViewBindings.findChildViewById(rootView, id);
      if (columnFour == null) {
        break missingId;
      }

      id = R.id.columnOne;
      AppCompatTextView columnOne = ViewBindings.findChildViewById(rootView, id);
      if (columnOne == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailPaymentDelegateBinding((ConstraintLayout) rootView, columnFour,
          columnOne, root);
    }
    // Converts the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
