/*
 * Binds the item_text_input_delegate layout, which holds a Material TextInputLayout and
 * TextInputEditText, an inner ConstraintLayout, a description AppCompatTextView, an
 * AppCompatImageView and a second AppCompatTextView. The inflate overloads inflate the layout
 * without attaching and add it to the parent afterwards when asked, then call bind. bind looks up
 * the six children in field order and throws NullPointerException naming the first absent one.
 * When all six are present it wraps them with the ConstraintLayout root, so no field of a binding
 * is ever null.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemTextInputDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id through ViewBindings, while rootView is the view passed to bind, so the two fields
   * are looked up in different ways.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView ivRemovePhoneNumber;

  /**
   * Looked up by its own id, separately from textInputLayout, so bind fails if either one is
   * absent.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvAddPhoneNumber;

  /**
   * Private; only bind calls it, after all six lookups have succeeded.
   */
  private ItemTextInputDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView ivRemovePhoneNumber, @NonNull TextInputEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView tvAddPhoneNumber) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.ivRemovePhoneNumber = ivRemovePhoneNumber;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
    this.tvAddPhoneNumber = tvAddPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextInputDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; passing false keeps the inflated root as the
    // return value so bind gets the right view.
    View root = inflater.inflate(R.layout.item_text_input_delegate, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextInputDelegateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ivRemovePhoneNumber;
      AppCompatImageView ivRemovePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePhoneNumber == null) {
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

      id = R.id.tvAddPhoneNumber;
      AppCompatTextView tvAddPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoneNumber == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout; another type throws
      // ClassCastException.
      return new ItemTextInputDelegateBinding((ConstraintLayout) rootView, constraintLayout,
          description, ivRemovePhoneNumber, textInputEditText, textInputLayout, tvAddPhoneNumber);
    }
    // getResourceName returns the package-qualified entry name, so the message reads like "Missing
    // required view with ID: <package>:id/textInputLayout" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
