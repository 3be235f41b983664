/*
 * Gives typed access to the views of the payment_process_dialog layout, so callers never look them
 * up by ID themselves. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up seven child views in a fixed order and builds an instance only when every one is found;
 * otherwise it throws. All fields are final and set once in the private constructor, so an
 * instance keeps the views it was first bound to.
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

public final class PaymentProcessDialogBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChoosePaymentOptions;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final View gapView;

  @NonNull
  public final AppCompatTextView message1;

  @NonNull
  public final AppCompatTextView message2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PaymentProcessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChoosePaymentOptions, @NonNull AppCompatButton btnClose,
      @NonNull View gapView, @NonNull AppCompatTextView message1,
      @NonNull AppCompatTextView message2, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnChoosePaymentOptions = btnChoosePaymentOptions;
    this.btnClose = btnClose;
    this.gapView = gapView;
    this.message1 = message1;
    this.message2 = message2;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens by hand below. A non-null
    // parent still lets the inflater build layout params that fit the parent's type.
    View root = inflater.inflate(R.layout.payment_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing any required view fails here and not at
    // first use.
    return bind(root);
  }

  @NonNull
  public static PaymentProcessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block gives every missing view one exit: a break skips the return and falls
    // through to the throw, and id still holds the ID that failed.
    missingId: {
      id = R.id.btnChoosePaymentOptions;
      AppCompatButton btnChoosePaymentOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosePaymentOptions == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.message1;
      AppCompatTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      AppCompatTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PaymentProcessDialogBinding((ConstraintLayout) rootView,
          btnChoosePaymentOptions, btnClose, gapView, message1, message2, progressBar, title);
    }
    // Example: if btnClose is absent, id still equals R.id.btnClose, and the message ends with its
    // full resource name in package:id/btnClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
