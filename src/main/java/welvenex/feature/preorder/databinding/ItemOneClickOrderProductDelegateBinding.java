/*
 * Holds typed references to four child views of one inflated layout, with the layout's
 * ConstraintLayout root kept private behind getRoot. Every path to an instance runs through bind:
 * the one-argument inflate delegates to the three-argument one, which inflates and then calls
 * bind. bind builds the object only once all four children are found.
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

public final class ItemOneClickOrderProductDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView extras;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialCardView productImageHolder;

  @NonNull
  public final AppCompatTextView title;

  private ItemOneClickOrderProductDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView extras, @NonNull AppCompatImageView imageView,
      @NonNull MaterialCardView productImageHolder, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.extras = extras;
    this.imageView = imageView;
    this.productImageHolder = productImageHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneClickOrderProductDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's own
    // layout attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneClickOrderProductDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_click_order_product_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneClickOrderProductDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order and the first null ends the block. So when several
    // are missing, only the earliest is named in the exception: extras before imageView, and so
    // on.
    missingId: {
      id = R.id.extras;
      AppCompatTextView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.productImageHolder;
      MaterialCardView productImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (productImageHolder == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor runs only after all four lookups succeed, so no instance ever holds a null
      // field. The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOneClickOrderProductDelegateBinding((ConstraintLayout) rootView, extras,
          imageView, productImageHolder, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
