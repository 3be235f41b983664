/*
 * Binds the empty-state layout, exposing its root ConstraintLayout and the image view it contains.
 * bind treats the root itself as emptyHolder and looks up only the image by ID before building the
 * object.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout emptyHolder;

  @NonNull
  public final AppCompatImageView image;

  private LayoutEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyHolder, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.emptyHolder = emptyHolder;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward so bind receives the layout root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup: a root that is not a ConstraintLayout throws ClassCastException here, before
      // the image is checked.
      ConstraintLayout emptyHolder = (ConstraintLayout) rootView;

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((ConstraintLayout) rootView, emptyHolder, image);
    }
    // Reached only when image is missing, so the message always names R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
