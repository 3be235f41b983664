/*
 * Typed view references for the image_with_bottom_title_subtitle_delegate layout: a
 * ConstraintLayout root with an image view and two text views, description and title. inflate
 * creates the views and hands the root to bind. bind resolves the three children one at a time and
 * builds the binding only if all are found. Otherwise it throws an exception naming the first view
 * it could not find.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

/**
 * Binds R.layout.image_with_bottom_title_subtitle_delegate: an image with a title and a description under it.
 */
public final class ImageWithBottomTitleSubtitleDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView title;

  private ImageWithBottomTitleSubtitleDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithBottomTitleSubtitleDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithBottomTitleSubtitleDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches, so the returned root
    // is the layout's own top view. Adding to the parent happens only on request, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.image_with_bottom_title_subtitle_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithBottomTitleSubtitleDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is description, imageView, then title. id always holds the view being
    // checked, so if imageView and title are both absent the exception reports imageView.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // By this point all three lookups have returned non-null views, which matches the NonNull
      // fields. A root that is not a ConstraintLayout throws here instead.
      return new ImageWithBottomTitleSubtitleDelegateBinding((ConstraintLayout) rootView,
          description, imageView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
