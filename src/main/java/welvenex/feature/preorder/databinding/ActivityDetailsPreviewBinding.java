/*
 * Binds a view tree inflated from R.layout.activity_details_preview whose root is a FrameLayout,
 * exposing that root as both getRoot and content. Inflation always goes through bind, so the cast
 * to FrameLayout is the only check the binding applies.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.activity_details_preview
 */
public final class ActivityDetailsPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the same FrameLayout instance as rootView.
   */
  @NonNull
  public final FrameLayout content;

  private ActivityDetailsPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent but does not attach the view; the branch below
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_details_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsPreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
    FrameLayout content = (FrameLayout) rootView;

    return new ActivityDetailsPreviewBinding((FrameLayout) rootView, content);
  }
}
