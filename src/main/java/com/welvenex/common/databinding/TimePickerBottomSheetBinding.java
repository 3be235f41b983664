/*
 * Binds the five child views of the time_picker_bottom_sheet layout, among them a nested
 * ConstraintLayout and two NumberPickers, to final fields. Both inflate overloads inflate the
 * layout and pass the root to bind. bind checks each view in order and returns a complete
 * instance, or throws naming the first one not found.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class TimePickerBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; separate from the nested buttons container below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID, distinct from the root, which has the same type.
   */
  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  /**
   * Called only by bind once all five views are found.
   */
  private TimePickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttons, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull AppCompatButton positiveButton,
      @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.positiveButton = positiveButton;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of by the inflater, so the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.time_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the inflated tree before any field is used.
    return bind(root);
  }

  @NonNull
  public static TimePickerBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Check order is buttons, hourPicker, minutePicker, positiveButton, txt_dialog_title; a
    // missing buttons container is reported even if later views are missing too.
    missingId: {
      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TimePickerBottomSheetBinding((ConstraintLayout) rootView, buttons, hourPicker,
          minutePicker, positiveButton, txtDialogTitle);
    }
    // id holds the failed lookup's ID here, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
