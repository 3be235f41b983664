/*
 * Exposes the changeShop image view, the divider view and the title text of the no-shop item
 * layout. inflate builds the tree and passes it to bind. bind finds the three children in the
 * order changeShop, divider, title and leaves the labelled block with id set to the first one
 * missing, then throws NullPointerException naming it. Otherwise bind casts the root to
 * ConstraintLayout and builds the binding.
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

public final class ItemNoShopDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView changeShop;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView title;

  private ItemNoShopDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView changeShop, @NonNull View divider,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.changeShop = changeShop;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoShopDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoShopDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.item_no_shop_delegate, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoShopDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, which is what lets the code after this block report
    // the exact view that was missing.
    missingId: {
      id = R.id.changeShop;
      AppCompatImageView changeShop = ViewBindings.findChildViewById(rootView, id);
      if (changeShop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three look-ups succeeded; the root cast happens last, so a wrong root type shows up
      // only when every child exists.
      return new ItemNoShopDelegateBinding((ConstraintLayout) rootView, changeShop, divider, title);
    }
    // For example, if changeShop is found but divider is not, id still holds R.id.divider and the
    // message names the divider ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
