/*
 * Binds the submenu toolbar layout, giving typed access to ten views inside it: a search view, two
 * toolbars, two tab layouts, two constraint containers and three text views. inflate builds the
 * view tree and passes it to bind, which looks each view up by ID in field order and calls the
 * private constructor only when all ten are found. The root has no public field of its own and is
 * reached only through getRoot.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;
import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class LayoutEhSubmenuToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSearchView materialSearchView;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A separate view from tabLayout with its own ID; bind requires both.
   */
  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final ConstraintLayout toolBarContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Likewise distinct from toolbar, and also required by bind.
   */
  @NonNull
  public final Toolbar toolbar1;

  @NonNull
  public final AppCompatTextView tvProductCategory;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvShopOpenCloseTiming;

  /**
   * Private, so each instance has passed bind's checks and every field is non-null.
   */
  private LayoutEhSubmenuToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSearchView materialSearchView, @NonNull ConstraintLayout paddingHolder,
      @NonNull TabLayout tabLayout, @NonNull TabLayout tabLayout2,
      @NonNull ConstraintLayout toolBarContainer, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbar1, @NonNull AppCompatTextView tvProductCategory,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvShopOpenCloseTiming) {
    this.rootView = rootView;
    this.materialSearchView = materialSearchView;
    this.paddingHolder = paddingHolder;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.toolBarContainer = toolBarContainer;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
    this.tvProductCategory = tvProductCategory;
    this.tvShopName = tvShopName;
    this.tvShopOpenCloseTiming = tvShopOpenCloseTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEhSubmenuToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEhSubmenuToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; the parent,
    // when given, only shapes the root's layout params. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_eh_submenu_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEhSubmenuToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first view that
    // could not be found.
    missingId: {
      id = R.id.materialSearchView;
      MaterialSearchView materialSearchView = ViewBindings.findChildViewById(rootView, id);
      if (materialSearchView == null) {
        break missingId;
      }

      id = R.id.paddingHolder;
      ConstraintLayout paddingHolder = ViewBindings.findChildViewById(rootView, id);
      if (paddingHolder == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout2;
      TabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.toolBarContainer;
      ConstraintLayout toolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      AppCompatTextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopOpenCloseTiming;
      AppCompatTextView tvShopOpenCloseTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvShopOpenCloseTiming == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass, so a missing child is reported before a
      // root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutEhSubmenuToolbarBinding((ConstraintLayout) rootView, materialSearchView,
          paddingHolder, tabLayout, tabLayout2, toolBarContainer, toolbar, toolbar1,
          tvProductCategory, tvShopName, tvShopOpenCloseTiming);
    }
    // Example: if the first eight views are found but tvShopName is not, id is R.id.tvShopName,
    // tvShopOpenCloseTiming is never looked up, and getResourceName turns the ID into its
    // package:id/tvShopName form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
