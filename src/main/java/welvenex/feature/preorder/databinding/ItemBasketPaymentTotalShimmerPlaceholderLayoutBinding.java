/*
 * Wraps the item_basket_payment_total_shimmer_placeholder_layout layout, rooted at a
 * ShimmerFrameLayout, in a holder of 17 public view fields. Of these, 16 are children found by id,
 * and shimmerLayout is the root itself. The inflate overloads inflate the layout and delegate to
 * bind, which can also take a view inflated elsewhere. bind checks each child in a fixed order and
 * throws one NullPointerException naming the first absent one, so a returned binding never holds
 * null.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import welvenex.feature.preorder.R;

public final class ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Name mirrors R.id.Title, the id looked up for it in bind.
   */
  @NonNull
  public final AppCompatTextView Title;

  /**
   * The only MaterialButton here; it is found and null-checked like the text views, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView discountTitle;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline endGuideline;

  /**
   * icon is the only AppCompatImageView in this holder.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView orderTitle;

  @NonNull
  public final AppCompatTextView orderValue;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView totalTitle;

  @NonNull
  public final AppCompatTextView totalValue;

  @NonNull
  public final AppCompatTextView viewHotelName;

  /**
   * Private, so instances come only from bind, and it stores the references unchecked. Many
   * parameters share the AppCompatTextView type, so swapping two arguments in the bind call would
   * still compile.
   */
  private ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding(
      @NonNull ShimmerFrameLayout rootView, @NonNull AppCompatTextView Title,
      @NonNull MaterialButton actionButton, @NonNull AppCompatTextView discountTitle,
      @NonNull AppCompatTextView discountValue, @NonNull View divider, @NonNull View divider1,
      @NonNull View divider3, @NonNull Guideline endGuideline, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView orderTitle,
      @NonNull AppCompatTextView orderValue, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Guideline startGuideline, @NonNull AppCompatTextView totalTitle,
      @NonNull AppCompatTextView totalValue, @NonNull AppCompatTextView viewHotelName) {
    this.rootView = rootView;
    this.Title = Title;
    this.actionButton = actionButton;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.endGuideline = endGuideline;
    this.icon = icon;
    this.label = label;
    this.orderTitle = orderTitle;
    this.orderValue = orderValue;
    this.shimmerLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.totalTitle = totalTitle;
    this.totalValue = totalValue;
    this.viewHotelName = viewHotelName;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ShimmerFrameLayout root for bind; attaching through inflate
    // would return parent. With attachToParent true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.item_basket_payment_total_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding bind(
      @NonNull View rootView) {
    // A missing child view breaks out to the shared error below.
    int id;
    // Lookups run in field order from Title to viewHotelName; when several views are absent, only
    // the earliest in this order is named.
    missingId: {
      id = R.id.Title;
      // The generic findChildViewById result is cast on assignment, so a view with this id but of
      // another type throws ClassCastException instead of the missing-view error.
      AppCompatTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      AppCompatTextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.discountValue;
      AppCompatTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      AppCompatTextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.orderValue;
      AppCompatTextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      // No lookup, so id keeps R.id.orderValue. A root of another type throws ClassCastException
      // here, after the first 12 lookups have succeeded.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      AppCompatTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.totalValue;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.viewHotelName;
      AppCompatTextView viewHotelName = ViewBindings.findChildViewById(rootView, id);
      if (viewHotelName == null) {
        break missingId;
      }

      // rootView and shimmerLayout receive the same cast root, so getRoot() and the shimmerLayout
      // field return one view.
      return new ItemBasketPaymentTotalShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView,
          Title, actionButton, discountTitle, discountValue, divider, divider1, divider3,
          endGuideline, icon, label, orderTitle, orderValue, shimmerLayout, startGuideline,
          totalTitle, totalValue, viewHotelName);
    }
    // For example, a layout lacking only totalValue leaves id at R.id.totalValue, and the message
    // ends with that entry's resource name, ':id/totalValue'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
