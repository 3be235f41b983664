/*
 * Holds the views of one item_horizontal_product_bundle_delegate row: a card, an inner constraint
 * layout, two images, an out-of-stock label and a title. inflate creates the row from the layout
 * resource and hands the root to bind. bind looks up the six required children by id and builds
 * the holder only when every one of them is found. The first missing id ends the lookup with a
 * NullPointerException naming it.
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
 * View binding class for view R.layout.item_horizontal_product_bundle_delegate
 */
public final class ItemHorizontalProductBundleDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final MaterialCardView mcvParent;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private ItemHorizontalProductBundleDelegateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivSelected, @NonNull ConstraintLayout layoutHolder, @NonNull MaterialCardView mcvParent, @NonNull AppCompatTextView outOfStock, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivSelected = ivSelected;
    this.layoutHolder = layoutHolder;
    this.mcvParent = mcvParent;
    this.outOfStock = outOfStock;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalProductBundleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, because there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalProductBundleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row's own root for bind to search.
    View root = inflater.inflate(R.layout.item_horizontal_product_bundle_delegate, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalProductBundleDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here, so the constructor below runs only when all six views are
    // found.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      ConstraintLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.mcvParent;
      MaterialCardView mcvParent = ViewBindings.findChildViewById(rootView, id);
      if (mcvParent == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, the type getRoot promises; any other root type fails
      // with a ClassCastException.
      return new ItemHorizontalProductBundleDelegateBinding((ConstraintLayout) rootView, imageView, ivSelected, layoutHolder, mcvParent, outOfStock, title);
    }
    // With ivSelected absent, for example, the message ends in id/ivSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

