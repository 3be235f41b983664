/*
 * Binds the empty state shown when there is no payment card: a ConstraintLayout root with an
 * image, a title and a description. The inflate overloads inflate the layout and call bind. bind
 * looks up the image, then the description, then the title by ID, and keeps the root itself as the
 * root field. It throws, naming the first missing ID, if any child is not found.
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

public final class NoPaymentCardEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as rootView, which getRoot returns; both come from one cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvEmptyStateDescription;

  @NonNull
  public final AppCompatTextView tvEmptyStateTitle;

  private NoPaymentCardEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvEmptyStateDescription,
      @NonNull AppCompatTextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.root = root;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPaymentCardEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPaymentCardEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps bind's input equal to the inflated empty view,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.no_payment_card_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPaymentCardEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run image, description, title. If the image is missing, id is R.id.imageView at the
    // break and neither text view is searched.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast here, before the text views are checked. A top view that is not a
      // ConstraintLayout therefore throws ClassCastException even when later children are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvEmptyStateDescription;
      AppCompatTextView tvEmptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      AppCompatTextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      return new NoPaymentCardEmptyViewBinding((ConstraintLayout) rootView, imageView, root,
          tvEmptyStateDescription, tvEmptyStateTitle);
    }
    // Only a break reaches this line; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
