/*
 * Gives typed access to the views of an item_latest_order_delegate entry: two images, three text
 * views and a plain border view. inflate builds the entry and passes the root to bind. bind
 * resolves the six required children by id in order and stops at the first gap with a
 * NullPointerException carrying that resource's name.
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

import welvenex.feature.preorder.R;

/**
 * View binding class for view R.layout.item_latest_order_delegate
 */
public final class ItemLatestOrderDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addToOrder;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivLatestOrderBorder;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView title;

  private ItemLatestOrderDelegateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addToOrder, @NonNull AppCompatTextView description, @NonNull AppCompatImageView image, @NonNull View ivLatestOrderBorder, @NonNull AppCompatTextView price, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addToOrder = addToOrder;
    this.description = description;
    this.image = image;
    this.ivLatestOrderBorder = ivLatestOrderBorder;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestOrderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestOrderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the result of inflate as the entry root, which bind searches and
    // casts.
    View root = inflater.inflate(R.layout.item_latest_order_delegate, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent as true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestOrderDelegateBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.addToOrder;
      AppCompatImageView addToOrder = ViewBindings.findChildViewById(rootView, id);
      if (addToOrder == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivLatestOrderBorder;
      // Looked up as a plain View, so any view type with this id is accepted.
      View ivLatestOrderBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestOrderBorder == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with a ClassCastException if the layout's top view has
      // another type.
      return new ItemLatestOrderDelegateBinding((ConstraintLayout) rootView, addToOrder, description, image, ivLatestOrderBorder, price, title);
    }
    // For example, a missing price gives a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

