/*
 * Binds the stamp card item layout. inflate builds the ConstraintLayout tree, and bind resolves an
 * image view, nine numbered stamp text views and a caption text view by id, eleven lookups in all,
 * before constructing the binding. stamp1 to stamp9 are nine distinct fields, not an array, so
 * each is reached by its own name. No root field is exposed, so the root is reachable only through
 * getRoot(). Lookups stop at the first missing child and report its id.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemProfileStampCardDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final AppCompatTextView stamp1;

  @NonNull
  public final AppCompatTextView stamp2;

  @NonNull
  public final AppCompatTextView stamp3;

  @NonNull
  public final AppCompatTextView stamp4;

  @NonNull
  public final AppCompatTextView stamp5;

  @NonNull
  public final AppCompatTextView stamp6;

  @NonNull
  public final AppCompatTextView stamp7;

  @NonNull
  public final AppCompatTextView stamp8;

  @NonNull
  public final AppCompatTextView stamp9;

  /**
   * Camel-case name for the layout id stampcard_text, which is the id the lookup uses.
   */
  @NonNull
  public final AppCompatTextView stampcardText;

  private ItemProfileStampCardDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gift, @NonNull AppCompatTextView stamp1,
      @NonNull AppCompatTextView stamp2, @NonNull AppCompatTextView stamp3,
      @NonNull AppCompatTextView stamp4, @NonNull AppCompatTextView stamp5,
      @NonNull AppCompatTextView stamp6, @NonNull AppCompatTextView stamp7,
      @NonNull AppCompatTextView stamp8, @NonNull AppCompatTextView stamp9,
      @NonNull AppCompatTextView stampcardText) {
    this.rootView = rootView;
    this.gift = gift;
    this.stamp1 = stamp1;
    this.stamp2 = stamp2;
    this.stamp3 = stamp3;
    this.stamp4 = stamp4;
    this.stamp5 = stamp5;
    this.stamp6 = stamp6;
    this.stamp7 = stamp7;
    this.stamp8 = stamp8;
    this.stamp9 = stamp9;
    this.stampcardText = stampcardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileStampCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileStampCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_profile_stamp_card_delegate, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileStampCardDelegateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.gift;
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      // Stamps are searched from 1 to 9 in order. If stamp4 and stamp7 are both absent, id is left
      // at R.id.stamp4, stamp5 onward are never searched, and only stamp4 is named.
      id = R.id.stamp1;
      AppCompatTextView stamp1 = ViewBindings.findChildViewById(rootView, id);
      if (stamp1 == null) {
        break missingId;
      }

      id = R.id.stamp2;
      AppCompatTextView stamp2 = ViewBindings.findChildViewById(rootView, id);
      if (stamp2 == null) {
        break missingId;
      }

      id = R.id.stamp3;
      AppCompatTextView stamp3 = ViewBindings.findChildViewById(rootView, id);
      if (stamp3 == null) {
        break missingId;
      }

      id = R.id.stamp4;
      AppCompatTextView stamp4 = ViewBindings.findChildViewById(rootView, id);
      if (stamp4 == null) {
        break missingId;
      }

      id = R.id.stamp5;
      AppCompatTextView stamp5 = ViewBindings.findChildViewById(rootView, id);
      if (stamp5 == null) {
        break missingId;
      }

      id = R.id.stamp6;
      AppCompatTextView stamp6 = ViewBindings.findChildViewById(rootView, id);
      if (stamp6 == null) {
        break missingId;
      }

      id = R.id.stamp7;
      AppCompatTextView stamp7 = ViewBindings.findChildViewById(rootView, id);
      if (stamp7 == null) {
        break missingId;
      }

      id = R.id.stamp8;
      AppCompatTextView stamp8 = ViewBindings.findChildViewById(rootView, id);
      if (stamp8 == null) {
        break missingId;
      }

      id = R.id.stamp9;
      AppCompatTextView stamp9 = ViewBindings.findChildViewById(rootView, id);
      if (stamp9 == null) {
        break missingId;
      }

      // The lookup uses the underscored layout id, while the field is camel case.
      id = R.id.stampcard_text;
      AppCompatTextView stampcardText = ViewBindings.findChildViewById(rootView, id);
      if (stampcardText == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-id exception.
      return new ItemProfileStampCardDelegateBinding((ConstraintLayout) rootView, gift, stamp1,
          stamp2, stamp3, stamp4, stamp5, stamp6, stamp7, stamp8, stamp9, stampcardText);
    }
    // Example: a layout lacking only gift fails on the first lookup, and the message names gift in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
