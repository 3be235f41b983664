/*
 * Binds the item_viewpager_empty_delegate layout, exposing an ImageView and a TextView found under
 * the emptystate ids. inflate builds the layout and passes its root to bind. bind looks the two
 * children up in order and throws on the first missing one instead of building a partial instance.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemViewpagerEmptyDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptystateBackground;

  @NonNull
  public final TextView emptystateText;

  private ItemViewpagerEmptyDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptystateBackground, @NonNull TextView emptystateText) {
    this.rootView = rootView;
    this.emptystateBackground = emptystateBackground;
    this.emptystateText = emptystateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result is not attached anywhere, and the
   * inflater has no parent to build the root's layout params from.
   */
  @NonNull
  public static ItemViewpagerEmptyDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerEmptyDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, it
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_viewpager_empty_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerEmptyDelegateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // If both ids are missing, id is still R.id.emptystate_background when the block breaks, so
    // only the background is named.
    missingId: {
      id = R.id.emptystate_background;
      // findChildViewById is generic, so the assignment casts its result: a view with this id that
      // is not an ImageView throws ClassCastException here instead of being reported as missing.
      ImageView emptystateBackground = ViewBindings.findChildViewById(rootView, id);
      if (emptystateBackground == null) {
        break missingId;
      }

      id = R.id.emptystate_text;
      TextView emptystateText = ViewBindings.findChildViewById(rootView, id);
      if (emptystateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new ItemViewpagerEmptyDelegateBinding((ConstraintLayout) rootView,
          emptystateBackground, emptystateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
