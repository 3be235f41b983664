/*
 * Inflates item_receipt_detail_date_delegate and binds its txtDate and txtTime text views to final
 * fields. inflate hands off to bind, which casts the root first and then checks each child in
 * order. It returns a holder only when both children are present, and otherwise throws with the
 * missing view's resource name.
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

public final class ItemReceiptDetailDateDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView txtDate;

  @NonNull
  public final AppCompatTextView txtTime;

  private ItemReceiptDetailDateDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView txtDate,
      @NonNull AppCompatTextView txtTime) {
    this.rootView = rootView;
    this.root = root;
    this.txtDate = txtDate;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailDateDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailDateDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the inflated root as the return value; a
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_receipt_detail_date_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailDateDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other layouts, this cast comes before any lookup, so a root of another type
      // fails with ClassCastException before a missing child could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtDate;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      AppCompatTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemReceiptDetailDateDelegateBinding((ConstraintLayout) rootView, root, txtDate,
          txtTime);
    }
    // getResourceName gives the package:type/entry form of the ID, e.g. the txtTime entry when
    // only txtDate was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
