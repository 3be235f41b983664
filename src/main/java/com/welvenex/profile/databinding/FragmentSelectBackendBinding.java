/*
 * Binds the fragment_select_backend layout and exposes its backend_list RecyclerView and
 * select_backend_title text view as final fields. The inflate overloads create the view tree and
 * pass its root to bind, which looks up both children and fails with the first missing ID if
 * either is absent.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class FragmentSelectBackendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backendList;

  @NonNull
  public final AppCompatTextView selectBackendTitle;

  private FragmentSelectBackendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backendList, @NonNull AppCompatTextView selectBackendTitle) {
    this.rootView = rootView;
    this.backendList = backendList;
    this.selectBackendTitle = selectBackendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBackendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBackendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, is returned. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_backend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBackendBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // backend_list is checked first; if it is missing, id stays R.id.backend_list and
    // select_backend_title is never looked up.
    missingId: {
      id = R.id.backend_list;
      RecyclerView backendList = ViewBindings.findChildViewById(rootView, id);
      if (backendList == null) {
        break missingId;
      }

      id = R.id.select_backend_title;
      AppCompatTextView selectBackendTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectBackendTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new FragmentSelectBackendBinding((ConstraintLayout) rootView, backendList,
          selectBackendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
