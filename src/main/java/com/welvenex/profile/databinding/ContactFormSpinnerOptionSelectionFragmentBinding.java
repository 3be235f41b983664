/*
 * Binds a selection screen made of a title text and a RecyclerView of options under a
 * ConstraintLayout root. inflate creates the layout detached and may add it to a parent. bind then
 * finds the RecyclerView before the title. It returns the binding only if both exist, and
 * otherwise throws with the ID that was missing first.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ContactFormSpinnerOptionSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSpinnerOptionSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ContactFormSpinnerOptionSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSpinnerOptionSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvSpinnerOptionSelection = rvSpinnerOptionSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFormSpinnerOptionSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFormSpinnerOptionSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the later addView is the single place the root gets attached. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_form_spinner_option_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFormSpinnerOptionSelectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first view that is missing.
    int id;
    // Because the RecyclerView is checked first, a layout missing both views reports
    // rvSpinnerOptionSelection.
    missingId: {
      id = R.id.rvSpinnerOptionSelection;
      RecyclerView rvSpinnerOptionSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSpinnerOptionSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups.
      return new ContactFormSpinnerOptionSelectionFragmentBinding((ConstraintLayout) rootView,
          rvSpinnerOptionSelection, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
