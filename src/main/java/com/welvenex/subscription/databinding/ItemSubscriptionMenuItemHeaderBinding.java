/*
 * Gives typed access to nine child views of the item_subscription_menu_item_header layout, among
 * them a WebView, a CardView and a nested ConstraintLayout. The inflate overloads create the tree
 * from the layout and delegate to bind. bind checks each id in turn and either returns a fully
 * filled binding that never changes or throws with the name of the first missing id. getRoot
 * returns the outer ConstraintLayout that bind received.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.subscription.R;

public final class ItemSubscriptionMenuItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView btnExpandOrCollapse;

  @NonNull
  public final ImageView heroImageSubscription;

  /**
   * heroOriginalPrice and heroPrice are both TextView, so swapping them in the constructor call
   * would still compile.
   */
  @NonNull
  public final TextView heroOriginalPrice;

  @NonNull
  public final TextView heroPrice;

  @NonNull
  public final TextView heroTitle;

  /**
   * Typed as WebView, so the view with view_description_html must be a WebView or a subclass of
   * it.
   */
  @NonNull
  public final WebView viewDescriptionHtml;

  @NonNull
  public final LinearLayout viewExpandOrCollapse;

  /**
   * The name viewImg also appears in the delegate binding, but here it is typed as CardView; ids
   * are looked up only under each binding's own root, so the two layouts do not clash.
   */
  @NonNull
  public final CardView viewImg;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout viewOriginalPriceContainer;

  private ItemSubscriptionMenuItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExpandOrCollapse, @NonNull ImageView heroImageSubscription,
      @NonNull TextView heroOriginalPrice, @NonNull TextView heroPrice, @NonNull TextView heroTitle,
      @NonNull WebView viewDescriptionHtml, @NonNull LinearLayout viewExpandOrCollapse,
      @NonNull CardView viewImg, @NonNull ConstraintLayout viewOriginalPriceContainer) {
    this.rootView = rootView;
    this.btnExpandOrCollapse = btnExpandOrCollapse;
    this.heroImageSubscription = heroImageSubscription;
    this.heroOriginalPrice = heroOriginalPrice;
    this.heroPrice = heroPrice;
    this.heroTitle = heroTitle;
    this.viewDescriptionHtml = viewDescriptionHtml;
    this.viewExpandOrCollapse = viewExpandOrCollapse;
    this.viewImg = viewImg;
    this.viewOriginalPriceContainer = viewOriginalPriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionMenuItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false so that the returned view is the layout's
    // own root, which bind requires.
    View root = inflater.inflate(R.layout.item_subscription_menu_item_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionMenuItemHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declared order and each sets id first, so a break leaves id pointing to the
    // first view that could not be found.
    missingId: {
      id = R.id.btn_expand_or_collapse;
      TextView btnExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.hero_image_subscription;
      ImageView heroImageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (heroImageSubscription == null) {
        break missingId;
      }

      id = R.id.hero_original_price;
      TextView heroOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (heroOriginalPrice == null) {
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

      id = R.id.view_description_html;
      WebView viewDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.view_expand_or_collapse;
      LinearLayout viewExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.view_img;
      CardView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_original_price_container;
      ConstraintLayout viewOriginalPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalPriceContainer == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a precondition of bind.
      return new ItemSubscriptionMenuItemHeaderBinding((ConstraintLayout) rootView,
          btnExpandOrCollapse, heroImageSubscription, heroOriginalPrice, heroPrice, heroTitle,
          viewDescriptionHtml, viewExpandOrCollapse, viewImg, viewOriginalPriceContainer);
    }
    // For example, if every view up to hero_title is found but view_description_html is missing,
    // id holds that value and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
