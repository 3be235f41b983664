/*
 * Binds the item_payment_success_delegate layout: two image views and four text views, plus a
 * viewBtnHolder field, under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind resolves six children by id in order and throws on the first absent one.
 * viewBtnHolder is not looked up at all but is the root view itself, so getRoot and viewBtnHolder
 * return the same object.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class ItemPaymentSuccessDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivTopUpImg;

  @NonNull
  public final AppCompatTextView tvEnjoy;

  @NonNull
  public final AppCompatTextView tvFikaPointMsg;

  @NonNull
  public final AppCompatTextView tvPaymentRecieved;

  @NonNull
  public final AppCompatTextView tvPaymentRecievedDes;

  /**
   * Not a separate child: bind sets it to the root view, so changes made through it affect the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout viewBtnHolder;

  /**
   * Private; bind supplies every argument, with rootView passed both as root and as viewBtnHolder.
   */
  private ItemPaymentSuccessDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivTopUpImg,
      @NonNull AppCompatTextView tvEnjoy, @NonNull AppCompatTextView tvFikaPointMsg,
      @NonNull AppCompatTextView tvPaymentRecieved, @NonNull AppCompatTextView tvPaymentRecievedDes,
      @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivTopUpImg = ivTopUpImg;
    this.tvEnjoy = tvEnjoy;
    this.tvFikaPointMsg = tvFikaPointMsg;
    this.tvPaymentRecieved = tvPaymentRecieved;
    this.tvPaymentRecievedDes = tvPaymentRecievedDes;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentSuccessDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentSuccessDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach. parent, if given, only supplies layout params, and the
    // addView below does the attaching, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_payment_success_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in the order ivCheck, ivTopUpImg, tvEnjoy, tvFikaPointMsg, tvPaymentRecieved,
   * tvPaymentRecievedDes. Example: if tvEnjoy is the first absent, id holds R.id.tvEnjoy and the
   * message names it, and the later three are never looked up.
   */
  @NonNull
  public static ItemPaymentSuccessDelegateBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivTopUpImg;
      AppCompatImageView ivTopUpImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopUpImg == null) {
        break missingId;
      }

      id = R.id.tvEnjoy;
      AppCompatTextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      id = R.id.tvFikaPointMsg;
      AppCompatTextView tvFikaPointMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFikaPointMsg == null) {
        break missingId;
      }

      id = R.id.tvPaymentRecieved;
      AppCompatTextView tvPaymentRecieved = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRecieved == null) {
        break missingId;
      }

      id = R.id.tvPaymentRecievedDes;
      AppCompatTextView tvPaymentRecievedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRecievedDes == null) {
        break missingId;
      }

      // No lookup for this field, so it can never trigger the missing-view error. It is the root
      // itself, cast to ConstraintLayout; a root of another type throws a ClassCastException here.
      ConstraintLayout viewBtnHolder = (ConstraintLayout) rootView;

      // The root is cast again for the first argument, so the first and last arguments are the
      // same instance.
      return new ItemPaymentSuccessDelegateBinding((ConstraintLayout) rootView, ivCheck, ivTopUpImg,
          tvEnjoy, tvFikaPointMsg, tvPaymentRecieved, tvPaymentRecievedDes, viewBtnHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
