/*
 * Binds the item_menu_category_delegate layout, whose root is a MaterialCardView holding an image
 * and a title text. inflate creates the root and hands it to bind. bind exposes the root a second
 * time as cardview and finds the two children by id, throwing with the missing id's resource name
 * when either is absent.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMenuCategoryDelegateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView title;

  private ItemMenuCategoryDelegateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull ImageView imageview, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview = imageview;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuCategoryDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuCategoryDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_category_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuCategoryDelegateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // cardview is the root itself, not a lookup, so it can never be missing. The cast runs
      // before any id check, so a root that is not a card throws ClassCastException first.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // id is first assigned here, which is why the root cast above can never lead to the
      // missing-id error path.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and cardview end up referring to the same object, so getRoot() and cardview
      // return the same view.
      return new ItemMenuCategoryDelegateBinding((MaterialCardView) rootView, cardview, imageview,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
