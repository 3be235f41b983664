/*
 * Binds the shop details card inflated from R.layout.shop_details_delegate, exposing its callShop,
 * description and title text views plus the root layout. Both inflate overloads end in bind. bind
 * checks the three children in order, casting the root between them, and either returns a filled
 * binding or throws naming the first missing id.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.map.R;

public final class ShopDetailsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView callShop;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Refers to the same ConstraintLayout held in rootView; the constructor receives it twice.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ShopDetailsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView callShop, @NonNull AppCompatTextView description,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.callShop = callShop;
    this.description = description;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopDetailsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand below, so parent needs to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shop_details_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopDetailsDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run callShop, description, title; id always holds the one just searched, so if
    // description and title are both missing the exception names description.
    missingId: {
      id = R.id.callShop;
      AppCompatTextView callShop = ViewBindings.findChildViewById(rootView, id);
      if (callShop == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root that is not a ConstraintLayout only throws
      // ClassCastException once callShop and description have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShopDetailsDelegateBinding((ConstraintLayout) rootView, callShop, description,
          root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
