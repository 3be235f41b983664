/*
 * Binds the item_pick_up_from_delegate layout: a ConstraintLayout root with a changeShop image, a
 * divider view, a location icon and two text views, openingHours and title. Both inflate overloads
 * end in bind. bind resolves the five children in a fixed order and throws a NullPointerException
 * naming the first absent id, so a built binding has every field non-null.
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

public final class ItemPickUpFromDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView changeShop;

  /**
   * Declared as plain View, so the lookup accepts whatever class the layout uses for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final AppCompatTextView openingHours;

  @NonNull
  public final AppCompatTextView title;

  private ItemPickUpFromDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView changeShop, @NonNull View divider,
      @NonNull AppCompatImageView ivLocationIcon, @NonNull AppCompatTextView openingHours,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.changeShop = changeShop;
    this.divider = divider;
    this.ivLocationIcon = ivLocationIcon;
    this.openingHours = openingHours;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpFromDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must add it to a container for it to be laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpFromDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters, and attaching is
    // done below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.item_pick_up_from_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickUpFromDelegateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The order here, changeShop, divider, ivLocationIcon, openingHours, title, is the order in
    // which missing views are detected.
    missingId: {
      id = R.id.changeShop;
      AppCompatImageView changeShop = ViewBindings.findChildViewById(rootView, id);
      if (changeShop == null) {
        break missingId;
      }

      id = R.id.divider;
      // R.id.divider is a single constant shared by every layout in this module that uses the
      // name. The search is confined to this rootView, so another layout's divider is not picked
      // up.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.openingHours;
      AppCompatTextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // An unchecked cast: the root element of the layout must remain a ConstraintLayout.
      return new ItemPickUpFromDelegateBinding((ConstraintLayout) rootView, changeShop, divider,
          ivLocationIcon, openingHours, title);
    }
    // Only one id is ever reported. For instance, with openingHours and title both missing, the
    // message names openingHours because it is checked before title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
