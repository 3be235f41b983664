/*
 * Ties the date-input row to typed fields: a description text, a Material TextInputLayout and its
 * TextInputEditText. inflate builds the layout and passes the root to bind. bind resolves the
 * three children by id and wraps them with the root ConstraintLayout. Callers can then set text,
 * hints or errors through the public fields. bind also works on a row inflated elsewhere, as long
 * as it holds all three ids.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemDateInputDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Held apart from textInputLayout; each is found by its own id, not reached through the other.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ItemDateInputDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.description = description;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent LayoutParams applied to its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens in the next step so that the
    // inflated row, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_date_input_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateInputDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      // Looked up first, so a layout missing several of these views reports description.
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type fails with ClassCastException.
      return new ItemDateInputDelegateBinding((ConstraintLayout) rootView, description,
          textInputEditText, textInputLayout);
    }
    // Example: if description and textInputEditText resolve but textInputLayout does not, id is
    // R.id.textInputLayout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
