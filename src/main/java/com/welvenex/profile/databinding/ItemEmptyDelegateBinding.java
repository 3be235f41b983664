/*
 * Ties the empty-state row, an image and a label inside a root ConstraintLayout, to typed fields.
 * inflate builds the layout and passes its root to bind. bind looks up the image and the label by
 * id and exposes the outer view both through getRoot and through the public root field.
 */
package com.welvenex.profile.databinding;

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

import com.welvenex.profile.R;

public final class ItemEmptyDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemEmptyDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.label = label;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent LayoutParams on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row because attach is false; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_empty_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      // Looked up before label, so if both are missing the message names imageView.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is left as R.id.label. It throws ClassCastException on a root
      // that is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEmptyDelegateBinding((ConstraintLayout) rootView, imageView, label, root);
    }
    // Example: when imageView resolves and label does not, the message ends with label's
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
