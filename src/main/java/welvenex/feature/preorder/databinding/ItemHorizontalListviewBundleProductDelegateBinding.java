/*
 * Holds references into the bundle product row layout: a ConstraintLayout root with a RecyclerView
 * and a category text view. inflate creates the views from the layout resource and delegates to
 * bind, and bind may also be called on a tree inflated elsewhere. Both children are required, and
 * the lookup stops at the first absent one, reporting its resource name in a NullPointerException.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the XML layout file "item_horizontal_listview_bundle_product_delegate"
 */
public final class ItemHorizontalListviewBundleProductDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list inside the row; this class stores the view but assigns it no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView bundleProductRowRecyclerView;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  private ItemHorizontalListviewBundleProductDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bundleProductRowRecyclerView,
      @NonNull AppCompatTextView tvProductCategory) {
    this.rootView = rootView;
    this.bundleProductRowRecyclerView = bundleProductRowRecyclerView;
    this.tvProductCategory = tvProductCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListviewBundleProductDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_listview_bundle_product_delegate, parent, false);
    if (attachToParent) {
      // Runs after inflation with attach set to false, so the root is added at most once and bind
      // still gets the row root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListviewBundleProductDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Overload for callers with no container; the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListviewBundleProductDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bundleProductRowRecyclerView;
      RecyclerView bundleProductRowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bundleProductRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      AppCompatTextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      return new ItemHorizontalListviewBundleProductDelegateBinding((ConstraintLayout) rootView,
          bundleProductRowRecyclerView, tvProductCategory);
    }
    // The name lookup and the throw are reached only through a break, because a successful pass
    // returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
