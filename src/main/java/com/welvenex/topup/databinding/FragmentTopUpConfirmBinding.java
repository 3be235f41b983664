/*
 * Binds the top-up confirm layout's three required views after inflate builds
 * R.layout.fragment_top_up_confirm or a caller supplies an existing tree. bind throws for the
 * first child it cannot find, so a returned binding never holds null fields.
 */
package com.welvenex.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.topup.R;

public final class FragmentTopUpConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view under R.id.nextButton must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView title;

  private FragmentTopUpConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton nextButton, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast; children are reached through the public fields.
    return rootView;
  }

  @NonNull
  public static FragmentTopUpConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflate call and is applied through addView, so root is the
    // layout's own root and never the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order nextButton, textView, title, so when several are absent, the
    // message names the earliest in that order.
    missingId: {
      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a ConstraintLayout.
      return new FragmentTopUpConfirmBinding((ConstraintLayout) rootView, nextButton, textView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
