/*
 * Ties a row with an icon and a description text to typed fields. inflate builds the layout and
 * passes its root to bind. bind resolves the icon, the icon's own ConstraintLayout holder and the
 * text by id. It also exposes the outer ConstraintLayout twice, as getRoot and as the public root
 * field. If any required child is missing, bind throws with the id of the first one it fails to
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemDescriptionWithImageDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * An inner ConstraintLayout found by id, separate from the outer root.
   */
  @NonNull
  public final ConstraintLayout ivParent;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemDescriptionWithImageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ConstraintLayout ivParent,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivParent = ivParent;
    this.root = root;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionWithImageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionWithImageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row, which bind needs; the parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.item_description_with_image_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionWithImageDelegateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // Checked before ivParent, so if both are missing the message names ivIcon.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivParent;
      ConstraintLayout ivParent = ViewBindings.findChildViewById(rootView, id);
      if (ivParent == null) {
        break missingId;
      }

      // Taken by cast rather than lookup and leaves id unchanged. The cast throws
      // ClassCastException on a non-ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemDescriptionWithImageDelegateBinding((ConstraintLayout) rootView, ivIcon,
          ivParent, root, tvDescription);
    }
    // Example: if ivIcon and ivParent resolve but tvDescription does not, id was last set to
    // R.id.tvDescription, so that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
