/*
 * Typed view references for the header_text_with_right_icon_delegate layout: the ConstraintLayout
 * root, the rightIV image and the titleHeader text. inflate creates the views and hands the root
 * to bind, which finds both children by id and wraps them. If either child is missing, bind throws
 * and no binding is made.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

/**
 * Binds R.layout.header_text_with_right_icon_delegate: a title with an icon at its end.
 */
public final class HeaderTextWithRightIconDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView rightIV;

  @NonNull
  public final AppCompatTextView titleHeader;

  private HeaderTextWithRightIconDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView rightIV, @NonNull AppCompatTextView titleHeader) {
    this.rootView = rootView;
    this.rightIV = rightIV;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTextWithRightIconDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTextWithRightIconDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when asked, so the returned binding
    // never wraps the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.header_text_with_right_icon_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTextWithRightIconDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, rightIV first and then titleHeader. id is reassigned
    // before each one, so when both views are missing the message names rightIV, the first one
    // checked.
    missingId: {
      id = R.id.rightIV;
      AppCompatImageView rightIV = ViewBindings.findChildViewById(rootView, id);
      if (rightIV == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      AppCompatTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new HeaderTextWithRightIconDelegateBinding((ConstraintLayout) rootView,
          rightIV, titleHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
