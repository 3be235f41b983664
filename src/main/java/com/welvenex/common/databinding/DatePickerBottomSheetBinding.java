/*
 * Holds typed references to the views of the date_picker_bottom_sheet layout: a ConstraintLayout
 * root with three NumberPicker wheels for day, month and year, a centre guideline, and a button
 * row with positive and negative buttons. Callers either call inflate, which builds the tree and
 * hands it to bind, or pass an existing tree straight to bind. bind looks up every required view
 * once and fails fast if any is absent, so each public field is non-null for the life of the
 * object.
 */
package com.welvenex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.R;

public final class DatePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final NumberPicker dayOfMonthPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final NumberPicker yearPicker;

  /**
   * Private so that instances come only from bind, which has already checked every view; the
   * constructor itself checks nothing.
   */
  private DatePickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttons, @NonNull Guideline centerGuideline,
      @NonNull NumberPicker dayOfMonthPicker, @NonNull NumberPicker monthPicker,
      @NonNull AppCompatButton negativeButton, @NonNull AppCompatButton positiveButton,
      @NonNull NumberPicker yearPicker) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.centerGuideline = centerGuideline;
    this.dayOfMonthPicker = dayOfMonthPicker;
    this.monthPicker = monthPicker;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent, so the root gets no container-specific layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the step below. parent must be non-null when attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.date_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup just made, so after a break it names the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.buttons;
      // findChildViewById searches below rootView, not rootView itself. Lookups run in a fixed
      // order, so if both buttons and yearPicker were missing, the error would name buttons.
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.dayOfMonthPicker;
      NumberPicker dayOfMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayOfMonthPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      AppCompatButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new DatePickerBottomSheetBinding((ConstraintLayout) rootView, buttons, centerGuideline,
          dayOfMonthPicker, monthPicker, negativeButton, positiveButton, yearPicker);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
