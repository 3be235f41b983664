/*
 * Binds the item_list_privacy_settings_delegate layout, which needs description and title text
 * views, an icon and a material switch under a ConstraintLayout root. inflate produces the root
 * view and adds it to a parent when asked. bind resolves the children and returns a holder with
 * final public fields that callers read directly.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemListPrivacySettingsDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDescription;

  @NonNull
  public final AppCompatImageView itemIcon;

  @NonNull
  public final SwitchMaterial itemSwitch;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the
   * children is null.
   */
  private ItemListPrivacySettingsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDescription, @NonNull AppCompatImageView itemIcon,
      @NonNull SwitchMaterial itemSwitch, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemDescription = itemDescription;
    this.itemIcon = itemIcon;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPrivacySettingsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPrivacySettingsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before bind, so when attachToParent is true the view is already in parent
    // by the time the child lookups run.
    View root = inflater.inflate(R.layout.item_list_privacy_settings_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPrivacySettingsDelegateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared type on assignment. An id given to a
      // different widget class in the layout throws ClassCastException instead of reaching the
      // null check.
      id = R.id.itemDescription;
      AppCompatTextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      SwitchMaterial itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups have succeeded.
      return new ItemListPrivacySettingsDelegateBinding((ConstraintLayout) rootView,
          itemDescription, itemIcon, itemSwitch, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
