/*
 * Binds the fragment_map layout, exposing a close image, a search card and a search container
 * under a ConstraintLayout root. The inflate overloads build the tree and delegate to bind, which
 * checks the three IDs in order and stops at the first missing one. It then throws with that ID's
 * resource name; otherwise it returns the populated binding.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.map.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CardView search;

  @NonNull
  public final ConstraintLayout searchHolder;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull CardView search, @NonNull ConstraintLayout searchHolder) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.search = search;
    this.searchHolder = searchHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the explicit addView below, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Still holds the failed lookup's ID when a break lands at the throw, so the message matches
    // the missing view.
    int id;
    missingId: {
      // If ivClose and search exist but searchHolder does not, the third break fires and the error
      // names searchHolder.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.search;
      CardView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchHolder;
      ConstraintLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      // The root cast comes last, after all three children were found, and throws
      // ClassCastException for a root of another type.
      return new FragmentMapBinding((ConstraintLayout) rootView, ivClose, search, searchHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
