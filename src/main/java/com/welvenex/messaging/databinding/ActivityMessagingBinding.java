/*
 * Binds the messaging screen layout R.layout.activity_messaging, whose only exposed view is its
 * ConstraintLayout root, available as both getRoot() and content. No children are looked up, so
 * bind only checks for null and casts.
 */
package com.welvenex.messaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvenex.messaging.R;

public final class ActivityMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  private ActivityMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only informs layout params; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the only explicit check,
    // and a non-ConstraintLayout root throws ClassCastException on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout root = (ConstraintLayout) rootView;
    return new ActivityMessagingBinding((ConstraintLayout) rootView, root);
  }
}
