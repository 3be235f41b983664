/*
 * Binds the views of the item_challenge_delegate layout to final typed fields. inflate builds the
 * tree from that layout, optionally attaches it, and delegates to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves the required children by id in a fixed order, throws with the
 * resource name of the first one it cannot find, and otherwise passes the results to the private
 * constructor. The root itself is stored twice: as the private rootView returned by getRoot and as
 * the public rootCoupon field.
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

public final class ItemChallengeDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind accepts only an ArcProgress under R.id.arc_progress; a view of another class fails the
   * assignment with a ClassCastException.
   */
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout containerNoOfChallenges;

  @NonNull
  public final ConstraintLayout containerTitleExpiryInfo;

  @NonNull
  public final AppCompatTextView expires;

  @NonNull
  public final ImageView ivChallenge;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivPlusIcon;

  /**
   * Holds the same object as rootView, so getRoot() == rootCoupon, and changes through either
   * reference act on the one root view.
   */
  @NonNull
  public final ConstraintLayout rootCoupon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNewChallege;

  @NonNull
  public final TextView tvNoOfChallenges;

  private ItemChallengeDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcProgress arcProgress, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerNoOfChallenges,
      @NonNull ConstraintLayout containerTitleExpiryInfo, @NonNull AppCompatTextView expires,
      @NonNull ImageView ivChallenge, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivPlusIcon, @NonNull ConstraintLayout rootCoupon,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvNewChallege,
      @NonNull TextView tvNoOfChallenges) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.container = container;
    this.containerNoOfChallenges = containerNoOfChallenges;
    this.containerTitleExpiryInfo = containerTitleExpiryInfo;
    this.expires = expires;
    this.ivChallenge = ivChallenge;
    this.ivIcon = ivIcon;
    this.ivPlusIcon = ivPlusIcon;
    this.rootCoupon = rootCoupon;
    this.title = title;
    this.tvNewChallege = tvNewChallege;
    this.tvNoOfChallenges = tvNoOfChallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemChallengeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root instead of parent; parent only
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_challenge_delegate, parent, false);
    // attachToParent true requires a non-null parent, and it adds the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeDelegateBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id, which is then reported.
    int id;
    // Every break leaves this block with id set to the lookup that just failed, so control lands
    // on the resource-name lookup below and never reaches the return.
    missingId: {
      id = R.id.arc_progress;
      ArcProgress arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerNoOfChallenges;
      ConstraintLayout containerNoOfChallenges = ViewBindings.findChildViewById(rootView, id);
      if (containerNoOfChallenges == null) {
        break missingId;
      }

      id = R.id.containerTitleExpiryInfo;
      ConstraintLayout containerTitleExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerTitleExpiryInfo == null) {
        break missingId;
      }

      id = R.id.expires;
      AppCompatTextView expires = ViewBindings.findChildViewById(rootView, id);
      if (expires == null) {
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

      // The root is cast here without assigning id. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at this point, after the first eight children have
      // been found but before title, tvNewChallege and tvNoOfChallenges are checked.
      ConstraintLayout rootCoupon = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNewChallege;
      AppCompatTextView tvNewChallege = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChallege == null) {
        break missingId;
      }

      id = R.id.tvNoOfChallenges;
      TextView tvNoOfChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfChallenges == null) {
        break missingId;
      }

      return new ItemChallengeDelegateBinding((ConstraintLayout) rootView, arcProgress, container,
          containerNoOfChallenges, containerTitleExpiryInfo, expires, ivChallenge, ivIcon,
          ivPlusIcon, rootCoupon, title, tvNewChallege, tvNoOfChallenges);
    }
    // Example: if all views through ivPlusIcon exist but R.id.title does not, id is R.id.title
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
