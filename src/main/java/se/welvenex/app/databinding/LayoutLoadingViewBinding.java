/*
 * Binds the loading layout, whose only bound view is its root: inflate creates
 * layout_loading_view, optionally attaches it to a parent, and bind wraps it with no child
 * lookups.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import se.welvenex.app.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingHolder;

  private LayoutLoadingViewBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test gives a null
    // argument a NullPointerException with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingHolder is the root itself, cast rather than looked up, so both fields refer to the
    // same ConstraintLayout. A root of another type throws ClassCastException here.
    ConstraintLayout loadingHolder = (ConstraintLayout) rootView;

    return new LayoutLoadingViewBinding((ConstraintLayout) rootView, loadingHolder);
  }
}
