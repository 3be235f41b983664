/*
 * Binds the dialog_cancel_subscription_confirmation layout: a ScrollView root with an image, a
 * title, three description lines, and two buttons, cancel and nextButton. A caller obtains an
 * instance either from inflate, which inflates the layout and then calls bind, or from bind on an
 * already inflated tree. bind checks the required views one at a time in declaration order and
 * stops at the first missing one, so the public fields are always populated once construction
 * succeeds.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class DialogCancelSubscriptionConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton cancel;

  @NonNull
  public final AppCompatTextView descriptionLine1;

  @NonNull
  public final AppCompatTextView descriptionLine2;

  @NonNull
  public final AppCompatTextView descriptionLine3;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Reachable only from bind, so the non-null contract of the fields depends on bind's checks
   * rather than on any check here.
   */
  private DialogCancelSubscriptionConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton cancel, @NonNull AppCompatTextView descriptionLine1,
      @NonNull AppCompatTextView descriptionLine2, @NonNull AppCompatTextView descriptionLine3,
      @NonNull AppCompatImageView image, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.descriptionLine1 = descriptionLine1;
    this.descriptionLine2 = descriptionLine2;
    this.descriptionLine3 = descriptionLine3;
    this.image = image;
    this.nextButton = nextButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelSubscriptionConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; when attachToParent is true, the view
    // is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancel_subscription_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks a required id fails the same way as
    // a tree passed in directly.
    return bind(root);
  }

  @NonNull
  public static DialogCancelSubscriptionConfirmationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which id was absent.
    int id;
    missingId: {
      id = R.id.cancel;
      // The search covers the descendants of rootView; a view carrying this id that sits outside
      // that subtree is not found.
      AppCompatButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.descriptionLine1;
      AppCompatTextView descriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine1 == null) {
        break missingId;
      }

      id = R.id.descriptionLine2;
      AppCompatTextView descriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine2 == null) {
        break missingId;
      }

      id = R.id.descriptionLine3;
      AppCompatTextView descriptionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine3 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root view to be a ScrollView; a different root type throws ClassCastException
      // at this cast.
      return new DialogCancelSubscriptionConfirmationBinding((ScrollView) rootView, cancel,
          descriptionLine1, descriptionLine2, descriptionLine3, image, nextButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
