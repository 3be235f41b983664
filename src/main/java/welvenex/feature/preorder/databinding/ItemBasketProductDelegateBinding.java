/*
 * Gives typed access to the ten views of the basket product row, so callers touch fields instead
 * of repeating id lookups. Both inflate overloads end in bind, and a view inflated elsewhere can
 * be passed to bind directly. bind looks up each required child by id in a fixed order, stops at
 * the first one that is absent, and throws with that id's resource name. A built instance only
 * hands back the views it was given and keeps no other state.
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

public final class ItemBasketProductDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionView;

  @NonNull
  public final ConstraintLayout clBasketEditSection;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView extras;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatImageView overflow;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final AppCompatTextView title;

  private ItemBasketProductDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionView, @NonNull ConstraintLayout clBasketEditSection,
      @NonNull View divider, @NonNull AppCompatTextView extras,
      @NonNull AppCompatTextView outOfStock, @NonNull AppCompatImageView overflow,
      @NonNull TextView price, @NonNull TextView quantity, @NonNull AppCompatImageView remove,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.clActionView = clActionView;
    this.clBasketEditSection = clBasketEditSection;
    this.divider = divider;
    this.extras = extras;
    this.outOfStock = outOfStock;
    this.overflow = overflow;
    this.price = price;
    this.quantity = quantity;
    this.remove = remove;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketProductDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which is what bind needs; the parent is still passed so layout params can be built
    // for it.
    View root = inflater.inflate(R.layout.item_basket_product_delegate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws; a null parent is
      // only valid with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketProductDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to one shared error path, and id always holds the id of the
    // lookup just tried, so it names the view that was missing.
    missingId: {
      id = R.id.clActionView;
      // Looks the id up among rootView's descendants and yields null when no child carries it.
      ConstraintLayout clActionView = ViewBindings.findChildViewById(rootView, id);
      if (clActionView == null) {
        break missingId;
      }

      id = R.id.clBasketEditSection;
      ConstraintLayout clBasketEditSection = ViewBindings.findChildViewById(rootView, id);
      if (clBasketEditSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.extras;
      AppCompatTextView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.overflow;
      AppCompatImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ItemBasketProductDelegateBinding((ConstraintLayout) rootView, clActionView,
          clBasketEditSection, divider, extras, outOfStock, overflow, price, quantity, remove,
          title);
    }
    // Example: if no price view exists, id still equals R.id.price at the break, so the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
