/*
 * Binds the item_horizontal_list_delegate layout to its root ConstraintLayout, a CardView and one
 * text view. inflate builds the tree and hands its root to bind. bind finds both children by id
 * and throws on the first one that is absent, so both public fields are non-null once an instance
 * exists.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemHorizontalListDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGiftImage;

  @NonNull
  public final AppCompatTextView tvProductCategoryName;

  private ItemHorizontalListDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvGiftImage, @NonNull AppCompatTextView tvProductCategoryName) {
    this.rootView = rootView;
    this.cvGiftImage = cvGiftImage;
    this.tvProductCategoryName = tvProductCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this root, not the parent; addView then attaches
    // it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_horizontal_list_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cvGiftImage first, then tvProductCategoryName; if both are absent only
      // cvGiftImage is reported, since the first break skips the second search.
      id = R.id.cvGiftImage;
      CardView cvGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftImage == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName;
      AppCompatTextView tvProductCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root, or ClassCastException is
      // thrown.
      return new ItemHorizontalListDelegateBinding((ConstraintLayout) rootView, cvGiftImage,
          tvProductCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
