/*
 * Binds the single TextInputEditText in the toast_message layout to a final field. inflate
 * inflates the layout and passes its root to bind. bind returns an instance if the field is found
 * under the root, and otherwise throws with the field's resource name.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ToastMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot for callers to show or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Private; bind is the only caller.
   */
  private ToastMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textInputEditText) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root, and addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.toast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With one required view, the block has one check: a null lookup breaks to the throw.
    missingId: {
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ToastMessageBinding((ConstraintLayout) rootView, textInputEditText);
    }
    // Builds the message from the resource name of textInputEditText, the only ID this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
