/*
 * Binds the item_space_delegate layout, whose root is its only bound view: the space field and
 * getRoot return the same object. inflate builds the view and hands it to bind, which does no id
 * lookup and no type cast, so any non-null View is accepted.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvenex.delegates.R;

public final class ItemSpaceDelegateBinding implements ViewBinding {
  /**
   * Typed as plain View, unlike the other bindings' ConstraintLayout roots, since no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View space;

  private ItemSpaceDelegateBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_space_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With nothing to look up, the only failure is a null rootView, which throws a
   * NullPointerException with the message "rootView".
   */
  @NonNull
  public static ItemSpaceDelegateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the space view; no child is searched for.
    View space = rootView;

    return new ItemSpaceDelegateBinding(rootView, space);
  }
}
