/*
 * Ties the edit-text contact-form row to typed fields: an input field, a title, a title
 * description and an error-message text. inflate creates the layout and passes its root to bind.
 * bind finds the four children by id in a fixed order and wraps them with the root
 * ConstraintLayout. Callers then read input and set labels or error text through the public
 * fields. A layout lacking any of the four ids cannot be bound.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemEditTextContactFormDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleDescription;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  private ItemEditTextContactFormDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editTextInput, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titleDescription, @NonNull AppCompatTextView tvErrorMessage) {
    this.rootView = rootView;
    this.editTextInput = editTextInput;
    this.title = title;
    this.titleDescription = titleDescription;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attach false lets the inflater size the root from the
    // parent's LayoutParams and still return the row itself.
    View root = inflater.inflate(R.layout.item_edit_text_contact_form_delegate, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextContactFormDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.editTextInput;
      // First of four lookups. If it fails, none of the others run and the message names
      // editTextInput.
      AppCompatEditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDescription;
      AppCompatTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      AppCompatTextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemEditTextContactFormDelegateBinding((ConstraintLayout) rootView, editTextInput,
          title, titleDescription, tvErrorMessage);
    }
    // Example: with editTextInput, title and titleDescription found but tvErrorMessage absent, id
    // is R.id.tvErrorMessage at the break, so getResourceName gives its package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
