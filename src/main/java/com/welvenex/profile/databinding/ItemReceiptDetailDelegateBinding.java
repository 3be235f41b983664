/*
 * Inflates item_receipt_detail_delegate and binds its four column text views and the root to final
 * fields. bind resolves the columns in the order four, one, three, two and only then casts the
 * root, so a missing column is reported before a wrong root type. Both inflate overloads end in
 * bind, and getRoot returns the object also stored in root.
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

public final class ItemReceiptDetailDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView columnFour;

  @NonNull
  public final AppCompatTextView columnOne;

  @NonNull
  public final AppCompatTextView columnThree;

  @NonNull
  public final AppCompatTextView columnTwo;

  /**
   * Same object as rootView, exposed publicly; getRoot and root never differ.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView columnFour, @NonNull AppCompatTextView columnOne,
      @NonNull AppCompatTextView columnThree, @NonNull AppCompatTextView columnTwo,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.columnFour = columnFour;
    this.columnOne = columnOne;
    this.columnThree = columnThree;
    this.columnTwo = columnTwo;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps only its own layout attributes and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // method returns the layout root either way. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_receipt_detail_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Example: if columnOne and columnTwo are both absent, the break happens at columnOne with id
    // holding R.id.columnOne, and columnTwo is never searched.
    missingId: {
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

      id = R.id.columnThree;
      AppCompatTextView columnThree = ViewBindings.findChildViewById(rootView, id);
      if (columnThree == null) {
        break missingId;
      }

      id = R.id.columnTwo;
      AppCompatTextView columnTwo = ViewBindings.findChildViewById(rootView, id);
      if (columnTwo == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailDelegateBinding((ConstraintLayout) rootView, columnFour,
          columnOne, columnThree, columnTwo, root);
    }
    // Maps the failing ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
