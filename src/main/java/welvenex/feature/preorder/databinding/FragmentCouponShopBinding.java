/*
 * Gives typed access to the views of the fragment_coupon_shop layout, with fields for its
 * collapsing image header views, progress bar, toolbar and RecyclerView. inflate turns the layout
 * resource into views and always goes through bind. bind checks the nine required children one by
 * one before building the holder. If any of them is missing, bind throws a NullPointerException
 * naming the first absent id, so no half-filled binding is returned.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.couponshop.CollapsingImageLayout;

/**
 * View binding class for view R.layout.fragment_coupon_shop
 */
public final class FragmentCouponShopBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView avatar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final AppCompatButton btnFikaShop;

  @NonNull
  public final CollapsingImageLayout collapsingImageLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes only views that have already been checked; bind is its sole caller.
   */
  private FragmentCouponShopBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView avatar, @NonNull ImageView background, @NonNull AppCompatButton btnFikaShop, @NonNull CollapsingImageLayout collapsingImageLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView subtitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.btnFikaShop = btnFikaShop;
    this.collapsingImageLayout = collapsingImageLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with a null parent and no attaching, so the caller gets
    // a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_coupon_shop, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponShopBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the failure path can report the id that was being searched
    // for.
    int id;
    // Breaking out of this block on a null lookup is the only way to reach the exception below.
    missingId: {
      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnFikaShop;
      AppCompatButton btnFikaShop = ViewBindings.findChildViewById(rootView, id);
      if (btnFikaShop == null) {
        break missingId;
      }

      id = R.id.collapsingImageLayout;
      CollapsingImageLayout collapsingImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingImageLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout matches the type getRoot returns; a root of any other type
      // throws a ClassCastException.
      return new FragmentCouponShopBinding((CoordinatorLayout) rootView, avatar, background, btnFikaShop, collapsingImageLayout, progressBar, recyclerView, subtitle, title, toolbar);
    }
    // getResourceName returns the full package:type/entry name; with recyclerView missing, it ends
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

