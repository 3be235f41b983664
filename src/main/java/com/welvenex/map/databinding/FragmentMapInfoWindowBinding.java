/*
 * Binds the fragment_map_info_window layout, which shows a name, a description, opening hours and
 * a details image inside a ConstraintLayout root. inflate builds the tree, and bind resolves four
 * children by ID in order, throwing with the resource name of the first one missing. holder is the
 * root itself rather than a looked-up child, so no missing-view check applies to it.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.map.R;

public final class FragmentMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView details;

  /**
   * Same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView openingHours;

  private FragmentMapInfoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView details,
      @NonNull ConstraintLayout holder, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView openingHours) {
    this.rootView = rootView;
    this.description = description;
    this.details = details;
    this.holder = holder;
    this.name = name;
    this.openingHours = openingHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching happens only through the addView below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapInfoWindowBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the throw after a break reports the right view.
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatImageView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // Cast between the details and name lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only after description and details were found.
      ConstraintLayout holder = (ConstraintLayout) rootView;

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Last required child; once it is found, all five fields are known to be non-null.
      id = R.id.openingHours;
      AppCompatTextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      return new FragmentMapInfoWindowBinding((ConstraintLayout) rootView, description, details,
          holder, name, openingHours);
    }
    // Names the first missing ID in lookup order, for example openingHours when the other three
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
