/*
 * Binds the standard toolbar layout, holding its root plus a padding holder, a tab layout and a
 * toolbar. inflate creates the tree from R.layout.layout_eh_toolbar and passes it to bind, which
 * requires all three children before building the object.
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

public final class LayoutEhToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private LayoutEhToolbarBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEhToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEhToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root is the inflated layout itself; LayoutInflater would
    // return parent if told to attach.
    View root = inflater.inflate(R.layout.layout_eh_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEhToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run paddingHolder, tabLayout, toolbar; the first null breaks out with id still set
    // to that view's ID.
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

      // Casting after the lookups means a root that is not a ConstraintLayout fails only once all
      // three children are found.
      return new LayoutEhToolbarBinding((ConstraintLayout) rootView, paddingHolder, tabLayout,
          toolbar);
    }
    // Example: a layout lacking only tabLayout gives a message naming the tabLayout ID; toolbar is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
