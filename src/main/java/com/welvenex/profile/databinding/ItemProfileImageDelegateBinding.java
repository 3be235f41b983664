/*
 * Binds the profile image item layout. bind resolves the edit button, the loading progress bar,
 * the profile image and its card holder by id, and pairs them with the ConstraintLayout root,
 * which is exposed both through getRoot() and as the field root. Both inflate overloads end in
 * bind, so every route performs the same lookups and the same failure reporting.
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

public final class ItemProfileImageDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final ProgressBar loadingAnimation;

  @NonNull
  public final ProfileImageView profileImage;

  @NonNull
  public final MaterialCardView profileImageHolder;

  /**
   * Same object as rootView, cast once in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemProfileImageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView editButton, @NonNull ProgressBar loadingAnimation,
      @NonNull ProfileImageView profileImage, @NonNull MaterialCardView profileImageHolder,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.loadingAnimation = loadingAnimation;
    this.profileImage = profileImage;
    this.profileImageHolder = profileImageHolder;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileImageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileImageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens on the next lines and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_image_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileImageDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.editButton;
      // Example: if editButton is absent, the search stops here, loadingAnimation and the others
      // are never looked up, and the message names editButton.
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
      // The declared type of each local is the cast applied to the lookup result, so a holder of
      // another class throws ClassCastException, not the missing-id exception.
      MaterialCardView profileImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileImageHolder == null) {
        break missingId;
      }

      // Cast after all four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child exists.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemProfileImageDelegateBinding((ConstraintLayout) rootView, editButton,
          loadingAnimation, profileImage, profileImageHolder, root);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
