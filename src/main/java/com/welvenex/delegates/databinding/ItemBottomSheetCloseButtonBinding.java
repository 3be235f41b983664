/*
 * Wraps the item_bottom_sheet_close_button layout with the same field names and lookup as the
 * bottom-sheet button binding. bind requires a child AppCompatTextView with id
 * txt_subscribe_button and otherwise throws a NullPointerException naming that ID. The root is
 * cast to ConstraintLayout and serves as both rootView and viewBtnHolder.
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

public final class ItemBottomSheetCloseButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView txtSubscribeButton;

  /**
   * Points to the root ConstraintLayout itself, so changes made through viewBtnHolder and through
   * getRoot() affect the same view.
   */
  public final ConstraintLayout viewBtnHolder;

  private ItemBottomSheetCloseButtonBinding(ConstraintLayout rootView,
      AppCompatTextView txtSubscribeButton, ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomSheetCloseButtonBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params against, so the root's
    // layout_ attributes are not applied and the caller gets a detached view.
    return inflate(inflater, null, false);
  }

  public static ItemBottomSheetCloseButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomSheetCloseButtonBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      // No lookup can fail on this step, so id is left unchanged.
      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      return new ItemBottomSheetCloseButtonBinding((ConstraintLayout) rootView, txtSubscribeButton,
          viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
