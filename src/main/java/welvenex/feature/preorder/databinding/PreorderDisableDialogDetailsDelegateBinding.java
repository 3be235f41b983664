/*
 * Turns the preorder_disable_dialog_details_delegate layout into an object holding its image,
 * description, website-menu and title views. Both inflate overloads build the view tree and hand
 * it to bind. bind resolves every view once and either returns a complete instance or throws, so
 * no instance ever has a missing view.
 */
package welvenex.feature.preorder.databinding;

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

import welvenex.feature.preorder.R;

/**
 * A view binding class for the layout file R.layout.preorder_disable_dialog_details_delegate
 */
public final class PreorderDisableDialogDetailsDelegateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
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
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root while still
   * using parent for layout params. Attaching is then done by hand, which requires a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static PreorderDisableDialogDetailsDelegateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preorder_disable_dialog_details_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderDisableDialogDetailsDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found; if several are missing, only the first in this order is reported.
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

      return new PreorderDisableDialogDetailsDelegateBinding((ConstraintLayout) rootView, image,
          tvDescription, tvSeeWebsiteMenu, tvTitle);
    }
    // For example, a missing tvTitle gives a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
