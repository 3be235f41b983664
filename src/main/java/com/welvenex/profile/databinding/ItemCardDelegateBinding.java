/*
 * Binds the item_card_delegate layout: a card, a vertical guideline, an image and a title inside a
 * ConstraintLayout root. inflate builds the tree from that layout, and bind resolves the children
 * in order. If one is missing, bind throws NullPointerException with that ID's resource name. The
 * root itself is also exposed as the root field.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same object as rootView; it is the layout's top view, exposed under its own
   * name.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ItemCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Guideline centerVertical,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.centerVertical = centerVertical;
    this.image = image;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens separately so bind gets the
    // layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDelegateBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A miss on any lookup breaks here to the throw with id still set to that view's ID. cardView
    // is checked first, so a layout missing both cardView and title reports cardView.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_vertical;
      Guideline centerVertical = ViewBindings.findChildViewById(rootView, id);
      if (centerVertical == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Not looked up by ID: findChildViewById searches only below rootView, so the top view is
      // taken by casting rootView instead, which also requires it to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCardDelegateBinding((ConstraintLayout) rootView, cardView, centerVertical,
          image, root, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
