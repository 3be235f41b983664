/*
 * Holds typed references to the views of the confirm_message_display layout: the ConstraintLayout
 * root and its eventMessagesRecyclerView. inflate builds the layout and hands its root to bind,
 * and bind can also be used on a view inflated elsewhere. bind looks the list up by id and throws,
 * naming the id, when it is absent.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

/**
 * Binds R.layout.confirm_message_display: the list of the confirm bottom sheet.
 */
public final class ConfirmMessageDisplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventMessagesRecyclerView;

  private ConfirmMessageDisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventMessagesRecyclerView) {
    this.rootView = rootView;
    this.eventMessagesRecyclerView = eventMessagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmMessageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmMessageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value returned is the layout's own root rather than the
    // parent. The view is added to the parent afterwards, and with attachToParent true a null
    // parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.confirm_message_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmMessageDisplayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the view that was not
    // found, and the code after the block reports it. A successful lookup returns from inside the
    // block.
    missingId: {
      id = R.id.eventMessagesRecyclerView;
      RecyclerView eventMessagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ConfirmMessageDisplayBinding((ConstraintLayout) rootView,
          eventMessagesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
