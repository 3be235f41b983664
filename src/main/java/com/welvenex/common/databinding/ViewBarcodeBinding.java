/*
 * Binds the eleven child views of the view_barcode layout, among them image views, text views, a
 * nested ConstraintLayout and a DigitalClock, to final fields. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks the views up in a fixed order and throws on the
 * first one it cannot find, so a returned binding has all eleven set. Fields are final, so an
 * instance stays tied to one inflated view tree.
 */
package com.welvenex.common.databinding;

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

import com.welvenex.common.R;
import com.welvenex.common.util.DigitalClock;

public final class ViewBarcodeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcode;

  /**
   * A ConstraintLayout child looked up by ID, not the root itself.
   */
  @NonNull
  public final ConstraintLayout infoView;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final AppCompatTextView tvBarcodeSectionDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvMyMemberId;

  @NonNull
  public final AppCompatTextView tvStmpCardInfo;

  /**
   * Typed as the project's DigitalClock view, so the layout must declare that class for this ID.
   */
  @NonNull
  public final DigitalClock txtClock;

  @NonNull
  public final AppCompatTextView txtMemberNumberTitle;

  @NonNull
  public final AppCompatTextView txtMemberNumberValue;

  @NonNull
  public final AppCompatTextView txtPinCode;

  /**
   * Private; only bind calls it, after all eleven lookups have returned non-null.
   */
  private ViewBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView barcode, @NonNull ConstraintLayout infoView,
      @NonNull AppCompatImageView ivInfoIcon,
      @NonNull AppCompatTextView tvBarcodeSectionDescription, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvMyMemberId, @NonNull AppCompatTextView tvStmpCardInfo,
      @NonNull DigitalClock txtClock, @NonNull AppCompatTextView txtMemberNumberTitle,
      @NonNull AppCompatTextView txtMemberNumberValue, @NonNull AppCompatTextView txtPinCode) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.infoView = infoView;
    this.ivInfoIcon = ivInfoIcon;
    this.tvBarcodeSectionDescription = tvBarcodeSectionDescription;
    this.tvInfo = tvInfo;
    this.tvMyMemberId = tvMyMemberId;
    this.tvStmpCardInfo = tvStmpCardInfo;
    this.txtClock = txtClock;
    this.txtMemberNumberTitle = txtMemberNumberTitle;
    this.txtMemberNumberValue = txtMemberNumberValue;
    this.txtPinCode = txtPinCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, keeping its return value the layout root; the optional parent
    // only supplies layout params, and addView below attaches.
    View root = inflater.inflate(R.layout.view_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing any of the eleven views fails at once.
    return bind(root);
  }

  @NonNull
  public static ViewBarcodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in field order, from barcode to txt_pin_code. Each assigns id first, so when a
    // view is missing, id names that view and no later one is searched.
    missingId: {
      id = R.id.barcode;
      AppCompatImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.infoView;
      ConstraintLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvBarcodeSectionDescription;
      AppCompatTextView tvBarcodeSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeSectionDescription == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMyMemberId;
      AppCompatTextView tvMyMemberId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMemberId == null) {
        break missingId;
      }

      id = R.id.tvStmpCardInfo;
      AppCompatTextView tvStmpCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStmpCardInfo == null) {
        break missingId;
      }

      // Layout IDs with underscores, such as txt_clock, go into camelCase fields, such as
      // txtClock; search for the ID form when editing the layout.
      id = R.id.txt_clock;
      DigitalClock txtClock = ViewBindings.findChildViewById(rootView, id);
      if (txtClock == null) {
        break missingId;
      }

      id = R.id.txt_member_number_title;
      AppCompatTextView txtMemberNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_member_number_value;
      AppCompatTextView txtMemberNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberNumberValue == null) {
        break missingId;
      }

      id = R.id.txt_pin_code;
      AppCompatTextView txtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPinCode == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ViewBarcodeBinding((ConstraintLayout) rootView, barcode, infoView, ivInfoIcon,
          tvBarcodeSectionDescription, tvInfo, tvMyMemberId, tvStmpCardInfo, txtClock,
          txtMemberNumberTitle, txtMemberNumberValue, txtPinCode);
    }
    // Example: if infoView and txtPinCode are both missing, barcode is found, infoView breaks out,
    // and only infoView's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
