/*
 * Binds the views of a product-category shimmer placeholder layout to typed fields, so callers can
 * reach them without their own look-ups. Both inflate overloads build the view tree from the
 * layout resource and pass the root to bind. bind finds each required view under that root in a
 * fixed order and stops at the first one that is absent. If every view is found, bind hands them
 * all to the private constructor. The binding only holds references: every field is final and set
 * once, and getRoot returns the same root that bind received.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so a binding that exists has every view field below filled with a view that bind found.
 */
public final class ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding implements ViewBinding {
  /**
   * The root view, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CardView imageContainer;

  @NonNull
  public final CardView imageContainer1;

  @NonNull
  public final CardView imageContainer3;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child; a change made through either reference affects the one view.
   */
  @NonNull
  public final ConstraintLayout shimmerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvProductCategoryName1;

  @NonNull
  public final TextView tvProductCategoryName2;

  @NonNull
  public final TextView tvProductCategoryName3;

  @NonNull
  public final TextView tvProductCategoryName4;

  @NonNull
  public final TextView tvProductCategoryName5;

  @NonNull
  public final TextView tvProductCategoryName6;

  @NonNull
  public final TextView tvProductCategoryName7;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewMoveToCategoryDetail;

  @NonNull
  public final View viewNavigateToProductCategory;

  @NonNull
  public final View viewProductName;

  @NonNull
  public final View viewProductName1;

  @NonNull
  public final View viewProductName2;

  @NonNull
  public final View viewProductPrice;

  @NonNull
  public final View viewProductPrice1;

  @NonNull
  public final View viewProductPrice2;

  /**
   * Only assigns and does no checking, so the non-null guarantee on each field rests on bind
   * having found every view first.
   */
  private ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull CardView imageContainer, @NonNull CardView imageContainer1,
      @NonNull CardView imageContainer3, @NonNull ConstraintLayout shimmerLayout,
      @NonNull Guideline startGuideline, @NonNull TextView tvProductCategoryName1,
      @NonNull TextView tvProductCategoryName2, @NonNull TextView tvProductCategoryName3,
      @NonNull TextView tvProductCategoryName4, @NonNull TextView tvProductCategoryName5,
      @NonNull TextView tvProductCategoryName6, @NonNull TextView tvProductCategoryName7,
      @NonNull View viewDivider, @NonNull View viewMoveToCategoryDetail,
      @NonNull View viewNavigateToProductCategory, @NonNull View viewProductName,
      @NonNull View viewProductName1, @NonNull View viewProductName2,
      @NonNull View viewProductPrice, @NonNull View viewProductPrice1,
      @NonNull View viewProductPrice2) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.imageContainer = imageContainer;
    this.imageContainer1 = imageContainer1;
    this.imageContainer3 = imageContainer3;
    this.shimmerLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.tvProductCategoryName1 = tvProductCategoryName1;
    this.tvProductCategoryName2 = tvProductCategoryName2;
    this.tvProductCategoryName3 = tvProductCategoryName3;
    this.tvProductCategoryName4 = tvProductCategoryName4;
    this.tvProductCategoryName5 = tvProductCategoryName5;
    this.tvProductCategoryName6 = tvProductCategoryName6;
    this.tvProductCategoryName7 = tvProductCategoryName7;
    this.viewDivider = viewDivider;
    this.viewMoveToCategoryDetail = viewMoveToCategoryDetail;
    this.viewNavigateToProductCategory = viewNavigateToProductCategory;
    this.viewProductName = viewProductName;
    this.viewProductName1 = viewProductName1;
    this.viewProductName2 = viewProductName2;
    this.viewProductPrice = viewProductPrice;
    this.viewProductPrice1 = viewProductPrice1;
    this.viewProductPrice2 = viewProductPrice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the root get no parent layout params and the
    // view is left unattached; use the three-argument overload when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // call returns the inflated root rather than the parent; attaching, when asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_menu_fragment_product_category_shimmer_placeholder_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing, the root is already
    // inside parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id holding the first view that was not found, and the code after the block reports it.
    // Look-ups run in the order shown: if both imageContainer1 and viewDivider are missing, only
    // imageContainer1 is reported.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      CardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer1;
      CardView imageContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer1 == null) {
        break missingId;
      }

      id = R.id.imageContainer3;
      CardView imageContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer3 == null) {
        break missingId;
      }

      // The root itself serves as shimmerLayout, so it needs no look-up or null check. A root that
      // is not a ConstraintLayout fails this cast with ClassCastException instead of the
      // missing-view error, and only after the four views above have been found.
      ConstraintLayout shimmerLayout = (ConstraintLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName1;
      TextView tvProductCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName1 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName2;
      TextView tvProductCategoryName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName2 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName3;
      TextView tvProductCategoryName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName3 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName4;
      TextView tvProductCategoryName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName4 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName5;
      TextView tvProductCategoryName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName5 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName6;
      TextView tvProductCategoryName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName6 == null) {
        break missingId;
      }

      id = R.id.tvProductCategoryName7;
      TextView tvProductCategoryName7 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryName7 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewMoveToCategoryDetail;
      View viewMoveToCategoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewMoveToCategoryDetail == null) {
        break missingId;
      }

      id = R.id.viewNavigateToProductCategory;
      View viewNavigateToProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewNavigateToProductCategory == null) {
        break missingId;
      }

      id = R.id.viewProductName;
      View viewProductName = ViewBindings.findChildViewById(rootView, id);
      if (viewProductName == null) {
        break missingId;
      }

      id = R.id.viewProductName1;
      View viewProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProductName1 == null) {
        break missingId;
      }

      id = R.id.viewProductName2;
      View viewProductName2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProductName2 == null) {
        break missingId;
      }

      id = R.id.viewProductPrice;
      View viewProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewProductPrice == null) {
        break missingId;
      }

      id = R.id.viewProductPrice1;
      View viewProductPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (viewProductPrice1 == null) {
        break missingId;
      }

      id = R.id.viewProductPrice2;
      View viewProductPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (viewProductPrice2 == null) {
        break missingId;
      }

      // Reached only when all 21 look-ups returned a view. The root is cast again for the rootView
      // argument, so rootView and shimmerLayout end up as the same object.
      return new ItemMenuFragmentProductCategoryShimmerPlaceholderLayoutBinding((ConstraintLayout) rootView,
          endGuideline, imageContainer, imageContainer1, imageContainer3, shimmerLayout,
          startGuideline, tvProductCategoryName1, tvProductCategoryName2, tvProductCategoryName3,
          tvProductCategoryName4, tvProductCategoryName5, tvProductCategoryName6,
          tvProductCategoryName7, viewDivider, viewMoveToCategoryDetail,
          viewNavigateToProductCategory, viewProductName, viewProductName1, viewProductName2,
          viewProductPrice, viewProductPrice1, viewProductPrice2);
    }
    // Reached only through a break, with id still holding the ID whose look-up returned null.
    // getResourceName turns that number into the full resource name, with package and type, ending
    // for example in id/endGuideline.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
