/*
 * Binds the text_header_delegate layout to its single title text view under a ConstraintLayout
 * root. inflate inflates the layout and passes the root to bind, and bind throws if the title
 * child is absent, so a returned binding always has a non-null title.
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

public final class TextHeaderDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  private TextHeaderDelegateBinding(@NonNull ConstraintLayout rootView,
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
  public static TextHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no parent layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means attaching happens only through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_header_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextHeaderDelegateBinding bind(@NonNull View rootView) {
    // With only one child, a direct throw takes the place of a labeled block; the message still
    // resolves the ID to its resource name through getResources.
    int id = R.id.title;
    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new TextHeaderDelegateBinding((ConstraintLayout) rootView, title);
  }
}
