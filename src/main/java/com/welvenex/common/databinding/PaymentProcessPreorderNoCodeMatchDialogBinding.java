/*
 * Binds the four child views of the payment_process_preorder_no_code_match_dialog layout to final
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind checks the
 * views in a fixed order, builds the instance only if all are present, and otherwise throws with
 * the missing view's resource name.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class PaymentProcessPreorderNoCodeMatchDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers place this view in a dialog or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnContactSupport;

  @NonNull
  public final AppCompatTextView message1;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only with views it has already found.
   */
  private PaymentProcessPreorderNoCodeMatchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnContactSupport,
      @NonNull AppCompatTextView message1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContactSupport = btnContactSupport;
    this.message1 = message1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProcessPreorderNoCodeMatchDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from one and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProcessPreorderNoCodeMatchDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; a non-null parent is used only for its layout
    // params, and the addView below attaches when requested.
    View root = inflater.inflate(R.layout.payment_process_preorder_no_code_match_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so missing views throw at inflate time.
    return bind(root);
  }

  @NonNull
  public static PaymentProcessPreorderNoCodeMatchDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order of checks: btnClose, btnContactSupport, message1, title. The first null one breaks
    // out, leaving its ID in id.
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

      id = R.id.message1;
      AppCompatTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PaymentProcessPreorderNoCodeMatchDialogBinding((ConstraintLayout) rootView,
          btnClose, btnContactSupport, message1, title);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
