/*
 * Binds the item_sub_menu_item_delegate layout, whose root is a MaterialCardView holding five
 * required children: an AppCompatImageView, a ConstraintLayout and three AppCompatTextViews.
 * inflate builds the tree and hands it to bind. bind looks each child up by id in a fixed order
 * and only then calls the private constructor, so every public field is non-null. Here
 * layoutHolder is a looked-up child, not the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ItemSubMenuItemDelegateBinding implements ViewBinding {
  /**
   * getRoot exposes this typed as MaterialCardView, so card methods are reachable without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so bind is the only caller.
   */
  private ItemSubMenuItemDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
      @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutHolder = layoutHolder;
    this.outOfStock = outOfStock;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubMenuItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubMenuItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.item_sub_menu_item_delegate, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubMenuItemDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id follows each lookup, so the error after the block can name whichever view was missing.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      ConstraintLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Id names such as title and price also appear in other layouts; each lookup searches only
      // under this rootView, so they do not collide.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The MaterialCardView cast runs last, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new ItemSubMenuItemDelegateBinding((MaterialCardView) rootView, imageView, layoutHolder,
          outOfStock, price, title);
    }
    // Example: with every child present except price, the lookups for imageView, layoutHolder and
    // outOfStock pass, id is R.id.price, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
