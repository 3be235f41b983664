/*
 * Binds the item_my_message_inbox layout's views into typed, final fields: a delete image button,
 * an unread image, an option container, two text views, a text view under imgMessageExpired, and
 * the root itself. Both inflate overloads inflate the layout without attaching it, attach it only
 * when asked, and then hand the root to bind. bind checks the ids one after another and constructs
 * the object only after all of them resolve. The first absent id stops the checks and is reported
 * by name in the thrown exception.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.messaging.R;

public final class ItemMyMessageInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgMessageDeleteOption;

  /**
   * Typed as AppCompatTextView, so the layout must declare a text view under imgMessageExpired; an
   * image view there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView imgMessageExpired;

  @NonNull
  public final AppCompatImageView imgUnread;

  @NonNull
  public final ConstraintLayout layoutOption;

  /**
   * The same object as rootView, exposed publicly under the name root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvMessageDate;

  @NonNull
  public final AppCompatTextView tvMyMessageTitle;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemMyMessageInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgMessageDeleteOption,
      @NonNull AppCompatTextView imgMessageExpired, @NonNull AppCompatImageView imgUnread,
      @NonNull ConstraintLayout layoutOption, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvMessageDate, @NonNull AppCompatTextView tvMyMessageTitle) {
    this.rootView = rootView;
    this.imgMessageDeleteOption = imgMessageDeleteOption;
    this.imgMessageExpired = imgMessageExpired;
    this.imgUnread = imgUnread;
    this.layoutOption = layoutOption;
    this.root = root;
    this.tvMessageDate = tvMessageDate;
    this.tvMyMessageTitle = tvMyMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root has no layout params from a list container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root; the parent only supplies layout params unless
    // attachToParent is true, in which case parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_my_message_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageInboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the break leaves id naming the first absent view. For
    // example, if layoutOption is missing, the message names R.id.layoutOption and the date and
    // title are never checked.
    missingId: {
      id = R.id.imgMessageDeleteOption;
      AppCompatImageButton imgMessageDeleteOption = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageDeleteOption == null) {
        break missingId;
      }

      id = R.id.imgMessageExpired;
      AppCompatTextView imgMessageExpired = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageExpired == null) {
        break missingId;
      }

      id = R.id.imgUnread;
      AppCompatImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.layoutOption;
      ConstraintLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the item layout's root is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvMessageDate;
      AppCompatTextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMyMessageTitle;
      AppCompatTextView tvMyMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMessageTitle == null) {
        break missingId;
      }

      // rootView is passed both as the private root and, already cast, as the public root field.
      return new ItemMyMessageInboxBinding((ConstraintLayout) rootView, imgMessageDeleteOption,
          imgMessageExpired, imgUnread, layoutOption, root, tvMessageDate, tvMyMessageTitle);
    }
    // getResourceName gives the id's full resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
