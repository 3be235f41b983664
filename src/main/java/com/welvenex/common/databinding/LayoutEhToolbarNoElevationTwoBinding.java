/*
 * Binds the second no-elevation toolbar layout, R.layout.layout_eh_toolbar_no_elevation_two, to
 * typed fields for its root, padding holder, tab layout and toolbar. inflate creates the view tree
 * and bind checks paddingHolder, tabLayout and toolbar in that order, throwing on the first one
 * missing and otherwise building the binding. Its structure matches
 * LayoutEhToolbarNoElevationBinding except for the layout it inflates.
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

public final class LayoutEhToolbarNoElevationTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances exist only after bind has found all three children.
   */
  private LayoutEhToolbarNoElevationTwoBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEhToolbarNoElevationTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEhToolbarNoElevationTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because with attach set LayoutInflater returns parent
    // instead of the new layout root.
    View root = inflater.inflate(R.layout.layout_eh_toolbar_no_elevation_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEhToolbarNoElevationTwoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and reaches the error path with id set to the
    // missing view.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // checks.
      return new LayoutEhToolbarNoElevationTwoBinding((ConstraintLayout) rootView, paddingHolder,
          tabLayout, toolbar);
    }
    // Example: with paddingHolder absent, the checks stop at the first step and the message names
    // the paddingHolder ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
