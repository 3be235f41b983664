/*
 * Typed view references for the info_mesages_full_screen_bottom_sheet layout: the ConstraintLayout
 * root, the btnAction holder, a message list, two image views, a progress bar and the subscribe
 * text. inflate creates the views and passes the root to bind. bind resolves the six children by
 * id in a fixed order and stops at the first missing one with an exception naming it. Views nested
 * inside btnAction are found the same way as direct children of the root.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

/**
 * Binds R.layout.info_mesages_full_screen_bottom_sheet; ivActivated and txtSubscribeButton sit inside the
 * btnAction holder.
 */
public final class InfoMesagesFullScreenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final RecyclerView infoMessagesRecyclerView;

  @NonNull
  public final AppCompatImageView ivActivated;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  /**
   * The parameter order is the order in which bind passes the views. Two ConstraintLayouts and two
   * AppCompatImageViews are among them, so same-typed arguments swapped by mistake would still
   * compile.
   */
  private InfoMesagesFullScreenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAction, @NonNull RecyclerView infoMessagesRecyclerView,
      @NonNull AppCompatImageView ivActivated, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtSubscribeButton) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.infoMessagesRecyclerView = infoMessagesRecyclerView;
    this.ivActivated = ivActivated;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.txtSubscribeButton = txtSubscribeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMesagesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoMesagesFullScreenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and the parent gets it only when attachToParent is true.
    // With a null parent that case fails at addView.
    View root = inflater.inflate(R.layout.info_mesages_full_screen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMesagesFullScreenBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btnAction, infoMessagesRecyclerView, ivActivated, ivClose, progressBar,
    // txtSubscribeButton. id is reassigned before each lookup, so the message reports the first
    // view in that order that is absent.
    missingId: {
      id = R.id.btnAction;
      ConstraintLayout btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.infoMessagesRecyclerView;
      RecyclerView infoMessagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (infoMessagesRecyclerView == null) {
        break missingId;
      }

      // ivActivated is found even though it sits inside btnAction, because the lookup goes through
      // each child's own findViewById, which searches that child's whole subtree.
      id = R.id.ivActivated;
      AppCompatImageView ivActivated = ViewBindings.findChildViewById(rootView, id);
      if (ivActivated == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // txtSubscribeButton also lives inside btnAction and is found by the same nested search.
      id = R.id.txtSubscribeButton;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      // Every lookup has succeeded when this line runs, so all six NonNull fields get real views.
      // The root cast throws if the top view is not a ConstraintLayout.
      return new InfoMesagesFullScreenBottomSheetBinding((ConstraintLayout) rootView,
          btnAction, infoMessagesRecyclerView, ivActivated, ivClose, progressBar, txtSubscribeButton);
    }
    // The full resource name, in package:id/entry form, is looked up only on failure, so
    // successful binds never pay for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
