/*
 * Binds a message button layout from R.layout.button_my_message: a ConstraintLayout root
 * containing a nested ConstraintLayout, viewBtnHolder, and an AppCompatTextView,
 * txtMyMessageButton. inflate builds the tree and passes it to bind. bind finds both children by
 * id and returns them with the root, or throws naming the first id not found.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.messaging.R;

public final class ButtonMyMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtMyMessageButton;

  /**
   * A descendant found by id, separate from the root layout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonMyMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtMyMessageButton, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtMyMessageButton = txtMyMessageButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only sets layout params; addView below runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.button_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonMyMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked before the holder, so if both are absent the message names
      // txt_my_message_button.
      id = R.id.txt_my_message_button;
      AppCompatTextView txtMyMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (txtMyMessageButton == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed, so a missing child is reported
      // before any ClassCastException from a wrong root type.
      return new ButtonMyMessageBinding((ConstraintLayout) rootView, txtMyMessageButton,
          viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
