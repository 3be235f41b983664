/*
 * Binds the item_product_category layout, whose ConstraintLayout root holds a CardView,
 * cvGiftImage, and the text view tvProductCategoryName. inflate creates the tree and passes it to
 * bind. bind resolves the card before the text and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the androidx CardView, not a Material card, so the lookup below only accepts a view of
   * that class or a subclass of it.
   */
  @NonNull
  public final CardView cvGiftImage;

  @NonNull
  public final AppCompatTextView tvProductCategoryName;

  private ItemProductCategoryBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout parameters, and attaching is handled below so
    // that bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // With both views missing, cvGiftImage is reported because it is looked up first.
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

      // The cast needs a ConstraintLayout root; any other root class throws a ClassCastException
      // here.
      return new ItemProductCategoryBinding((ConstraintLayout) rootView, cvGiftImage,
          tvProductCategoryName);
    }
    // The message carries the full resource name, for example one ending in
    // :id/tvProductCategoryName when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
