/*
 * Ties the checkbox contact-form row layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind. bind finds the description text, the checkbox and the title
 * by id and stores them with the root ConstraintLayout. Callers can also call bind on a row they
 * inflated themselves, then fill the row through the public fields. Every reference is final, so
 * one binding stays tied to one view tree.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemCheckBoxContactFormDelegateBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a ConstraintLayout rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDescription;

  @NonNull
  public final CheckBox itemSwitch;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemCheckBoxContactFormDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDescription, @NonNull CheckBox itemSwitch,
      @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the row comes back detached and its root layout_
    // attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is left
    // to the addView below, so inflate returns the row itself, which bind needs as its root,
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_check_box_contact_form_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxContactFormDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemDescription;
      AppCompatTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      CheckBox itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCheckBoxContactFormDelegateBinding((ConstraintLayout) rootView, itemDescription,
          itemSwitch, itemTitle);
    }
    // Example: if itemDescription is found but itemSwitch is not, id still holds R.id.itemSwitch
    // at the break, so the message ends with that view's full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
