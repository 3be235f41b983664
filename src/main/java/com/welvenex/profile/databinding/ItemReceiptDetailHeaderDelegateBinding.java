/*
 * Inflates item_receipt_detail_header_delegate and binds its address, header and postalAddress
 * text views, the logo image view and the root into final fields. bind looks them up in that order
 * with logo third and casts the root last. It either builds the holder or throws naming the first
 * view not found, and getRoot and the root field give the same layout.
 */
package com.welvenex.profile.databinding;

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

import com.welvenex.profile.R;

public final class ItemReceiptDetailHeaderDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatTextView header;

  /**
   * Typed AppCompatImageView, so an R.id.logo view of another class throws ClassCastException in
   * bind instead of reporting a missing ID.
   */
  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView postalAddress;

  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailHeaderDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatTextView header,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView postalAddress,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.address = address;
    this.header = header;
    this.logo = logo;
    this.postalAddress = postalAddress;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation. Attaching is left to addView so
    // the method can return the root itself.
    View root = inflater.inflate(R.layout.item_receipt_detail_header_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailHeaderDelegateBinding bind(@NonNull View rootView) {
    int id;
    // If all four children are present but the root is another type, every lookup succeeds and the
    // failure comes only from the cast below, as a ClassCastException.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.postalAddress;
      AppCompatTextView postalAddress = ViewBindings.findChildViewById(rootView, id);
      if (postalAddress == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailHeaderDelegateBinding((ConstraintLayout) rootView, address,
          header, logo, postalAddress, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the ID stored at the failing step, e.g. the postalAddress entry when the
    // first three views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
