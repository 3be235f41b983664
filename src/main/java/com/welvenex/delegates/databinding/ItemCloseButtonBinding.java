/*
 * Binds the item_close_button layout, holding its txtSubscribeButton text view and its root as
 * viewBtnHolder. inflate builds the tree, optionally attaches it, and calls bind, which needs only
 * the one child lookup before constructing the binding.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  /**
   * Same object as rootView, so getRoot() == viewBtnHolder.
   */
  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ItemCloseButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtSubscribeButton, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not parent; a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseButtonBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The id R.id.txt_subscribe_button maps to the camel-case field txtSubscribeButton; it is
      // the only view that can be reported missing.
      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      // This cast sits after the lookup, so a missing child is reported before a root of the wrong
      // class raises ClassCastException.
      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      return new ItemCloseButtonBinding((ConstraintLayout) rootView, txtSubscribeButton,
          viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
