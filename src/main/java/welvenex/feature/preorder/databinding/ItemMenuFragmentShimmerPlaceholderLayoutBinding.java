/*
 * Wraps a menu shimmer placeholder layout whose root ShimmerFrameLayout is the only view it
 * exposes. inflate builds the tree from the layout resource, and bind wraps the root without
 * searching for any children, so no missing-view error can occur here; a root of another type
 * fails the cast instead.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import welvenex.feature.preorder.R;

public final class ItemMenuFragmentShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemMenuFragmentShimmerPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFragmentShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFragmentShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_fragment_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFragmentShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Needed because a Java cast of null succeeds, so without this guard a null root would give a
    // binding whose fields are both null; the message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    // rootView and shimmerLayout are the same object.
    return new ItemMenuFragmentShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView, shimmerLayout);
  }
}
