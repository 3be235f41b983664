/*
 * Binds the item_contact_support_delegate layout's four text views to typed fields. inflate builds
 * the tree, optionally appends it to parent and calls bind. bind finds the four views in
 * declaration order and throws with the resource name of the first missing one; otherwise it wraps
 * them with the root cast to ConstraintLayout.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemContactSupportDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are declared as TextView, so any TextView subclass under these ids,
   * AppCompatTextView included, passes the lookup.
   */
  @NonNull
  public final TextView tvContactSupportAction;

  @NonNull
  public final TextView tvContactSupportMessage;

  @NonNull
  public final TextView tvCountryLabel;

  @NonNull
  public final TextView tvCountryNameWithCurrencyCode;

  private ItemContactSupportDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContactSupportAction, @NonNull TextView tvContactSupportMessage,
      @NonNull TextView tvCountryLabel, @NonNull TextView tvCountryNameWithCurrencyCode) {
    this.rootView = rootView;
    this.tvContactSupportAction = tvContactSupportAction;
    this.tvContactSupportMessage = tvContactSupportMessage;
    this.tvCountryLabel = tvCountryLabel;
    this.tvCountryNameWithCurrencyCode = tvCountryNameWithCurrencyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSupportDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSupportDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_contact_support_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSupportDelegateBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, which is then reported.
    int id;
    // Lookups run in the constructor's parameter order, and each failure breaks here with id set
    // to the view just tried.
    missingId: {
      id = R.id.tvContactSupportAction;
      TextView tvContactSupportAction = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupportAction == null) {
        break missingId;
      }

      id = R.id.tvContactSupportMessage;
      TextView tvContactSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSupportMessage == null) {
        break missingId;
      }

      id = R.id.tvCountryLabel;
      TextView tvCountryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryLabel == null) {
        break missingId;
      }

      id = R.id.tvCountryNameWithCurrencyCode;
      TextView tvCountryNameWithCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryNameWithCurrencyCode == null) {
        break missingId;
      }

      return new ItemContactSupportDelegateBinding((ConstraintLayout) rootView,
          tvContactSupportAction, tvContactSupportMessage, tvCountryLabel,
          tvCountryNameWithCurrencyCode);
    }
    // Example: with the action and message views present but tvCountryLabel absent, id is
    // R.id.tvCountryLabel and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
