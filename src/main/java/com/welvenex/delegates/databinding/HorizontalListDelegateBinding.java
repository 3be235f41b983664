/*
 * Typed view references for the horizontal_list_delegate layout: a ConstraintLayout root holding
 * one RecyclerView. inflate turns the layout into views and passes the root to bind, and bind
 * resolves recyclerView by id or throws with the missing id's resource name.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

/**
 * Binds R.layout.horizontal_list_delegate; the layout gives the list a horizontal LinearLayoutManager.
 */
public final class HorizontalListDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HorizontalListDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that getRoot returns the layout root. The parent
    // only receives it when attachToParent is true, and it must not then be null.
    View root = inflater.inflate(R.layout.horizontal_list_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns a missing view into a single exit point: the break leaves id naming
    // recyclerView for the message below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with a different top type throws
      // ClassCastException.
      return new HorizontalListDelegateBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
