/*
 * Wraps the item_button_delegate layout. bind finds the MaterialButton with id button under the
 * ConstraintLayout root and stores it with the root, throwing a NullPointerException naming that
 * ID when it is absent.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;
import com.google.android.material.button.MaterialButton;

public final class ItemButtonDelegateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton button;

  private ItemButtonDelegateBinding(ConstraintLayout rootView, MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemButtonDelegateBinding inflate(LayoutInflater inflater) {
    // Shortcut that returns a detached view with no parent.
    return inflate(inflater, null, false);
  }

  public static ItemButtonDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemButtonDelegateBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // The lookup result is cast to the assigned type, so a view with this ID that is not a
      // MaterialButton fails with ClassCastException rather than the missing-view error.
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemButtonDelegateBinding((ConstraintLayout) rootView, button);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
