/*
 * Holds typed references to the views of the fragment_bundle_product_detail layout, with the
 * nested out-of-stock message block wrapped in its own ProductOutOfStockMessageBinding. The
 * inflate methods build the view tree and hand its root to bind. bind looks up each required child
 * by id in turn and builds the holder only once all of them are found. The first missing id ends
 * the lookup with a NullPointerException naming that resource, so a layout that drops or renames a
 * view fails here rather than later.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.databinding.ProductOutOfStockMessageBinding;

/**
 * View binding class for view R.layout.fragment_bundle_product_detail
 */
public final class FragmentBundleProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton basketButton;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final ProductOutOfStockMessageBinding productOutOfStockMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentBundleProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull MaterialButton basketButton, @NonNull ImageView heroImage, @NonNull AppCompatTextView outOfStock, @NonNull ProductOutOfStockMessageBinding productOutOfStockMessage, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.basketButton = basketButton;
    this.heroImage = heroImage;
    this.outOfStock = outOfStock;
    this.productOutOfStockMessage = productOutOfStockMessage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, because there is
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. Attaching, when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_bundle_product_detail, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleProductDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.basketButton;
      MaterialButton basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.productOutOfStockMessage;
      // The included block is found as a plain View and then handed to its own binding's bind
      // method.
      View productOutOfStockMessage = ViewBindings.findChildViewById(rootView, id);
      if (productOutOfStockMessage == null) {
        break missingId;
      }
      ProductOutOfStockMessageBinding binding_productOutOfStockMessage = ProductOutOfStockMessageBinding.bind(productOutOfStockMessage);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view has another type fails
      // here with a ClassCastException.
      return new FragmentBundleProductDetailBinding((ConstraintLayout) rootView, appBar, basketButton, heroImage, outOfStock, binding_productOutOfStockMessage, recyclerView, toolbar, toolbarLayout);
    }
    // For example, if hero_image is absent, the message ends in the resource name in
    // package:type/entry form, that is id/hero_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

