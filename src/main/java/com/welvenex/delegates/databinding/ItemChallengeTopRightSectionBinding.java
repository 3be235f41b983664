/*
 * Binds the item_challenge_top_right_section layout, whose root is itself the
 * containerNoOfChallenges field, together with its ivIcon and tvNoOfChallenges children. inflate
 * builds the tree and calls bind, which casts the root, looks up the two children by id and throws
 * with the name of the first missing one.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemChallengeTopRightSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout containerNoOfChallenges;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvNoOfChallenges;

  private ItemChallengeTopRightSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNoOfChallenges, @NonNull AppCompatImageView ivIcon,
      @NonNull TextView tvNoOfChallenges) {
    this.rootView = rootView;
    this.containerNoOfChallenges = containerNoOfChallenges;
    this.ivIcon = ivIcon;
    this.tvNoOfChallenges = tvNoOfChallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeTopRightSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeTopRightSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root rather than
    // parent; a true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_top_right_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeTopRightSectionBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a root of the wrong class throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout containerNoOfChallenges = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvNoOfChallenges;
      TextView tvNoOfChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfChallenges == null) {
        break missingId;
      }

      return new ItemChallengeTopRightSectionBinding((ConstraintLayout) rootView,
          containerNoOfChallenges, ivIcon, tvNoOfChallenges);
    }
    // id holds whichever of the two lookups failed; if ivIcon exists but tvNoOfChallenges does
    // not, the message names tvNoOfChallenges.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
