/*
 * Binds the settings title item, a ConstraintLayout with two text views. The inflate overloads
 * create the view and pass it to bind. bind finds R.id.txt_first and R.id.txt_second and stores
 * them as txtFirst and txtSecond, or throws with the name of the first one it cannot find.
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

public final class ItemTitleItemForSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtFirst;

  @NonNull
  public final AppCompatTextView txtSecond;

  private ItemTitleItemForSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtFirst, @NonNull AppCompatTextView txtSecond) {
    this.rootView = rootView;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleItemForSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the view unattached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleItemForSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added by hand after inflation so that bind works on the inflated row rather than
    // on the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_title_item_for_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleItemForSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    // id is set before each search, so if txt_first is found but txt_second is not, id holds
    // R.id.txt_second when the block is left.
    missingId: {
      id = R.id.txt_first;
      AppCompatTextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txt_second;
      AppCompatTextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a top view of another type raises
      // ClassCastException.
      return new ItemTitleItemForSettingsBinding((ConstraintLayout) rootView, txtFirst, txtSecond);
    }
    // Reached only after a break; the resource name of the failed ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
