/*
 * Binds the item_top_notch layout, a ConstraintLayout root with one required child,
 * txt_subscribe_button, found by id and typed as a plain View. The inflate overloads inflate the
 * layout, optionally add it to a parent, and call bind. bind returns a binding holding that child
 * and the root, or throws NullPointerException naming txt_subscribe_button when the child is
 * absent.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemTopNotchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View txtSubscribeButton;

  /**
   * The same object as rootView. bind takes it from the cast root rather than from a lookup, which
   * makes the root public under this name.
   */
  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ItemTopNotchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View txtSubscribeButton, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopNotchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the check below so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_top_notch, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopNotchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_subscribe_button;
      View txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by id, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      return new ItemTopNotchBinding((ConstraintLayout) rootView, txtSubscribeButton,
          viewBtnHolder);
    }
    // Reached only when txt_subscribe_button is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
