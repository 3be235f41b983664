/*
 * Wraps the item_bottom_sheet_button layout. inflate builds the tree and passes it to bind, which
 * requires a child AppCompatTextView with id txt_subscribe_button and throws a
 * NullPointerException naming that ID when it is absent. The root must be a ConstraintLayout,
 * because bind casts it.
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

public final class ItemBottomSheetButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView txtSubscribeButton;

  /**
   * This is the same object as rootView: bind fills it from the root cast, not from an ID lookup.
   */
  public final ConstraintLayout viewBtnHolder;

  private ItemBottomSheetButtonBinding(ConstraintLayout rootView,
      AppCompatTextView txtSubscribeButton, ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBottomSheetButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false the view stays unattached; when it is true, parent receives the
    // view through addView and so must not be null.
    View root = inflater.inflate(R.layout.item_bottom_sheet_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetButtonBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      return new ItemBottomSheetButtonBinding((ConstraintLayout) rootView, txtSubscribeButton,
          viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
