/*
 * Binds the six child views of the time_picker_alert_dialog layout, two NumberPickers and four
 * text views, to final fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each view in a fixed order and throws on the first one missing, so a returned binding
 * always has every field set.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class TimePickerAlertDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  /**
   * Typed as a text view, not a button, so callers wire taps through its click listener like any
   * view.
   */
  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView txtDialogDes;

  @NonNull
  public final AppCompatTextView txtDialogTitle;

  /**
   * Private, so the only way in is bind, which guarantees all arguments are non-null.
   */
  private TimePickerAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker,
      @NonNull AppCompatTextView negativeButton, @NonNull AppCompatTextView positiveButton,
      @NonNull AppCompatTextView txtDialogDes, @NonNull AppCompatTextView txtDialogTitle) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.txtDialogDes = txtDialogDes;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so that the root is what it returns. The optional parent only
    // shapes the layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.time_picker_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind here means a broken layout fails at inflation.
    return bind(root);
  }

  @NonNull
  public static TimePickerAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The six lookups run in order and stop at the first null. The view with ID txt_dialog_des is
    // held in txtDialogDes, so the ID names and field names differ for the last two.
    missingId: {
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

      id = R.id.negativeButton;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.txt_dialog_des;
      AppCompatTextView txtDialogDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogDes == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      AppCompatTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new TimePickerAlertDialogBinding((ConstraintLayout) rootView, hourPicker, minutePicker,
          negativeButton, positiveButton, txtDialogDes, txtDialogTitle);
    }
    // Example: if txt_dialog_title alone is missing, every earlier lookup succeeds, id ends as
    // R.id.txt_dialog_title, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
