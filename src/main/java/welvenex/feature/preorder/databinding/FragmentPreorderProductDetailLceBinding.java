/*
 * Gives typed access to the views of the fragment_preorder_product_detail_lce layout, where a
 * collapsing app bar with a hero image, toolbar and out-of-stock label sits inside a
 * CoordinatorLayout under a ConstraintLayout root. Callers get an instance from inflate, which
 * builds the tree and calls bind, or by calling bind on a root they already have. bind checks each
 * required id in a fixed order, wraps the loading and out-of-stock sub-layouts with their own
 * bindings, and throws NullPointerException naming the first id that is absent. Every field is
 * final and set once by the private constructor.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.view.BasketButton;
import welvenex.feature.preorder.view.QuantityPickerView;

public final class FragmentPreorderProductDetailLceBinding implements ViewBinding {
  /**
   * This is the same object as rootLayout; getRoot exposes it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BasketButton basketButton;

  /**
   * Unlike the root, this CoordinatorLayout is a descendant found by id, so it is a different
   * object from rootLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView heroImage;

  /**
   * Holds the binding created from the loadingHolder view, not the view itself.
   */
  @NonNull
  public final PreorderLoadingViewBinding loadingHolder;

  @NonNull
  public final AppCompatTextView outOfStock;

  /**
   * Holds the binding created from the product_out_of_stock_message view, not the raw view.
   */
  @NonNull
  public final ProductOutOfStockMessageBinding productOutOfStockMessage;

  @NonNull
  public final QuantityPickerView quantityPickerView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind assigns the root view here instead of looking it up, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView shimmerLayoutRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentPreorderProductDetailLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BasketButton basketButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView heroImage,
      @NonNull PreorderLoadingViewBinding loadingHolder, @NonNull AppCompatTextView outOfStock,
      @NonNull ProductOutOfStockMessageBinding productOutOfStockMessage,
      @NonNull QuantityPickerView quantityPickerView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView shimmerLayoutRecyclerView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.basketButton = basketButton;
    this.coordinatorLayout = coordinatorLayout;
    this.heroImage = heroImage;
    this.loadingHolder = loadingHolder;
    this.outOfStock = outOfStock;
    this.productOutOfStockMessage = productOutOfStockMessage;
    this.quantityPickerView = quantityPickerView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.shimmerLayoutRecyclerView = shimmerLayoutRecyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreorderProductDetailLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent-derived layout params are applied to the
    // inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreorderProductDetailLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and passed
    // to bind. When a parent is given, the inflater still uses it to build layout params.
    View root = inflater.inflate(R.layout.fragment_preorder_product_detail_lce, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreorderProductDetailLceBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so leaving the labeled block keeps the id that
    // failed. For example, a missing hero_image stops the search there and is the id named in the
    // exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The constant must match the layout's resource name exactly. Several names here use
      // underscores, such as app_bar, hero_image and toolbar_layout, while their fields are
      // camelCase.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.basketButton;
      BasketButton basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      // Fetched as a plain View and null-checked before wrapping, so a missing holder produces the
      // missing-id exception instead of reaching the nested bind.
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      PreorderLoadingViewBinding binding_loadingHolder = PreorderLoadingViewBinding.bind(loadingHolder);

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.product_out_of_stock_message;
      View productOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (productOutOfStockMessage == null) {
        break missingId;
      }
      // The out-of-stock sub-layout is wrapped as soon as it is found, before quantity_picker_view
      // and the later ids are checked.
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

      // The root is cast rather than looked up. A root of any other type throws ClassCastException
      // here instead of the missing-view exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shimmerLayoutRecyclerView;
      RecyclerView shimmerLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the second cast of rootView fills the
      // private field with the same object as rootLayout.
      return new FragmentPreorderProductDetailLceBinding((ConstraintLayout) rootView, appBar,
          basketButton, coordinatorLayout, heroImage, binding_loadingHolder, outOfStock,
          binding_productOutOfStockMessage, quantityPickerView, recyclerView, rootLayout,
          shimmerLayoutRecyclerView, toolbar, toolbarLayout);
    }
    // Reached only through a break. The stored id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
