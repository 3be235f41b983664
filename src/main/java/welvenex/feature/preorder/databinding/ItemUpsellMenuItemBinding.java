/*
 * Holds typed references to the nine child views of the item_upsell_menu_item layout: two
 * ConstraintLayout containers, four image views and three text views, beneath a ConstraintLayout
 * root. Both inflate overloads inflate the layout and then call bind. bind resolves each id in
 * field order and constructs the instance only when all nine are found. Otherwise it throws an
 * exception naming the first absent id, and the views after it are not searched.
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

import welvenex.feature.preorder.R;

public final class ItemUpsellMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQuantityView;

  @NonNull
  public final ConstraintLayout clTitlePriceView;

  @NonNull
  public final AppCompatImageView imgBtnMinus;

  @NonNull
  public final AppCompatImageView imgBtnPlus;

  @NonNull
  public final AppCompatImageView imgBtnPlusLarge;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtPrice;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ItemUpsellMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuantityView, @NonNull ConstraintLayout clTitlePriceView,
      @NonNull AppCompatImageView imgBtnMinus, @NonNull AppCompatImageView imgBtnPlus,
      @NonNull AppCompatImageView imgBtnPlusLarge, @NonNull AppCompatImageView imgProduct,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtPrice,
      @NonNull AppCompatTextView txtTitle) {
    // Every argument has already been checked as non-null in bind, the only caller of this private
    // constructor.
    this.rootView = rootView;
    this.clQuantityView = clQuantityView;
    this.clTitlePriceView = clTitlePriceView;
    this.imgBtnMinus = imgBtnMinus;
    this.imgBtnPlus = imgBtnPlus;
    this.imgBtnPlusLarge = imgBtnPlusLarge;
    this.imgProduct = imgProduct;
    this.txtAmount = txtAmount;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsellMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsellMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, root is the layout's root rather than the parent, so bind
    // searches the right tree. A true flag requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_upsell_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsellMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookup order here fixes which id the exception reports. For example, if both
      // img_btn_plus and txt_price are absent, the message names img_btn_plus because it is tried
      // first.
      id = R.id.clQuantityView;
      ConstraintLayout clQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (clQuantityView == null) {
        break missingId;
      }

      id = R.id.clTitlePriceView;
      ConstraintLayout clTitlePriceView = ViewBindings.findChildViewById(rootView, id);
      if (clTitlePriceView == null) {
        break missingId;
      }

      // The ids from here on use underscores while the fields use camelCase: img_btn_minus is
      // stored in imgBtnMinus. A search of the layout for the field name will not find the view.
      id = R.id.img_btn_minus;
      AppCompatImageView imgBtnMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnMinus == null) {
        break missingId;
      }

      id = R.id.img_btn_plus;
      AppCompatImageView imgBtnPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlus == null) {
        break missingId;
      }

      id = R.id.img_btn_plus_large;
      AppCompatImageView imgBtnPlusLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPlusLarge == null) {
        break missingId;
      }

      // Each image lookup is typed as AppCompatImageView. A view with this id of an incompatible
      // class fails on assignment rather than returning null.
      id = R.id.img_product;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_price;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All nine views are non-null at this point; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the root is another type.
      return new ItemUpsellMenuItemBinding((ConstraintLayout) rootView, clQuantityView,
          clTitlePriceView, imgBtnMinus, imgBtnPlus, imgBtnPlusLarge, imgProduct, txtAmount, txtPrice,
          txtTitle);
    }
    // Resolves the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
