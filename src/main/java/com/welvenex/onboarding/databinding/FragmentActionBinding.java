/*
 * Binds the action layout, whose root is a scroll view containing an image, a title, a message and
 * positive and negative buttons. Inflation builds the layout detached and optionally adds it to a
 * parent. bind then resolves the children by ID and assembles the binding, and any missing child
 * produces an exception naming its ID. The root is held twice, privately for getRoot and publicly
 * as rootView, and both point to the same NestedScrollView.
 */
package com.welvenex.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.onboarding.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentActionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final MaterialButton negativeAction;

  @NonNull
  public final MaterialButton positiveAction;

  /**
   * Same object as rootView_ and getRoot(), exposed as a typed public field alongside the other
   * views.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentActionBinding(@NonNull NestedScrollView rootView_,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView message,
      @NonNull MaterialButton negativeAction, @NonNull MaterialButton positiveAction,
      @NonNull NestedScrollView rootView, @NonNull AppCompatTextView title) {
    this.rootView_ = rootView_;
    this.image = image;
    this.message = message;
    this.negativeAction = negativeAction;
    this.positiveAction = positiveAction;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params only. attachToParent may be true only when parent
    // is non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeAction;
      MaterialButton negativeAction = ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positiveAction;
      MaterialButton positiveAction = ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException after the image, message and button lookups succeed but before title is
      // checked.
      NestedScrollView rootLayout = (NestedScrollView) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentActionBinding((NestedScrollView) rootView, image, message, negativeAction,
          positiveAction, rootLayout, title);
    }
    // A layout whose title is missing yields Missing required view with ID:
    // com.welvenex.onboarding:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
