/*
 * Binds the product_details_icon_item layout, whose ConstraintLayout root holds an ImageView, a
 * MaterialCardView, three AppCompatTextViews and a nested ConstraintLayout. The inflate overloads
 * produce the view tree and pass it to bind. bind is the single place where ids are resolved, and
 * every field is final, so the references stay fixed once bind has built the instance.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import welvenex.feature.preorder.R;

public final class ProductDetailsIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final MaterialCardView itemIconFrame;

  @NonNull
  public final AppCompatTextView itemLabel;

  @NonNull
  public final AppCompatTextView itemOutOfStock;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * Private: instances come only from bind, so every field is non-null by the checks made there.
   */
  private ProductDetailsIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIcon, @NonNull MaterialCardView itemIconFrame,
      @NonNull AppCompatTextView itemLabel, @NonNull AppCompatTextView itemOutOfStock,
      @NonNull AppCompatTextView itemTitle, @NonNull ConstraintLayout loadingHolder) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemIconFrame = itemIconFrame;
    this.itemLabel = itemLabel;
    this.itemOutOfStock = itemOutOfStock;
    this.itemTitle = itemTitle;
    this.loadingHolder = loadingHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root;
    // false keeps the view detached until the explicit addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.product_details_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsIconItemBinding bind(@NonNull View rootView) {
    // Records the id of the current lookup; the six lookups run in a fixed order, and the first
    // failure stops the rest.
    int id;
    missingId: {

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_icon_frame;
      MaterialCardView itemIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemIconFrame == null) {
        break missingId;
      }

      id = R.id.item_label;
      AppCompatTextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_out_of_stock;
      AppCompatTextView itemOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (itemOutOfStock == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in a
      // ClassCastException here rather than the missing-view error below.
      return new ProductDetailsIconItemBinding((ConstraintLayout) rootView, itemIcon, itemIconFrame,
          itemLabel, itemOutOfStock, itemTitle, loadingHolder);
    }
    // Reached only through a break. Example: if item_label is absent, the lookups of item_icon and
    // item_icon_frame have already succeeded, id equals R.id.item_label, and getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
