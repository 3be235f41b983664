/*
 * Wraps the coupon item layout, a ConstraintLayout root with nine required children, in one object
 * whose final fields hold direct references to those views. Callers get an instance from inflate,
 * which builds the view tree from the layout resource and hands it to bind, or from bind on a tree
 * they already inflated. bind resolves each child by id once, so later code reads the fields
 * instead of repeating lookups. It does not build a partial binding: an absent child raises a
 * NullPointerException naming that id.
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

/**
 * A view binding class for the XML layout file "item_horizontal_fika_coupon_item_delegate"
 */
public final class ItemHorizontalFikaCouponItemDelegateBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layoutHolder;

  /**
   * A card nested inside the root, unlike the main menu item layout, where the card is the root
   * itself.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final ConstraintLayout productImageHolder;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemHorizontalFikaCouponItemDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout imageContainer,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
      @NonNull MaterialCardView materialCardView, @NonNull AppCompatTextView outOfStock,
      @NonNull AppCompatTextView price, @NonNull ConstraintLayout productImageHolder,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.layoutHolder = layoutHolder;
    this.materialCardView = materialCardView;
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
  public static ItemHorizontalFikaCouponItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters against it, while
    // false keeps the root detached so it is added below only on request.
    View root = inflater.inflate(R.layout.item_horizontal_fika_coupon_item_delegate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalFikaCouponItemDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout attributes are not
    // turned into layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalFikaCouponItemDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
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

      id = R.id.productImageHolder;
      ConstraintLayout productImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (productImageHolder == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHorizontalFikaCouponItemDelegateBinding((ConstraintLayout) rootView,
          bottomContainer, imageContainer, imageView, layoutHolder, materialCardView, outOfStock,
          price, productImageHolder, title);
    }
    // Example: if price is absent, id still holds R.id.price from its assignment,
    // productImageHolder and title are not looked up, and the message ends with the resource name
    // of price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
