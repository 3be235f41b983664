/*
 * Binds the text_header_with_background_drawable_delegate layout to a single title text view under
 * a ConstraintLayout root. The layout it inflates differs from the plain text header layout, but
 * it exposes the same one-field binding. inflate always ends in bind, and bind throws when title
 * cannot be found, so title is never null on a returned binding.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class TextHeaderWithBackgroundDrawableDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private TextHeaderWithBackgroundDrawableDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextHeaderWithBackgroundDrawableDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached view whose root layout attributes get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextHeaderWithBackgroundDrawableDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params here, and
    // attachToParent true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.text_header_with_background_drawable_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHeaderWithBackgroundDrawableDelegateBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so a missing title throws at once, with its resource name taken
    // from getResourceName.
    int id = R.id.title;
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a ConstraintLayout; any other type throws ClassCastException on this cast.
    return new TextHeaderWithBackgroundDrawableDelegateBinding((ConstraintLayout) rootView, title);
  }
}
