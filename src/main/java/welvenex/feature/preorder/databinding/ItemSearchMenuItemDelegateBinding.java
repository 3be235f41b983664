/*
 * Binds the item_search_menu_item_delegate layout into typed fields: a plain View, a
 * MaterialCardView, an AppCompatImageView, three AppCompatTextViews and two ConstraintLayouts.
 * inflate builds the tree and calls bind. bind looks up each child by id, stopping at the first
 * one missing, and passes them with the root to the private constructor. The layoutHolder field is
 * not a child but the ConstraintLayout root itself, so rootView and layoutHolder are the same
 * reference.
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

public final class ItemSearchMenuItemDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so a view of any class with the endDivider id satisfies the lookup.
   */
  @NonNull
  public final View endDivider;

  /**
   * imageContainer and imageView are each looked up from the root; bind does not check that one is
   * nested in the other.
   */
  @NonNull
  public final MaterialCardView imageContainer;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as rootView; it is filled by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ConstraintLayout productImageHolder;

  @NonNull
  public final AppCompatTextView title;

  private ItemSearchMenuItemDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endDivider, @NonNull MaterialCardView imageContainer,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
      @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView price,
      @NonNull ConstraintLayout productImageHolder, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.layoutHolder = layoutHolder;
    this.outOfStock = outOfStock;
    this.price = price;
    this.productImageHolder = productImageHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMenuItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMenuItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below, not by the inflater, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_menu_item_delegate, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMenuItemDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the current lookup, so after a break it names the child that was not found.
      id = R.id.endDivider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.imageView; this cast can fail only with
      // ClassCastException, never with the missing-view error.
      ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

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

      id = R.id.productImageHolder;
      // Typed as ConstraintLayout, so a view of another class with this id throws
      // ClassCastException.
      ConstraintLayout productImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (productImageHolder == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSearchMenuItemDelegateBinding((ConstraintLayout) rootView, endDivider,
          imageContainer, imageView, layoutHolder, outOfStock, price, productImageHolder, title);
    }
    // Example: if productImageHolder is absent, the lookups for endDivider, imageContainer,
    // imageView, outOfStock and price pass. The message then names productImageHolder, and title
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
