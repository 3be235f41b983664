/*
 * Binds the category row layout, a ConstraintLayout root holding a CardView and a text view, so
 * callers reach both children through final fields instead of repeated lookups. inflate builds the
 * tree and passes it to bind, which resolves the two ids in order and throws NullPointerException
 * naming the first one it cannot find.
 */
package welvenex.feature.preorder.databinding;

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

import welvenex.feature.preorder.R;

/**
 * A view binding class for the XML layout file "item_horizontal_list_delegate"
 */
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
  public static ItemHorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row's own root and not the parent;
    // attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.item_horizontal_list_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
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

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class would
      // fail here with ClassCastException instead of the missing-view error.
      return new ItemHorizontalListDelegateBinding((ConstraintLayout) rootView, cvGiftImage,
          tvProductCategoryName);
    }
    // id holds the value set just before the failing lookup, for example
    // R.id.tvProductCategoryName when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
