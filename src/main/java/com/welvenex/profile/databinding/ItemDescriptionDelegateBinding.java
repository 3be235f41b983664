/*
 * Ties a row holding a single description text inside a root ConstraintLayout to typed fields.
 * inflate creates the layout and passes its root to bind. With only one required child, bind
 * checks that child directly instead of carrying the missing id through a labelled block.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemDescriptionDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * The same object as rootView, under a public field name.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemDescriptionDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.description = description;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_description_delegate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionDelegateBinding bind(@NonNull View rootView) {
    AppCompatTextView description = ViewBindings.findChildViewById(rootView, R.id.description);
    if (description == null) {
      // The only required lookup, so a failed bind always names R.id.description.
      String missingId = rootView.getResources().getResourceName(R.id.description);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is made: the row's outer view is the root, so a cast is enough. It throws
    // ClassCastException if the layout's root is not a ConstraintLayout.
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new ItemDescriptionDelegateBinding((ConstraintLayout) rootView, description, root);
  }
}
