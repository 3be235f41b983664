/*
 * Binds the profile loading layout, whose only bound view is the ConstraintLayout root, exposed
 * both through getRoot and as loadingHolder. bind looks up no children, so it fails only on a null
 * view or a top view of another type.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvenex.profile.R;

public final class ProfileLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes one cast for both arguments.
   */
  @NonNull
  public final ConstraintLayout loadingHolder;

  private ProfileLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingHolder) {
    this.rootView = rootView;
    this.loadingHolder = loadingHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView afterwards ensures that bind receives the loading view rather than the
    // parent.
    View root = inflater.inflate(R.layout.profile_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLoadingViewBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child IDs to look up; a null view fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout loadingHolder = (ConstraintLayout) rootView;

    return new ProfileLoadingViewBinding((ConstraintLayout) rootView, loadingHolder);
  }
}
