/*
 * Binds the activity_my_id layout: the root as clParent, a loading holder, a recycler view and a
 * toolbar. bind finds the last three below the root in that order, stops at the first absent one
 * and throws with its resource name. inflate inflates the layout, optionally adds it to the
 * parent, and binds it.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.welvenex.app.R;

/**
 * Binding for the activity_my_id layout.
 */
public final class ActivityMyIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyIdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout loadingHolder, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params during inflation; attaching happens only after that,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched for, since findChildViewById looks only at the root's
      // descendants; clParent and getRoot() return the same object.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is a plain view lookup, unlike the toolbarHolder include of the coupons binding,
      // so no nested binding is made for it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyIdBinding((ConstraintLayout) rootView, clParent, loadingHolder, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
