/*
 * Gives typed access to the listview delegate layout: a ConstraintLayout root holding a category
 * title, an image view, a plain View and two RecyclerViews. Instances come from inflate or bind.
 * inflate creates the tree from the layout resource and forwards it, and bind resolves the five
 * children in declaration order before calling the private constructor. A single missing child
 * aborts the whole binding with a NullPointerException, so an instance is built only after all
 * five are found.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the XML layout file "item_horizontal_listview_delegate"
 */
public final class ItemHorizontalListviewDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavigateToProductCategoryScreen;

  /**
   * Two separate RecyclerViews are bound; they share no state through this class, and each must be
   * configured on its own.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewProductCategories;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  /**
   * Typed as plain View, so the lookup accepts any view class under that id and callers get no
   * subclass methods from it.
   */
  @NonNull
  public final View viewNavigateToProductCategory;

  private ItemHorizontalListviewDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNavigateToProductCategoryScreen,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewProductCategories,
      @NonNull AppCompatTextView tvProductCategory,
      @NonNull View viewNavigateToProductCategory) {
    this.rootView = rootView;
    this.ivNavigateToProductCategoryScreen = ivNavigateToProductCategoryScreen;
    this.recyclerView = recyclerView;
    this.recyclerViewProductCategories = recyclerViewProductCategories;
    this.tvProductCategory = tvProductCategory;
    this.viewNavigateToProductCategory = viewNavigateToProductCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListviewDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here, because inflating with attach set to true would
    // return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_horizontal_listview_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListviewDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which skips the addView branch entirely.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListviewDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivNavigateToProductCategoryScreen;
      AppCompatImageView ivNavigateToProductCategoryScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigateToProductCategoryScreen == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductCategories;
      RecyclerView recyclerViewProductCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductCategories == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      AppCompatTextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.viewNavigateToProductCategory;
      View viewNavigateToProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigateToProductCategory == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast fixes getRoot's return type
      // to ConstraintLayout.
      return new ItemHorizontalListviewDelegateBinding((ConstraintLayout) rootView,
          ivNavigateToProductCategoryScreen, recyclerView, recyclerViewProductCategories,
          tvProductCategory, viewNavigateToProductCategory);
    }
    // Example: with the image view present but recyclerView absent, the block breaks on the second
    // check and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
