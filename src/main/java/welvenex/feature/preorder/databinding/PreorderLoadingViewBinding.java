/*
 * Inflates or binds the preorder_loading_view layout and exposes its Lottie animation view
 * together with its root container. bind needs only one lookup, since the holder field is the root
 * itself, and throws if the animation view cannot be found.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file R.layout.preorder_loading_view
 */
public final class PreorderLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Same object as rootView, so getRoot() and loadingHolder refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout loadingHolder;

  private PreorderLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout loadingHolder) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.loadingHolder = loadingHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreorderLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach set to false lets the inflater give the root parent's layout
   * params. addView then attaches it, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PreorderLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preorder_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // No lookup here: the root is the holder, so the only failure path is the missing animation
      // view.
      ConstraintLayout loadingHolder = (ConstraintLayout) rootView;

      return new PreorderLoadingViewBinding((ConstraintLayout) rootView, loadingAnimation,
          loadingHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
