/*
 * Binds the VAT receipt detail row layout, whose ConstraintLayout root holds four value text views
 * and four matching label text views. Both inflate overloads end in bind, and bind can also be
 * called on a view that was inflated elsewhere. bind looks up the eight children by ID in a fixed
 * order and builds the holder only if every one is found. Otherwise it throws, naming the first ID
 * it could not find. All fields are final, so a holder keeps pointing at the views that were found
 * at bind time.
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

public final class ItemReceiptDetailVatDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field because bind passes the
   * cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView columnFour;

  @NonNull
  public final AppCompatTextView columnFourLabel;

  @NonNull
  public final AppCompatTextView columnOne;

  @NonNull
  public final AppCompatTextView columnOneLabel;

  @NonNull
  public final AppCompatTextView columnThree;

  @NonNull
  public final AppCompatTextView columnThreeLabel;

  @NonNull
  public final AppCompatTextView columnTwo;

  @NonNull
  public final AppCompatTextView columnTwoLabel;

  /**
   * Same instance as rootView, since bind fills both from the one cast; it needs no child lookup
   * of its own.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailVatDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView columnFour, @NonNull AppCompatTextView columnFourLabel,
      @NonNull AppCompatTextView columnOne, @NonNull AppCompatTextView columnOneLabel,
      @NonNull AppCompatTextView columnThree, @NonNull AppCompatTextView columnThreeLabel,
      @NonNull AppCompatTextView columnTwo, @NonNull AppCompatTextView columnTwoLabel,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.columnFour = columnFour;
    this.columnFourLabel = columnFourLabel;
    this.columnOne = columnOne;
    this.columnOneLabel = columnOneLabel;
    this.columnThree = columnThree;
    this.columnThreeLabel = columnThreeLabel;
    this.columnTwo = columnTwo;
    this.columnTwoLabel = columnTwoLabel;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailVatDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailVatDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means bind always receives the
    // row itself. With attachToRoot true, LayoutInflater would return the parent instead. A
    // non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.item_receipt_detail_vat_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailVatDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id still holds the ID
    // that failed. Example: if columnOne is absent, columnFour and columnFourLabel are found, id
    // becomes R.id.columnOne, the lookup returns null, and the message names columnOne.
    missingId: {
      id = R.id.columnFour;
      AppCompatTextView columnFour = ViewBindings.findChildViewById(rootView, id);
      if (columnFour == null) {
        break missingId;
      }

      id = R.id.columnFourLabel;
      AppCompatTextView columnFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnFourLabel == null) {
        break missingId;
      }

      id = R.id.columnOne;
      AppCompatTextView columnOne = ViewBindings.findChildViewById(rootView, id);
      if (columnOne == null) {
        break missingId;
      }

      id = R.id.columnOneLabel;
      AppCompatTextView columnOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnOneLabel == null) {
        break missingId;
      }

      id = R.id.columnThree;
      AppCompatTextView columnThree = ViewBindings.findChildViewById(rootView, id);
      if (columnThree == null) {
        break missingId;
      }

      id = R.id.columnThreeLabel;
      AppCompatTextView columnThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnThreeLabel == null) {
        break missingId;
      }

      id = R.id.columnTwo;
      AppCompatTextView columnTwo = ViewBindings.findChildViewById(rootView, id);
      if (columnTwo == null) {
        break missingId;
      }

      id = R.id.columnTwoLabel;
      AppCompatTextView columnTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnTwoLabel == null) {
        break missingId;
      }

      // The top view itself serves as root, so no search is made; the cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailVatDelegateBinding((ConstraintLayout) rootView, columnFour,
          columnFourLabel, columnOne, columnOneLabel, columnThree, columnThreeLabel, columnTwo,
          columnTwoLabel, root);
    }
    // Reached only through a break; getResourceName turns the integer ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
