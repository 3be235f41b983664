/*
 * Binds the item_flash_message_delegate layout to its root ConstraintLayout and a single text
 * view, message. inflate builds the view tree and passes its root to bind. bind looks the message
 * view up once and throws if it is absent, so the public field is never null afterwards.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemFlashMessageDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  private ItemFlashMessageDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashMessageDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashMessageDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, since with attachToRoot true the inflater would return the
    // parent, not this item's root, and bind would search the wrong tree; attaching is done by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flash_message_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashMessageDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the code after the block can name the view that was
      // not found.
      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ItemFlashMessageDelegateBinding((ConstraintLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
