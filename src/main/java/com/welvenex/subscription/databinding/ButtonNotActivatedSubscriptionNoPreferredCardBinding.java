/*
 * Binds the not-yet-activated button layout shown when there is no preferred card. It holds a
 * disclaimer text view, a subscribe button text view and a ConstraintLayout holder. inflate adds
 * the views into the caller's parent and binds that parent. bind requires all three children and
 * names the first one it fails to find.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.subscription.R;

public final class ButtonNotActivatedSubscriptionNoPreferredCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtDisclaimer;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonNotActivatedSubscriptionNoPreferredCardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtDisclaimer, @NonNull AppCompatTextView txtSubscribeButton,
      @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtDisclaimer = txtDisclaimer;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonNotActivatedSubscriptionNoPreferredCardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent here is what lets bind(parent) locate the three children. The binding's
    // root is the caller's parent, not a new view.
    inflater.inflate(R.layout.button_not_activated_subscription_no_preferred_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonNotActivatedSubscriptionNoPreferredCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order inside this block is txt_disclaimer, txt_subscribe_button, view_btn_holder.
    // A break exits with id set to whichever lookup returned null.
    missingId: {
      id = R.id.txt_disclaimer;
      AppCompatTextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_subscribe_button;
      AppCompatTextView txtSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribeButton == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      return new ButtonNotActivatedSubscriptionNoPreferredCardBinding(rootView, txtDisclaimer,
          txtSubscribeButton, viewBtnHolder);
    }
    // Reached only through a break, so id names the missing view. The failure is reported as a
    // NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
