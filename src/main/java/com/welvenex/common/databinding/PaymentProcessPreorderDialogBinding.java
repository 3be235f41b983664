/*
 * Binds the six child views of the payment_process_preorder_dialog layout to final fields. The
 * inflate overloads inflate that layout and hand the root to bind. bind checks each view in turn
 * and returns a populated instance, or throws naming the first view it could not find.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class PaymentProcessPreorderDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the root cannot be swapped after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnContactSupport;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatTextView message1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private PaymentProcessPreorderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnContactSupport,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatTextView message1,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactSupport = btnContactSupport;
    this.btnOk = btnOk;
    this.message1 = message1;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProcessPreorderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProcessPreorderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so attaching happens once, by the addView
    // below, and the inflater's return value is always the layout root and not the parent.
    View root = inflater.inflate(R.layout.payment_process_preorder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens on both inflate paths, so a layout edit that removes a view surfaces on
    // the first inflate.
    return bind(root);
  }

  @NonNull
  public static PaymentProcessPreorderDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order: btnClose, btnContactSupport, btnOk, message1, progressBar,
    // title. If both btnOk and title are missing, only btnOk is reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContactSupport;
      AppCompatButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.message1;
      AppCompatTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new PaymentProcessPreorderDialogBinding((ConstraintLayout) rootView, btnClose,
          btnContactSupport, btnOk, message1, progressBar, title);
    }
    // id is whatever the last assignment set, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
