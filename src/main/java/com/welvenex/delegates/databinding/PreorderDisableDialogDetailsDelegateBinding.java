/*
 * Binds the preorder_disable_dialog_details_delegate layout to typed references: one image view
 * and three text views (title, description and tvSeeWebsiteMenu) under a ConstraintLayout root.
 * The inflate overloads inflate the layout, may attach it, and then call bind, which is also the
 * entry point for a view that is already inflated. bind either returns a binding with all four
 * children set or throws, so every public field is non-null.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class PreorderDisableDialogDetailsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSeeWebsiteMenu;

  @NonNull
  public final AppCompatTextView tvTitle;

  private PreorderDisableDialogDetailsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvSeeWebsiteMenu, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvDescription = tvDescription;
    this.tvSeeWebsiteMenu = tvSeeWebsiteMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreorderDisableDialogDetailsDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes get no parent-specific layout
    // params, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreorderDisableDialogDetailsDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so layout params come from parent whenever one
    // is given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.preorder_disable_dialog_details_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderDisableDialogDetailsDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in the order image, tvDescription, tvSeeWebsiteMenu, tvTitle, and the
    // first null stops the search. id then holds that view's ID, so a layout lacking both
    // tvDescription and tvTitle reports only tvDescription.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSeeWebsiteMenu;
      AppCompatTextView tvSeeWebsiteMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWebsiteMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast runs only after all four children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new PreorderDisableDialogDetailsDelegateBinding((ConstraintLayout) rootView, image,
          tvDescription, tvSeeWebsiteMenu, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
