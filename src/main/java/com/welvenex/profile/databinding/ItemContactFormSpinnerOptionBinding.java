/*
 * Ties one spinner-option row of the contact form to its two text views. inflate creates the row
 * and hands it to bind, which resolves both views by id and wraps them with the root
 * ConstraintLayout. Callers use either inflate overload, or call bind on a row inflated elsewhere,
 * then set text through the two public fields.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemContactFormSpinnerOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectedSpinnerValue;

  @NonNull
  public final AppCompatTextView tvSpinnerValue;

  private ItemContactFormSpinnerOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSelectedSpinnerValue,
      @NonNull AppCompatTextView tvSpinnerValue) {
    this.rootView = rootView;
    this.tvSelectedSpinnerValue = tvSelectedSpinnerValue;
    this.tvSpinnerValue = tvSpinnerValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactFormSpinnerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach; the caller places the
    // returned row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactFormSpinnerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row, not the parent, which is the root bind
    // expects.
    View root = inflater.inflate(R.layout.item_contact_form_spinner_option, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; addView appends the row after the parent's
      // existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactFormSpinnerOptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvSelectedSpinnerValue;
      // Checked first, so if both text views are missing the message names tvSelectedSpinnerValue.
      AppCompatTextView tvSelectedSpinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpinnerValue == null) {
        break missingId;
      }

      id = R.id.tvSpinnerValue;
      AppCompatTextView tvSpinnerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerValue == null) {
        break missingId;
      }

      return new ItemContactFormSpinnerOptionBinding((ConstraintLayout) rootView,
          tvSelectedSpinnerValue, tvSpinnerValue);
    }
    // Example: with tvSelectedSpinnerValue present and tvSpinnerValue absent, id is
    // R.id.tvSpinnerValue when the break runs. getResourceName turns that into a package:id/name
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
