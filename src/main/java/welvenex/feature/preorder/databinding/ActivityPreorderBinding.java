/*
 * Binds a view tree inflated from R.layout.activity_preorder whose root is a ConstraintLayout,
 * exposing it as both the binding root and content. Inflation through either overload ends in
 * bind, which null-checks the view and casts it before building the instance.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.activity_preorder
 */
public final class ActivityPreorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the identical ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  private ActivityPreorderBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPreorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at this point; the view is added to it below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreorderBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop null at runtime, so the check gives a clear message
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout content = (ConstraintLayout) rootView;

    return new ActivityPreorderBinding((ConstraintLayout) rootView, content);
  }
}
