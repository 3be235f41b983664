/*
 * Binds the item_text_input_profile_setting_delegate layout to six required children: an inner
 * ConstraintLayout, a description text, an AppCompatImageView, a Material TextInputEditText with
 * its TextInputLayout, and an AppCompatTextView. The field set and lookup order match
 * ItemTextInputDelegateBinding; only the inflated layout differs. The inflate overloads inflate
 * the layout and hand the root to bind. bind returns a binding only when every child is found, and
 * otherwise throws NullPointerException naming the first id it missed.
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

public final class ItemTextInputProfileSettingDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by id, kept separate from the private rootView, which is the root passed to
   * bind.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView ivRemovePhoneNumber;

  /**
   * The editable field itself; textInputLayout is bound separately under its own id.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatTextView tvAddPhoneNumber;

  /**
   * Private; reached only from bind once every required view is known to exist.
   */
  private ItemTextInputProfileSettingDelegateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTextInputProfileSettingDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextInputProfileSettingDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only shapes the
    // root's layout params, and the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_text_input_profile_setting_delegate, parent, false);
    // With attachToParent true, parent must not be null; the one-argument overload passes false,
    // so its null parent is never used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextInputProfileSettingDelegateBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; whichever id was last assigned when a break happens is the
    // one reported below.
    int id;
    missingId: {
      // The order of these checks sets which id is reported when several are missing. For example,
      // if description and tvAddPhoneNumber are both absent, the message names description.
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

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemTextInputProfileSettingDelegateBinding((ConstraintLayout) rootView,
          constraintLayout, description, ivRemovePhoneNumber, textInputEditText, textInputLayout,
          tvAddPhoneNumber);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
