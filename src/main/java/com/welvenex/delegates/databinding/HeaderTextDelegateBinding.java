/*
 * Typed view references for the header_text_delegate layout: the ConstraintLayout root, kept in
 * two fields, and the titleHeader text view. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and then calls bind. bind checks for titleHeader and either
 * builds the binding or throws an exception naming the missing id.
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

/**
 * Binds R.layout.header_text_delegate. The root carries the id rootView, so the root is also the public
 * rootView field and getRoot reads the private rootView_.
 */
public final class HeaderTextDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleHeader;

  private HeaderTextDelegateBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleHeader) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HeaderTextDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTextDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and the view is added by hand below, so
    // getRoot is always the inflated root.
    View root = inflater.inflate(R.layout.header_text_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTextDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only titleHeader is searched for. The root that carries the rootView id is taken from the
      // argument itself, because the child search looks below the root and never at the root.
      id = R.id.titleHeader;
      AppCompatTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // rootView2 is the same object as rootView, so both constructor arguments, and both fields,
      // hold one view.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new HeaderTextDelegateBinding((ConstraintLayout) rootView, rootView2, titleHeader);
    }
    // getResourceName gives the full package:id/entry name, which makes the exception message
    // identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
