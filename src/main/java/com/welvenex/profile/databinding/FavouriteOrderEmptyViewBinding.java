/*
 * Binds the empty state view for favourite orders: a ConstraintLayout holding an image, a title, a
 * description and a button for starting a pre-order. bind resolves the button and the image, takes
 * the root itself as the root field, then resolves the description and the title. The first
 * missing view ends the process with an exception naming its ID. The root thus appears twice, as
 * the private rootView behind getRoot and as the public root field.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class FavouriteOrderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartPreOrder;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Not found by ID: bind fills it with the cast root view, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvEmptyStateDescription;

  @NonNull
  public final AppCompatTextView tvEmptyStateTitle;

  private FavouriteOrderEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartPreOrder, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvEmptyStateDescription,
      @NonNull AppCompatTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnStartPreOrder = btnStartPreOrder;
    this.imageView = imageView;
    this.root = root;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteOrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here. A true attachToParent requires a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.favourite_order_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteOrderEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnStartPreOrder;
      AppCompatButton btnStartPreOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPreOrder == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast is done mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException after the button and image are found but before the two text views are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvEmptyStateDescription;
      AppCompatTextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      AppCompatTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      return new FavouriteOrderEmptyViewBinding((ConstraintLayout) rootView, btnStartPreOrder,
          imageView, root, tvEmptyStateDescription, tvEmptyStateTitle);
    }
    // If both text views are missing, the description is reported first, giving a message ending
    // in com.welvenex.profile:id/tvEmptyStateDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
