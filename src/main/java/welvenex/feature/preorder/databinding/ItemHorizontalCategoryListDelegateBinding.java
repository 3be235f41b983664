/*
 * Gives typed access to a horizontal category list item: a card view and a category name text
 * inside a ConstraintLayout root. Both inflate overloads pass the root to bind, which looks up the
 * card and then the text, throwing with the resource name of the first one missing.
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

public final class ItemHorizontalCategoryListDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGiftImage;

  @NonNull
  public final AppCompatTextView tvProductCategoryName;

  private ItemHorizontalCategoryListDelegateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHorizontalCategoryListDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalCategoryListDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflation so the item root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_horizontal_category_list_delegate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalCategoryListDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the text view, so when both are absent the error names cvGiftImage.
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

      // Reached only after both lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemHorizontalCategoryListDelegateBinding((ConstraintLayout) rootView, cvGiftImage,
          tvProductCategoryName);
    }
    // Example: with the card present but no tvProductCategoryName, id is
    // R.id.tvProductCategoryName here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
