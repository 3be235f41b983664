/*
 * Binds the view_product_button layout to a parent the caller supplies instead of to a root of its
 * own. inflate adds the layout's views into parent and binds parent itself. Every lookup in bind
 * therefore searches the parent's subtree, and getRoot returns that parent, typed only as View.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ViewProductButtonBinding implements ViewBinding {
  /**
   * A plain View, because the root is whatever container was passed in, not a view that this
   * layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addProductLabel;

  @NonNull
  public final TextView addProductPrice;

  @NonNull
  public final ConstraintLayout holder;

  private ViewProductButtonBinding(@NonNull View rootView, @NonNull TextView addProductLabel,
      @NonNull TextView addProductPrice, @NonNull ConstraintLayout holder) {
    this.rootView = rootView;
    this.addProductLabel = addProductLabel;
    this.addProductPrice = addProductPrice;
    this.holder = holder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it demands a parent because the inflated views are
   * added straight into it.
   */
  @NonNull
  public static ViewProductButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so no addView
    // follows.
    inflater.inflate(R.layout.view_product_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProductButtonBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If add_product_price is missing, for example, the message
    // ends in id/add_product_price.
    missingId: {
      id = R.id.add_product_label;
      TextView addProductLabel = ViewBindings.findChildViewById(rootView, id);
      if (addProductLabel == null) {
        break missingId;
      }

      id = R.id.add_product_price;
      TextView addProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (addProductPrice == null) {
        break missingId;
      }

      id = R.id.holder;
      ConstraintLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      return new ViewProductButtonBinding(rootView, addProductLabel, addProductPrice, holder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
