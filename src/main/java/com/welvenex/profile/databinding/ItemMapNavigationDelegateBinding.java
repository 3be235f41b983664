/*
 * Binds the map-navigation item layout to typed view references. inflate builds the view tree from
 * the layout resource and hands it to bind, which finds the button, the card and the image child
 * by id and wraps them with the root. The root is exposed both through getRoot() and through the
 * public field root, and both refer to the same ConstraintLayout. Each reference is resolved once
 * at bind time, so later code reads fields instead of searching the view tree again.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemMapNavigationDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMoveToMapScreen;

  @NonNull
  public final CardView ivMap;

  @NonNull
  public final AppCompatImageView mapImageView;

  /**
   * Same object as rootView; bind casts the one root view and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemMapNavigationDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMoveToMapScreen, @NonNull CardView ivMap,
      @NonNull AppCompatImageView mapImageView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnMoveToMapScreen = btnMoveToMapScreen;
    this.ivMap = ivMap;
    this.mapImageView = mapImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapNavigationDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapNavigationDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching. The parent, if given, is still
    // used to build fitting layout params, and the add happens on the next lines, so bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.item_map_navigation_delegate, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapNavigationDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnMoveToMapScreen;
      AppCompatButton btnMoveToMapScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnMoveToMapScreen == null) {
        break missingId;
      }

      id = R.id.ivMap;
      CardView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.mapImageView;
      AppCompatImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once every child was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemMapNavigationDelegateBinding((ConstraintLayout) rootView, btnMoveToMapScreen,
          ivMap, mapImageView, root);
    }
    // getResourceName turns the int id into a package:type/entry string, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
