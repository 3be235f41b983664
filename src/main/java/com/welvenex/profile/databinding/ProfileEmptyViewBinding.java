/*
 * Binds the profile empty state layout: a ConstraintLayout root with top and bottom dividers, an
 * image and a label. The inflate overloads inflate it and call bind. bind finds the four children
 * by ID and keeps the root itself as root. It returns a holder of final references, or throws,
 * naming the first ID not found.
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

public final class ProfileEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view carrying R.id.dividerBottom satisfies the lookup whatever its
   * class.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The same instance as rootView, filled from the one cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private ProfileEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView label, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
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
  public static ProfileEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is returned detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, so bind gets
    // the empty view itself.
    View root = inflater.inflate(R.layout.profile_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run dividerBottom, dividerTop, imageView, label. For example, with only the label
    // missing, the first three succeed and id is R.id.label at the break.
    missingId: {
      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is the top view itself, so it is cast rather than searched for; a
      // non-ConstraintLayout top view throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ProfileEmptyViewBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          imageView, label, root);
    }
    // id still holds the ID whose search failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
