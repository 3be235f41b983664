/*
 * Binds item_icon_and_text_delegate to its root ConstraintLayout, an image view and two text
 * views, disabled and label. inflate creates the tree and passes its root to bind. bind resolves
 * the three children by id in that order and throws if any is absent, so every public field is
 * non-null on an instance.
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

public final class ItemIconAndTextDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView disabled;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private ItemIconAndTextDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView disabled, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.disabled = disabled;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconAndTextDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconAndTextDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, which bind needs; attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_icon_and_text_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconAndTextDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so when several views are absent the message names the
      // first in the order disabled, icon, label; with icon and label both absent it names icon.
      id = R.id.disabled;
      AppCompatTextView disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemIconAndTextDelegateBinding((ConstraintLayout) rootView, disabled, icon, label);
    }
    // Reached only after a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
