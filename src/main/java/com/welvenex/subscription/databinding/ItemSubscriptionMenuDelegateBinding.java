/*
 * Wraps the item_subscription_menu_delegate layout in a ViewBinding whose fields point to its two
 * images, three text views, card and price row. Control runs from either inflate overload into
 * bind, and from bind into the private constructor only after all seven child lookups succeed.
 * Callers reach the top view through getRoot and the children through the public final fields.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.subscription.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSubscriptionMenuDelegateBinding implements ViewBinding {
  /**
   * The root is stored apart from the seven children and is never itself looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSubItem;

  @NonNull
  public final AppCompatImageView imgTick;

  @NonNull
  public final AppCompatTextView txtSubItemDiscountPrice;

  @NonNull
  public final AppCompatTextView txtSubItemPrice;

  @NonNull
  public final AppCompatTextView txtSubItemTitle;

  @NonNull
  public final MaterialCardView viewImg;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it;
   * any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout viewPrices;

  private ItemSubscriptionMenuDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSubItem, @NonNull AppCompatImageView imgTick,
      @NonNull AppCompatTextView txtSubItemDiscountPrice, @NonNull AppCompatTextView txtSubItemPrice,
      @NonNull AppCompatTextView txtSubItemTitle, @NonNull MaterialCardView viewImg,
      @NonNull LinearLayout viewPrices) {
    this.rootView = rootView;
    this.imgSubItem = imgSubItem;
    this.imgTick = imgTick;
    this.txtSubItemDiscountPrice = txtSubItemDiscountPrice;
    this.txtSubItemPrice = txtSubItemPrice;
    this.txtSubItemTitle = txtSubItemTitle;
    this.viewImg = viewImg;
    this.viewPrices = viewPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionMenuDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionMenuDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true as the third argument inflate would return parent, and bind would then search the
    // wrong tree; attaching is done by hand instead.
    View root = inflater.inflate(R.layout.item_subscription_menu_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionMenuDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Resource ids here are snake_case while the fields are camelCase; each id is written to id
      // first so that the error path can report it.
      id = R.id.img_sub_item;
      AppCompatImageView imgSubItem = ViewBindings.findChildViewById(rootView, id);
      if (imgSubItem == null) {
        break missingId;
      }

      id = R.id.img_tick;
      AppCompatImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.txt_sub_item_discount_price;
      AppCompatTextView txtSubItemDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSubItemDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txt_sub_item_price;
      AppCompatTextView txtSubItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSubItemPrice == null) {
        break missingId;
      }

      id = R.id.txt_sub_item_title;
      AppCompatTextView txtSubItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubItemTitle == null) {
        break missingId;
      }

      id = R.id.view_img;
      MaterialCardView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_prices;
      LinearLayout viewPrices = ViewBindings.findChildViewById(rootView, id);
      if (viewPrices == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because several parameters share
      // a type and a swapped pair would still compile.
      return new ItemSubscriptionMenuDelegateBinding((ConstraintLayout) rootView, imgSubItem,
          imgTick, txtSubItemDiscountPrice, txtSubItemPrice, txtSubItemTitle, viewImg, viewPrices);
    }
    // If img_sub_item and img_tick are found but txt_sub_item_discount_price is not, the search
    // stops there, the later views go unchecked and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
