/*
 * Binds the search toolbar layout, giving typed access to its root, a search view, a padding
 * holder and a toolbar. inflate builds the tree from R.layout.layout_search_toolbar and passes it
 * to bind, which finds materialSearchView, paddingHolder and toolbar in that order and builds the
 * binding only if all three exist.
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
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public final class LayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSearchView materialSearchView;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so callers must go through bind and its existence checks.
   */
  private LayoutSearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSearchView materialSearchView, @NonNull ConstraintLayout paddingHolder,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.materialSearchView = materialSearchView;
    this.paddingHolder = paddingHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, keeping root the inflated layout instead of parent; pass
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being checked at each step, so a break hands the first missing view's ID to
    // the error path.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // throw ClassCastException.
      return new LayoutSearchToolbarBinding((ConstraintLayout) rootView, materialSearchView,
          paddingHolder, toolbar);
    }
    // Example: when toolbar alone is missing, id is R.id.toolbar and the message ends with its
    // package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
