/*
 * Ties the link-card row to typed fields: a MaterialCardView, a vertical Guideline, an image and a
 * title. inflate builds the layout and passes its root to bind. bind resolves the children by id
 * and exposes the outer ConstraintLayout both through getRoot and through the public root field.
 * The Guideline is required like the others, so the layout must keep it for bind to succeed.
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

public final class ItemLinkCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A ConstraintLayout Guideline, a helper view that draws nothing and only positions other views.
   * It is still a required lookup.
   */
  @NonNull
  public final Guideline centerVertical;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView title;

  private ItemLinkCardDelegateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLinkCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no parent LayoutParams on its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row, not the parent, reaches bind; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_link_card_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkCardDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The snake_case id center_vertical backs the centerVertical field.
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

      // A cast rather than a lookup, so id stays R.id.image until the title lookup. It throws
      // ClassCastException on a non-ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemLinkCardDelegateBinding((ConstraintLayout) rootView, cardView, centerVertical,
          image, root, title);
    }
    // Example: if cardView resolves but center_vertical does not, id is R.id.center_vertical and
    // the message names it. image and title are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
