/*
 * Binds the item_product_preview_header_delegate layout. inflate builds the view tree and passes
 * it to bind, which looks up four required children by id under a ConstraintLayout root: an
 * AppCompatTextView, two TextViews and an AppCompatImageView. It stores them in public final
 * fields. The private constructor runs only after every lookup succeeds, so callers never see a
 * partly filled binding.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ItemProductPreviewHeaderDelegateBinding implements ViewBinding {
  /**
   * getRoot returns this typed as ConstraintLayout; bind casts the given root to that type, so
   * binding any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final TextView priceWithCurrencyCode;

  @NonNull
  public final AppCompatImageView productPreviewImage;

  @NonNull
  public final TextView title;

  private ItemProductPreviewHeaderDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView outOfStock, @NonNull TextView priceWithCurrencyCode,
      @NonNull AppCompatImageView productPreviewImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.outOfStock = outOfStock;
    this.priceWithCurrencyCode = priceWithCurrencyCode;
    this.productPreviewImage = productPreviewImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPreviewHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPreviewHeaderDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; here the parent only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.item_product_preview_header_delegate, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPreviewHeaderDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so a failed lookup leaves it in id for the error
      // below. The first missing child in the order outOfStock, priceWithCurrencyCode,
      // productPreviewImage, title is the one reported.
      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.priceWithCurrencyCode;
      TextView priceWithCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (priceWithCurrencyCode == null) {
        break missingId;
      }

      id = R.id.productPreviewImage;
      AppCompatImageView productPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemProductPreviewHeaderDelegateBinding((ConstraintLayout) rootView, outOfStock,
          priceWithCurrencyCode, productPreviewImage, title);
    }
    // Converts the missing id into its resource name; for a layout without a title child, the
    // message ends with the package:id/title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
