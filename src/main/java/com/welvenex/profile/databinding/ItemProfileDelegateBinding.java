/*
 * Binds the profile header item layout. inflate builds the ConstraintLayout tree from its
 * resource, and bind resolves nine children by id, in field order, before building the binding.
 * The Space field is itself a ConstraintLayout, while Space1 and Space2 are typed only as View, so
 * only Space offers ViewGroup methods to callers. The root field and getRoot() hold the same
 * object. Any missing child stops bind with an exception that names that child's id.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.ui.view.ProfileImageView;
import com.welvenex.profile.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemProfileDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Space;

  /**
   * Typed as plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View Space1;

  @NonNull
  public final View Space2;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final ProgressBar loadingAnimation;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final MaterialCardView profileImageHolder;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvMemberType;

  @NonNull
  public final AppCompatTextView userName;

  private ItemProfileDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Space, @NonNull View Space1, @NonNull View Space2,
      @NonNull AppCompatTextView editButton, @NonNull ProgressBar loadingAnimation,
      @NonNull ProfileImageView profileImage, @NonNull MaterialCardView profileImageHolder,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvMemberType,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.Space = Space;
    this.Space1 = Space1;
    this.Space2 = Space2;
    this.editButton = editButton;
    this.loadingAnimation = loadingAnimation;
    this.profileImage = profileImage;
    this.profileImageHolder = profileImageHolder;
    this.root = root;
    this.tvMemberType = tvMemberType;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, so the explicit add
    // below is the only attach path.
    View root = inflater.inflate(R.layout.item_profile_delegate, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.Space;
      // Each local's declared type decides the cast applied to findChildViewById's generic result.
      // A view with this id but of another class throws ClassCastException instead of reaching the
      // missing-id path.
      ConstraintLayout Space = ViewBindings.findChildViewById(rootView, id);
      if (Space == null) {
        break missingId;
      }

      id = R.id.Space1;
      View Space1 = ViewBindings.findChildViewById(rootView, id);
      if (Space1 == null) {
        break missingId;
      }

      id = R.id.Space2;
      View Space2 = ViewBindings.findChildViewById(rootView, id);
      if (Space2 == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      ProgressBar loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ProfileImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageHolder;
      MaterialCardView profileImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileImageHolder == null) {
        break missingId;
      }

      // The root cast sits between the profileImageHolder and tvMemberType lookups. A wrong root
      // type therefore fails only after the first seven children are found, and before
      // tvMemberType or userName is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvMemberType;
      AppCompatTextView tvMemberType = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberType == null) {
        break missingId;
      }

      // Last lookup. If both tvMemberType and userName are absent, the earlier break leaves id at
      // R.id.tvMemberType, so userName is never searched.
      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView and root receive the same cast view; the other arguments follow the field order.
      return new ItemProfileDelegateBinding((ConstraintLayout) rootView, Space, Space1, Space2,
          editButton, loadingAnimation, profileImage, profileImageHolder, root, tvMemberType,
          userName);
    }
    // Example: a layout without loadingAnimation fails here with a message naming that id in
    // package:type/entry form, while editButton and the earlier views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
