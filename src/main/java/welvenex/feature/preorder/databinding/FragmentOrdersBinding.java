/*
 * Gives typed access to the views of the fragment_orders layout, so callers don't have to look
 * them up again. A caller either inflates the layout through one of the two inflate methods or
 * passes an already-inflated root to bind. Both paths end in bind, which finds every required
 * child by id and throws on the first one it cannot find. The resulting object never changes: the
 * private constructor sets each field once, and getRoot returns the CoordinatorLayout at the top
 * of the tree.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welvenex.feature.preorder.R;

public final class FragmentOrdersBinding implements ViewBinding {
  /**
   * This is the same object as layoutHolder, because bind passes the root view for both; getRoot
   * hands it out typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ConstraintLayout csrError;

  @NonNull
  public final AppCompatImageView csrErrorImage;

  @NonNull
  public final ConstraintLayout csrHolder;

  @NonNull
  public final ConstraintLayout emptyHolder;

  @NonNull
  public final ConstraintLayout errorHolder;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatImageView image;

  /**
   * This view is not found by a child lookup. bind assigns the root view itself, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout layoutHolder;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tint;

  private FragmentOrdersBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout csrError, @NonNull AppCompatImageView csrErrorImage,
      @NonNull ConstraintLayout csrHolder, @NonNull ConstraintLayout emptyHolder,
      @NonNull ConstraintLayout errorHolder, @NonNull AppCompatImageView errorImage,
      @NonNull AppCompatImageView image, @NonNull CoordinatorLayout layoutHolder,
      @NonNull LottieAnimationView loadingAnimation, @NonNull ConstraintLayout loadingHolder,
      @NonNull RecyclerView recyclerView, @NonNull View tint) {
    this.rootView = rootView;
    this.close = close;
    this.csrError = csrError;
    this.csrErrorImage = csrErrorImage;
    this.csrHolder = csrHolder;
    this.emptyHolder = emptyHolder;
    this.errorHolder = errorHolder;
    this.errorImage = errorImage;
    this.image = image;
    this.layoutHolder = layoutHolder;
    this.loadingAnimation = loadingAnimation;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
    this.tint = tint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to build layout
    // params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. Passing parent still
    // lets the inflater build matching layout params. Adding the view separately below means
    // inflate returns the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup. When a lookup fails and the labeled block is
    // left, id still holds the id that was missing. For example, if csrError is absent, no later
    // lookups run and the exception names csrError.
    int id;
    missingId: {
      id = R.id.close;
      // The lookups search under rootView in a fixed order and stop at the first null, so only one
      // missing id is ever reported.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.csrError;
      ConstraintLayout csrError = ViewBindings.findChildViewById(rootView, id);
      if (csrError == null) {
        break missingId;
      }

      id = R.id.csrErrorImage;
      AppCompatImageView csrErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (csrErrorImage == null) {
        break missingId;
      }

      id = R.id.csrHolder;
      ConstraintLayout csrHolder = ViewBindings.findChildViewById(rootView, id);
      if (csrHolder == null) {
        break missingId;
      }

      id = R.id.emptyHolder;
      ConstraintLayout emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }

      id = R.id.errorHolder;
      ConstraintLayout errorHolder = ViewBindings.findChildViewById(rootView, id);
      if (errorHolder == null) {
        break missingId;
      }

      id = R.id.errorImage;
      AppCompatImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself is layoutHolder, so it is cast instead of searched for. A root that is not
      // a CoordinatorLayout fails here with ClassCastException rather than with the missing-view
      // message.
      CoordinatorLayout layoutHolder = (CoordinatorLayout) rootView;

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tint;
      View tint = ViewBindings.findChildViewById(rootView, id);
      if (tint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed and the cast above has passed.
      return new FragmentOrdersBinding((CoordinatorLayout) rootView, close, csrError, csrErrorImage,
          csrHolder, emptyHolder, errorHolder, errorImage, image, layoutHolder, loadingAnimation,
          loadingHolder, recyclerView, tint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
