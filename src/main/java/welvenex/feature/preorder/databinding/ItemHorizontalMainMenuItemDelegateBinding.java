/*
 * Binds the main menu item layout, whose root is itself a MaterialCardView, to eight required
 * children such as the image, title, price and out-of-stock text. Instances come from inflate,
 * which inflates the layout resource and forwards to bind, or from bind on an existing tree. bind
 * finds each child by id in a fixed order and only then builds the object, so every field is set.
 * The first missing id ends the search with a NullPointerException that names it.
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
 * A view binding class for the XML layout file "item_horizontal_main_menu_item_delegate"
 */
public final class ItemHorizontalMainMenuItemDelegateBinding implements ViewBinding {
  /**
   * The card is the root here, so unlike the coupon item binding there is no separate card field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final AppCompatImageView imageView;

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

  /**
   * Private; the only way in is bind, which passes views it has already null-checked.
   */
  private ItemHorizontalMainMenuItemDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout imageContainer,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layoutHolder,
      @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView price,
      @NonNull ConstraintLayout productImageHolder, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalMainMenuItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned View is this item's card and not
    // the parent passed in.
    View root = inflater.inflate(R.layout.item_horizontal_main_menu_item_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalMainMenuItemDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the layout file are not applied as
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalMainMenuItemDelegateBinding bind(@NonNull View rootView) {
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

      // The cast targets MaterialCardView; a layout whose root is another class would fail here
      // after all the lookups succeeded.
      return new ItemHorizontalMainMenuItemDelegateBinding((MaterialCardView) rootView,
          bottomContainer, imageContainer, imageView, layoutHolder, outOfStock, price,
          productImageHolder, title);
    }
    // Example: if outOfStock is absent, id equals R.id.outOfStock, the remaining three lookups are
    // skipped, and the name of that id ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
