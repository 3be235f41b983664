/*
 * Typed view references for the item_attachments_contact_form_delegate layout: a ConstraintLayout
 * root with two image views, ivFile and ivRemoveFile. inflate creates the views and passes the
 * root to bind. bind finds both images by id before building the binding and throws, naming the
 * id, when either is absent.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

/**
 * Binds R.layout.item_attachments_contact_form_delegate: an attached file and its remove button.
 */
public final class ItemAttachmentsContactFormDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFile;

  @NonNull
  public final AppCompatImageView ivRemoveFile;

  private ItemAttachmentsContactFormDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFile, @NonNull AppCompatImageView ivRemoveFile) {
    this.rootView = rootView;
    this.ivFile = ivFile;
    this.ivRemoveFile = ivRemoveFile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentsContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentsContactFormDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so getRoot is the item's own root and never the
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_attachments_contact_form_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentsContactFormDelegateBinding bind(@NonNull View rootView) {
    int id;
    // ivFile is checked before ivRemoveFile. When both are missing, the exception therefore names
    // ivFile.
    missingId: {
      id = R.id.ivFile;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.ivRemoveFile;
      AppCompatImageView ivRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveFile == null) {
        break missingId;
      }

      // Both images are non-null here. The root cast throws ClassCastException for a layout whose
      // top view is not a ConstraintLayout.
      return new ItemAttachmentsContactFormDelegateBinding((ConstraintLayout) rootView,
          ivFile, ivRemoveFile);
    }
    // The message carries the full package:id/entry name of the view that was not found, taken
    // from the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
