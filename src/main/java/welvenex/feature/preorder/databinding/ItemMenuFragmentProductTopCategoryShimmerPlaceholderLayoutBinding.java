/*
 * Gives typed access to the views of a top-category shimmer placeholder layout whose root is the
 * Shimmer library's ShimmerFrameLayout. inflate builds the tree from the layout resource and
 * passes the root to bind. bind casts the root, then finds five required children in a fixed order
 * and throws on the first one that is absent. Only a fully resolved set of views reaches the
 * private constructor.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welvenex.feature.preorder.R;

public final class ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvProductCategoryName1;

  @NonNull
  public final TextView tvProductCategoryName2;

  @NonNull
  public final TextView tvProductCategoryName3;

  @NonNull
  public final TextView tvSearchView;

  @NonNull
  public final View viewDivider;

  private ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvProductCategoryName1, @NonNull TextView tvProductCategoryName2,
      @NonNull TextView tvProductCategoryName3, @NonNull TextView tvSearchView,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.tvProductCategoryName1 = tvProductCategoryName1;
    this.tvProductCategoryName2 = tvProductCategoryName2;
    this.tvProductCategoryName3 = tvProductCategoryName3;
    this.tvSearchView = tvSearchView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root is what is returned; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_menu_fragment_product_top_category_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any look-up, so a root of another type fails at once with
      // ClassCastException rather than with a missing-view message.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tvProductCategoryName1;
      TextView tvProductCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName1 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName2;
      TextView tvProductCategoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName2 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName3;
      TextView tvProductCategoryName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName3 == null) {
        break missingId;
      }

      id = R.id.tvSearchView;
      TextView tvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Every look-up succeeded if control gets here; the root is cast a second time for rootView,
      // giving the same object as shimmerLayout.
      return new ItemMenuFragmentProductTopCategoryShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView,
          shimmerLayout, tvProductCategoryName1, tvProductCategoryName2, tvProductCategoryName3,
          tvSearchView, viewDivider);
    }
    // id still holds the last ID assigned, which is the one that was not found; for example, after
    // a break at tvSearchView the message names the tvSearchView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
