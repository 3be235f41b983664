/*
 * Binds the contact form spinner item, whose ConstraintLayout root holds a title, an error message
 * text and a selected value text. Both inflate overloads end in bind. bind finds the three text
 * views by ID and either returns a holder of final references or throws, naming the first view it
 * did not find.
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

public final class ItemSpinnerContactFormDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvSelectedValue;

  private ItemSpinnerContactFormDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvErrorMessage,
      @NonNull AppCompatTextView tvSelectedValue) {
    this.rootView = rootView;
    this.title = title;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSelectedValue = tvSelectedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent after inflation, so bind receives the item itself and not
    // the parent.
    View root = inflater.inflate(R.layout.item_spinner_contact_form_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerContactFormDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // The lookups run in the order title, tvErrorMessage, tvSelectedValue. Only the first missing
    // view is reported; for example, if both error and value views are absent, id is left at
    // R.id.tvErrorMessage.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvSelectedValue;
      AppCompatTextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a top view that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemSpinnerContactFormDelegateBinding((ConstraintLayout) rootView, title,
          tvErrorMessage, tvSelectedValue);
    }
    // id holds the ID whose lookup returned null, and it is turned into a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
