/*
 * Gives typed access to the views of the fragment_preorder_lce layout. Three sub-layouts (loading,
 * out-of-stock message and toolbar) are held as their own binding objects rather than as raw
 * views. inflate builds the view tree and then calls bind; bind can also be called on a root
 * inflated elsewhere. bind resolves each id in turn under the root, wraps the three sub-layout
 * views with their binding classes as it goes, and throws NullPointerException naming the first id
 * it cannot find. All fields are final and set once, so the object reflects the tree as it was
 * when bind ran.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhSubmenuToolbarBinding;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.view.BasketButton;
import welvenex.feature.preorder.view.QuantityPickerView;

public final class FragmentPreorderLceBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BasketButton basketButton;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout categorySelectionContainer;

  @NonNull
  public final RecyclerView categoryShimmerRecyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final View highlighterView;

  @NonNull
  public final ConstraintLayout lceContent;

  /**
   * Holds the binding built from the loadingHolder view, not the view itself.
   */
  @NonNull
  public final PreorderLoadingViewBinding loadingHolder;

  /**
   * Holds the binding built from the product_out_of_stock_message view, not the view itself.
   */
  @NonNull
  public final ProductOutOfStockMessageBinding productOutOfStockMessage;

  @NonNull
  public final QuantityPickerView quantityPickerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view is not a child. bind assigns the root view itself here, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final View searchResultsBG;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final RecyclerView shimmerLayoutRecyclerView;

  /**
   * Holds a LayoutEhSubmenuToolbarBinding built from the toolbarHolder view, so the toolbar's
   * inner views are reached through that binding.
   */
  @NonNull
  public final LayoutEhSubmenuToolbarBinding toolbarHolder;

  private FragmentPreorderLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BasketButton basketButton, @NonNull RecyclerView categoryRecyclerView,
      @NonNull ConstraintLayout categorySelectionContainer,
      @NonNull RecyclerView categoryShimmerRecyclerView, @NonNull View divider,
      @NonNull View highlighterView, @NonNull ConstraintLayout lceContent,
      @NonNull PreorderLoadingViewBinding loadingHolder,
      @NonNull ProductOutOfStockMessageBinding productOutOfStockMessage,
      @NonNull QuantityPickerView quantityPickerView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView searchResults,
      @NonNull View searchResultsBG, @NonNull ImageView searchView,
      @NonNull RecyclerView shimmerLayoutRecyclerView,
      @NonNull LayoutEhSubmenuToolbarBinding toolbarHolder) {
    this.rootView = rootView;
    this.basketButton = basketButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categorySelectionContainer = categorySelectionContainer;
    this.categoryShimmerRecyclerView = categoryShimmerRecyclerView;
    this.divider = divider;
    this.highlighterView = highlighterView;
    this.lceContent = lceContent;
    this.loadingHolder = loadingHolder;
    this.productOutOfStockMessage = productOutOfStockMessage;
    this.quantityPickerView = quantityPickerView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchResults = searchResults;
    this.searchResultsBG = searchResultsBG;
    this.searchView = searchView;
    this.shimmerLayoutRecyclerView = shimmerLayoutRecyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to derive layout
    // params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so that inflate returns the inflated
    // root rather than the parent. Passing parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_preorder_lce, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderLceBinding bind(@NonNull View rootView) {
    // Every step stores the id before its lookup. When a lookup fails and the labeled block is
    // left, id identifies the missing view; for example, a missing searchView leaves id equal to
    // R.id.searchView.
    int id;
    missingId: {
      id = R.id.basketButton;
      // The lookups search under rootView in a fixed order and stop at the first null.
      BasketButton basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.categorySelectionContainer;
      ConstraintLayout categorySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectionContainer == null) {
        break missingId;
      }

      id = R.id.categoryShimmerRecyclerView;
      RecyclerView categoryShimmerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryShimmerRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.highlighterView;
      View highlighterView = ViewBindings.findChildViewById(rootView, id);
      if (highlighterView == null) {
        break missingId;
      }

      id = R.id.lce_content;
      ConstraintLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      // Looked up as a plain View, because the field stores a binding wrapped around it. The null
      // check must come before the wrap, so a missing holder is reported by id instead of being
      // handed to bind.
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      // The wrapper is built as soon as its view is found, before any later id is checked.
      PreorderLoadingViewBinding binding_loadingHolder = PreorderLoadingViewBinding.bind(loadingHolder);

      id = R.id.product_out_of_stock_message;
      View productOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (productOutOfStockMessage == null) {
        break missingId;
      }
      // Wrapped in the same way as loadingHolder: the view is found first, then replaced in the
      // field by its binding.
      ProductOutOfStockMessageBinding binding_productOutOfStockMessage = ProductOutOfStockMessageBinding.bind(productOutOfStockMessage);

      id = R.id.quantity_picker_view;
      QuantityPickerView quantityPickerView = ViewBindings.findChildViewById(rootView, id);
      if (quantityPickerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is rootLayout, so it is cast rather than searched for. A root that is not
      // a ConstraintLayout fails with ClassCastException, not with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.searchResults;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.searchResultsBG;
      View searchResultsBG = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsBG == null) {
        break missingId;
      }

      id = R.id.searchView;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutRecyclerView;
      RecyclerView shimmerLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The toolbar sub-layout is wrapped last, after all sixteen lookups have passed.
      LayoutEhSubmenuToolbarBinding binding_toolbarHolder = LayoutEhSubmenuToolbarBinding.bind(toolbarHolder);

      // The root is cast a second time for the private rootView field, which therefore refers to
      // the same object as rootLayout.
      return new FragmentPreorderLceBinding((ConstraintLayout) rootView, basketButton,
          categoryRecyclerView, categorySelectionContainer, categoryShimmerRecyclerView, divider,
          highlighterView, lceContent, binding_loadingHolder, binding_productOutOfStockMessage,
          quantityPickerView, recyclerView, rootLayout, searchResults, searchResultsBG, searchView,
          shimmerLayoutRecyclerView, binding_toolbarHolder);
    }
    // Reached only through a break. getResourceName converts the stored id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
