/*
 * Binds the dialog_fullscreen_base layout: a ConstraintLayout root holding an included top bar and
 * a FrameLayout content area. Unlike a flat binding, the top bar is exposed as a nested
 * DialogFullscreenBaseTopBarBinding built from the included view, so its close button is reached
 * through toolbarTakeOverHolder. inflate and bind follow the same path as the other bindings, and
 * bind checks both children before construction.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class DialogFullscreenBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its getRoot is the included top bar view.
   */
  @NonNull
  public final DialogFullscreenBaseTopBarBinding toolbarTakeOverHolder;

  @NonNull
  public final FrameLayout viewContent;

  private DialogFullscreenBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogFullscreenBaseTopBarBinding toolbarTakeOverHolder,
      @NonNull FrameLayout viewContent) {
    this.rootView = rootView;
    this.toolbarTakeOverHolder = toolbarTakeOverHolder;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fullscreen_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarTakeOverHolder;
      View toolbarTakeOverHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTakeOverHolder == null) {
        break missingId;
      }
      // The nested bind runs before view_content is checked and throws on its own, so a top bar
      // missing img_close_btn reports that id even when view_content is also absent. It also casts
      // the found view to LinearLayout.
      DialogFullscreenBaseTopBarBinding binding_toolbarTakeOverHolder = DialogFullscreenBaseTopBarBinding.bind(toolbarTakeOverHolder);

      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogFullscreenBaseBinding((ConstraintLayout) rootView,
          binding_toolbarTakeOverHolder, viewContent);
    }
    // Only view_content or toolbarTakeOverHolder can be named here; failures inside the top bar
    // come from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
