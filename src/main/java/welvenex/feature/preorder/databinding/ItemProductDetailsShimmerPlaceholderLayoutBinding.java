/*
 * Wraps an inflated item_product_details_shimmer_placeholder_layout tree in an object holding
 * typed references to its views, one of which is the root itself. Callers either use inflate,
 * which builds the tree and passes it to bind, or call bind on a tree they already have. bind
 * looks up every required child by id, stops at the first one that is missing, and calls the
 * private constructor only when all of them were found, so every public field of an instance is
 * set. The root is a ShimmerFrameLayout, and shimmerLayout refers to that same object.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import welvenex.feature.preorder.R;

public final class ItemProductDetailsShimmerPlaceholderLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ShimmerFrameLayout so callers can reach its methods without a cast.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View customizationSection;

  @NonNull
  public final View extraChoices;

  @NonNull
  public final View extraChoices1;

  @NonNull
  public final TextView heroDes1;

  @NonNull
  public final TextView heroDes2;

  @NonNull
  public final TextView heroDes3;

  @NonNull
  public final TextView heroPrice;

  @NonNull
  public final TextView heroTitle;

  @NonNull
  public final ImageView ivMasterSection;

  @NonNull
  public final Guideline middleGuidelines;

  @NonNull
  public final ImageView productImage;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup, so it
   * can only fail with a ClassCastException, never with the missing-view error.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvMakeItOwn;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked for null.
   */
  private ItemProductDetailsShimmerPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View customizationSection, @NonNull View extraChoices,
      @NonNull View extraChoices1, @NonNull TextView heroDes1, @NonNull TextView heroDes2,
      @NonNull TextView heroDes3, @NonNull TextView heroPrice, @NonNull TextView heroTitle,
      @NonNull ImageView ivMasterSection, @NonNull Guideline middleGuidelines,
      @NonNull ImageView productImage, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Guideline startGuideline, @NonNull TextView tvMakeItOwn) {
    this.rootView = rootView;
    this.customizationSection = customizationSection;
    this.extraChoices = extraChoices;
    this.extraChoices1 = extraChoices1;
    this.heroDes1 = heroDes1;
    this.heroDes2 = heroDes2;
    this.heroDes3 = heroDes3;
    this.heroPrice = heroPrice;
    this.heroTitle = heroTitle;
    this.ivMasterSection = ivMasterSection;
    this.middleGuidelines = middleGuidelines;
    this.productImage = productImage;
    this.shimmerLayout = shimmerLayout;
    this.startGuideline = startGuideline;
    this.tvMakeItOwn = tvMakeItOwn;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsShimmerPlaceholderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_product_details_shimmer_placeholder_layout, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.customizationSection;
      View customizationSection = ViewBindings.findChildViewById(rootView, id);
      if (customizationSection == null) {
        break missingId;
      }

      id = R.id.extra_choices;
      View extraChoices = ViewBindings.findChildViewById(rootView, id);
      if (extraChoices == null) {
        break missingId;
      }

      id = R.id.extra_choices_1;
      View extraChoices1 = ViewBindings.findChildViewById(rootView, id);
      if (extraChoices1 == null) {
        break missingId;
      }

      id = R.id.hero_des_1;
      // findChildViewById casts to the declared type, so a child with this id that is not a
      // TextView throws ClassCastException here instead of reaching the missing-view branch.
      TextView heroDes1 = ViewBindings.findChildViewById(rootView, id);
      if (heroDes1 == null) {
        break missingId;
      }

      id = R.id.hero_des_2;
      TextView heroDes2 = ViewBindings.findChildViewById(rootView, id);
      if (heroDes2 == null) {
        break missingId;
      }

      id = R.id.hero_des_3;
      TextView heroDes3 = ViewBindings.findChildViewById(rootView, id);
      if (heroDes3 == null) {
        break missingId;
      }

      id = R.id.hero_price;
      TextView heroPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroPrice == null) {
        break missingId;
      }

      id = R.id.hero_title;
      TextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.iv_master_section;
      ImageView ivMasterSection = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterSection == null) {
        break missingId;
      }

      id = R.id.middleGuidelines;
      Guideline middleGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (middleGuidelines == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so a missing earlier child is reported before this cast is
      // ever tried.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tv_make_it_own;
      TextView tvMakeItOwn = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeItOwn == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; shimmerLayout holds the same reference.
      return new ItemProductDetailsShimmerPlaceholderLayoutBinding((ShimmerFrameLayout) rootView,
          customizationSection, extraChoices, extraChoices1, heroDes1, heroDes2, heroDes3,
          heroPrice, heroTitle, ivMasterSection, middleGuidelines, productImage, shimmerLayout,
          startGuideline, tvMakeItOwn);
    }
    // Only the first missing child is reported: if hero_price is absent, the lookups through
    // hero_des_3 pass, id is R.id.hero_price, and the message ends with the package:id/hero_price
    // name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
