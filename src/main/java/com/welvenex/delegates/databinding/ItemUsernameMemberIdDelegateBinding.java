/*
 * Keeps typed references to the child views of the item_username_member_id_delegate layout, so
 * callers can reach them without looking each one up again. Both inflate overloads build the
 * layout and hand its root to bind. bind looks up eight child views by id in a fixed order and
 * passes them, with the root, to the private constructor. Callers can also call bind on a view
 * they inflated themselves. Every field is set once and is never null, because bind throws instead
 * of building an instance when any lookup fails.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemUsernameMemberIdDelegateBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgUnread;

  @NonNull
  public final AppCompatImageView ivMemberId;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final AppCompatTextView memberIdLabel;

  @NonNull
  public final ConstraintLayout memberIdLayout;

  @NonNull
  public final AppCompatTextView profileLabel;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final AppCompatTextView tvMyMemberId;

  /**
   * Private and called only from bind, so every instance holds views that were all found under the
   * same root.
   */
  private ItemUsernameMemberIdDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgUnread, @NonNull AppCompatImageView ivMemberId,
      @NonNull ImageView ivProfile, @NonNull AppCompatTextView memberIdLabel,
      @NonNull ConstraintLayout memberIdLayout, @NonNull AppCompatTextView profileLabel,
      @NonNull ConstraintLayout profileLayout, @NonNull AppCompatTextView tvMyMemberId) {
    this.rootView = rootView;
    this.imgUnread = imgUnread;
    this.ivMemberId = ivMemberId;
    this.ivProfile = ivProfile;
    this.memberIdLabel = memberIdLabel;
    this.memberIdLayout = memberIdLayout;
    this.profileLabel = profileLabel;
    this.profileLayout = profileLayout;
    this.tvMyMemberId = tvMyMemberId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no parent to build
   * the root's layout params from, and nothing is attached.
   */
  @NonNull
  public static ItemUsernameMemberIdDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsernameMemberIdDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from the
    // parent, while the add is left to the next step. When attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_username_member_id_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsernameMemberIdDelegateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The checks run in declaration order and stop at the first miss. If both ivMemberId and
    // tvMyMemberId are absent, id still holds R.id.ivMemberId when the block breaks, so only that
    // view is reported.
    missingId: {
      id = R.id.imgUnread;
      // findChildViewById is generic, so this assignment casts its result: a view with this id
      // that is not an AppCompatImageView raises ClassCastException here instead of being reported
      // as missing.
      AppCompatImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.ivMemberId;
      AppCompatImageView ivMemberId = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberId == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.memberIdLabel;
      AppCompatTextView memberIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (memberIdLabel == null) {
        break missingId;
      }

      id = R.id.memberIdLayout;
      ConstraintLayout memberIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberIdLayout == null) {
        break missingId;
      }

      id = R.id.profileLabel;
      AppCompatTextView profileLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.tvMyMemberId;
      AppCompatTextView tvMyMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMemberId == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, even after every child was found.
      return new ItemUsernameMemberIdDelegateBinding((ConstraintLayout) rootView, imgUnread,
          ivMemberId, ivProfile, memberIdLabel, memberIdLayout, profileLabel, profileLayout,
          tvMyMemberId);
    }
    // getResourceName returns the id as a package:type/entry string, and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
