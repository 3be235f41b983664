/*
 * Binds the item_punch_card_complete_event_received layout: an image and a title text under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind fetches both children
 * by id and throws a NullPointerException naming the first one absent, so a returned binding has
 * both fields non-null.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemPunchCardCompleteEventReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller.
   */
  private ItemPunchCardCompleteEventReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPunchCardCompleteEventReceivedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPunchCardCompleteEventReceivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_punch_card_complete_event_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * image is looked up before tvTitle. If both are absent, the message names image. rootView must
   * be a ConstraintLayout for the cast in the return, or a ClassCastException follows.
   */
  @NonNull
  public static ItemPunchCardCompleteEventReceivedBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both lookups succeeded.
      return new ItemPunchCardCompleteEventReceivedBinding((ConstraintLayout) rootView, image,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
