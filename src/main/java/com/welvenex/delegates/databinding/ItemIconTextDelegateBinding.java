/*
 * Binds item_icon_text_delegate to its root ConstraintLayout, an image view and a text view, and
 * exposes the root a second time as rootViewAddAttachment. inflate creates the tree and passes its
 * root to bind. bind looks up icon and label by id and throws on the first one absent; it takes
 * rootViewAddAttachment from the root itself, so all fields are non-null on an instance.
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

public final class ItemIconTextDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Refers to the same object that getRoot returns; it is not searched for, so it can never cause
   * the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootViewAddAttachment;

  private ItemIconTextDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout rootViewAddAttachment) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.rootViewAddAttachment = rootViewAddAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTextDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconTextDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so this root, not the parent, comes back for bind; attaching goes
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_icon_text_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconTextDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception names the first absent view, icon before
      // label.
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

      // The root layout itself carries the rootViewAddAttachment id.
      ConstraintLayout rootViewAddAttachment = (ConstraintLayout) rootView;

      // Both the cast here and the one above require the layout's root to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new ItemIconTextDelegateBinding((ConstraintLayout) rootView, icon, label,
          rootViewAddAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
