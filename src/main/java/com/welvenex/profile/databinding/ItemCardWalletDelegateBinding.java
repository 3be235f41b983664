/*
 * Binds the item_card_wallet_delegate layout, whose top view is a MaterialCardView holding a
 * parent section, a description block, an icon, title and description text, a divider and a
 * LinearLayout named lyChildParent. inflate builds that layout and passes its root to bind. bind
 * resolves all eight children in field order and only then constructs the object. The first ID not
 * found stops the lookups and is named in the NullPointerException that bind throws.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCardWalletDelegateBinding implements ViewBinding {
  /**
   * Unlike the root field, this is the card itself, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clParentSection;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout lyChildParent;

  /**
   * A child ConstraintLayout found by ID R.id.root inside the card; it is a different view from
   * rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewDivider;

  private ItemCardWalletDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clDescription, @NonNull ConstraintLayout clParentSection,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout lyChildParent,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clDescription = clDescription;
    this.clParentSection = clParentSection;
    this.ivIcon = ivIcon;
    this.lyChildParent = lyChildParent;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardWalletDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardWalletDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card rather than the parent. parent must be
    // non-null whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_card_wallet_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardWalletDelegateBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null result breaks out of this block to the throw, with id holding that lookup's ID.
    // For example, if clDescription and clParentSection are found but ivIcon is not, the message
    // names ivIcon and the remaining five are never searched.
    missingId: {
      id = R.id.clDescription;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.clParentSection;
      ConstraintLayout clParentSection = ViewBindings.findChildViewById(rootView, id);
      if (clParentSection == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lyChildParent;
      LinearLayout lyChildParent = ViewBindings.findChildViewById(rootView, id);
      if (lyChildParent == null) {
        break missingId;
      }

      // Unlike the layouts whose root field is the top view, this one is a real lookup and can be
      // missing like any other child.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ItemCardWalletDelegateBinding((MaterialCardView) rootView, clDescription,
          clParentSection, ivIcon, lyChildParent, root, tvDescription, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
