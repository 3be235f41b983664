/*
 * Inflates item_receipt_detail_information_delegate and binds its single description text view and
 * the root to final fields. Both inflate overloads route through bind, which requires description
 * under the root and a ConstraintLayout root, and throws otherwise.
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

public final class ItemReceiptDetailInformationDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final ConstraintLayout root;

  private ItemReceiptDetailInformationDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.description = description;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailInformationDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller has to add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailInformationDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent relies on passing false here. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_receipt_detail_information_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailInformationDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked, so any break leaves id equal to R.id.description.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached only after description was found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemReceiptDetailInformationDelegateBinding((ConstraintLayout) rootView,
          description, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
