/*
 * Wraps the item_button_rounded_delegate layout. bind requires a child AppCompatTextView with id
 * button, while viewBtnHolder is simply the ConstraintLayout root, so only one lookup can fail.
 * Unlike the MaterialButton binding, the button here is typed as a text view.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemButtonRoundedDelegateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id button; the view must be an AppCompatTextView or the assignment in bind
   * throws ClassCastException.
   */
  public final AppCompatTextView button;

  public final ConstraintLayout viewBtnHolder;

  private ItemButtonRoundedDelegateBinding(ConstraintLayout rootView, AppCompatTextView button,
      ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.button = button;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemButtonRoundedDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemButtonRoundedDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is added to parent
    // afterwards, so a null parent fails at that point.
    View root = inflater.inflate(R.layout.item_button_rounded_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemButtonRoundedDelegateBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reuses the root rather than looking up a child, so this field can never be the missing
      // one.
      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      return new ItemButtonRoundedDelegateBinding((ConstraintLayout) rootView, button,
          viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
