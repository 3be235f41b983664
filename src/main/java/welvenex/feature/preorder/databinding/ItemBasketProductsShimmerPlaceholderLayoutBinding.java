/*
 * Gives typed access to the views of the basket products loading placeholder, whose root is a
 * ShimmerFrameLayout. Both inflate overloads hand the inflated root to bind, which checks the
 * required children in field order and throws with the resource name of the first id it cannot
 * find. The root is stored twice, as rootView and as shimmerLayout, so both fields refer to the
 * same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welvenex.feature.preorder.R;

public final class ItemBasketProductsShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView extras;

  @NonNull
  public final AppCompatImageView overflow;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView viewHotelName;

  private ItemBasketProductsShimmerPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Guideline endGuideline, @NonNull AppCompatTextView extras,
      @NonNull AppCompatImageView overflow, @NonNull TextView quantity,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView viewHotelName) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.extras = extras;
    this.overflow = overflow;
    this.quantity = quantity;
    this.shimmerLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.viewHotelName = viewHotelName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketProductsShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketProductsShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the placeholder root and not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_basket_products_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketProductsShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the code after this block can report which view was
    // missing.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.extras;
      AppCompatTextView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.overflow;
      AppCompatImageView overflow = ViewBindings.findChildViewById(rootView, id);
      if (overflow == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The shimmer layout is the root itself, so it needs no lookup or null check; a root of
      // another type throws ClassCastException here, before startGuideline is looked up.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Example: if viewHotelName is absent, the block exits with id equal to R.id.viewHotelName
      // and the exception names it.
      id = R.id.viewHotelName;
      AppCompatTextView viewHotelName = ViewBindings.findChildViewById(rootView, id);
      if (viewHotelName == null) {
        break missingId;
      }

      return new ItemBasketProductsShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView,
          endGuideline, extras, overflow, quantity, shimmerLayout, startGuideline, viewHotelName);
    }
    // Turns the failing id into its resource name for the message; an id unknown to the resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
