/*
 * Binds the views of the item_challenge_completed layout to final typed fields so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree from that
 * layout, adds it to a parent if asked, and hands the root to bind. bind can also be called on a
 * tree inflated elsewhere. It looks up each required child by id in a fixed order, stops at the
 * first one it cannot find and throws with that id's resource name, and otherwise passes every
 * view to the private constructor; getRoot then returns the root bind received, typed as
 * ConstraintLayout.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.ui.view.arcprogress.ArcProgress;
import com.welvenex.delegates.R;

public final class ItemChallengeCompletedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ArcProgress comes from the common UI module, so bind accepts only a view of that class under
   * R.id.arc_progress; a view of any other class fails the assignment with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final ConstraintLayout containerNoOfChallenges;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPlusIcon;

  /**
   * Typed as plain View, as is space1, so whatever view class carries R.id.space or R.id.space1 is
   * accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View space1;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvNoOfChallenges;

  @NonNull
  public final AppCompatTextView tvNoOfPunchUnlocked;

  @NonNull
  public final AppCompatTextView tvUseInCouponShop;

  private ItemChallengeCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgress arcProgress, @NonNull AppCompatTextView body,
      @NonNull ConstraintLayout containerNoOfChallenges, @NonNull ImageView ivChallenge,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivPlusIcon,
      @NonNull View space, @NonNull View space1, @NonNull AppCompatTextView title,
      @NonNull TextView tvNoOfChallenges, @NonNull AppCompatTextView tvNoOfPunchUnlocked,
      @NonNull AppCompatTextView tvUseInCouponShop) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.body = body;
    this.containerNoOfChallenges = containerNoOfChallenges;
    this.ivChallenge = ivChallenge;
    this.ivIcon = ivIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.space = space;
    this.space1 = space1;
    this.title = title;
    this.tvNoOfChallenges = tvNoOfChallenges;
    this.tvNoOfPunchUnlocked = tvNoOfPunchUnlocked;
    this.tvUseInCouponShop = tvUseInCouponShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the inflater then returns the inflated root and uses
    // parent only to build its layout params, whereas true would return parent itself, which bind
    // would then search and cast.
    View root = inflater.inflate(R.layout.item_challenge_completed, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCompletedBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.arc_progress;
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.containerNoOfChallenges;
      ConstraintLayout containerNoOfChallenges = ViewBindings.findChildViewById(rootView, id);
      if (containerNoOfChallenges == null) {
        break missingId;
      }

      id = R.id.ivChallenge;
      ImageView ivChallenge = ViewBindings.findChildViewById(rootView, id);
      if (ivChallenge == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPlusIcon;
      AppCompatImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNoOfChallenges;
      TextView tvNoOfChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfChallenges == null) {
        break missingId;
      }

      id = R.id.tvNoOfPunchUnlocked;
      AppCompatTextView tvNoOfPunchUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfPunchUnlocked == null) {
        break missingId;
      }

      id = R.id.tvUseInCouponShop;
      AppCompatTextView tvUseInCouponShop = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInCouponShop == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup has succeeded, so a missing child is
      // reported before a root of the wrong class.
      return new ItemChallengeCompletedBinding((ConstraintLayout) rootView, arcProgress, body,
          containerNoOfChallenges, ivChallenge, ivIcon, ivPlusIcon, space, space1, title,
          tvNoOfChallenges, tvNoOfPunchUnlocked, tvUseInCouponShop);
    }
    // For example, if arc_progress is found but body is not, id still holds R.id.body, and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
