/*
 * Binds the toolbar layout variant without elevation, exposing its root, a padding holder, a tab
 * layout and a toolbar. Its fields, lookups and errors match LayoutEhToolbarBinding; only the
 * inflated resource, R.layout.layout_eh_toolbar_no_elevation, differs. inflate builds the tree and
 * bind checks all three children before construction.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutEhToolbarNoElevationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private LayoutEhToolbarNoElevationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paddingHolder, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paddingHolder = paddingHolder;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEhToolbarNoElevationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, so its root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEhToolbarNoElevationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned value the inflated root; the optional addView below does the
    // attaching, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_eh_toolbar_no_elevation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEhToolbarNoElevationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID first, so breaking out lets the code after the block name
    // exactly which view was missing.
    missingId: {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutEhToolbarNoElevationBinding((ConstraintLayout) rootView, paddingHolder,
          tabLayout, toolbar);
    }
    // getResourceName turns the int ID into a readable name, such as package:id/toolbar when only
    // toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
