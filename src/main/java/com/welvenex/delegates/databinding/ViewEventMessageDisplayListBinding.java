/*
 * Binds the view_event_message_display_list layout to a KonfettiView named confetti and a
 * RecyclerView for event messages, both under a ConstraintLayout root. Callers inflate through an
 * inflate overload or pass an existing view to bind. Either way, bind resolves both children once
 * and throws if either is missing, so both public fields are non-null.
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

import nl.dionsegijn.konfetti.KonfettiView;

public final class ViewEventMessageDisplayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final RecyclerView eventMessagesRecyclerView;

  private ViewEventMessageDisplayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull KonfettiView confetti, @NonNull RecyclerView eventMessagesRecyclerView) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.eventMessagesRecyclerView = eventMessagesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventMessageDisplayListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a standalone view whose root layout attributes are not
    // turned into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventMessageDisplayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below keeps parent's layout params but delays adding the
    // view; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_message_display_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventMessageDisplayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // confetti is looked up before eventMessagesRecyclerView; because id is set before each
    // lookup, a layout missing confetti reports confetti even when the recycler view is also
    // absent.
    missingId: {
      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.eventMessagesRecyclerView;
      RecyclerView eventMessagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagesRecyclerView == null) {
        break missingId;
      }

      // The cast happens only after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ViewEventMessageDisplayListBinding((ConstraintLayout) rootView, confetti,
          eventMessagesRecyclerView);
    }
    // The numeric ID is resolved to its package:type/name form, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
