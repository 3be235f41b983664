/*
 * Binds the not-yet-activated button layout shown when a preferred card exists. It holds four text
 * views for the card title, card identifier, change-card action and subscribe button, plus a
 * ConstraintLayout holder. inflate places the views directly inside the caller's parent and then
 * binds that parent. bind resolves the five children by id in order and throws on the first
 * missing one.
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

public final class ButtonNotActivatedSubscriptionHasPreferredCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtPayCardChange;

  @NonNull
  public final AppCompatTextView txtPayCardIdentifier;

  @NonNull
  public final AppCompatTextView txtPayCardTitle;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonNotActivatedSubscriptionHasPreferredCardBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtPayCardChange,
      @NonNull AppCompatTextView txtPayCardIdentifier, @NonNull AppCompatTextView txtPayCardTitle,
      @NonNull AppCompatTextView txtSubscribeButton, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtPayCardChange = txtPayCardChange;
    this.txtPayCardIdentifier = txtPayCardIdentifier;
    this.txtPayCardTitle = txtPayCardTitle;
    this.txtSubscribeButton = txtSubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonNotActivatedSubscriptionHasPreferredCardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this call attaches the inflated views to parent. The parent is
    // then what bind searches and what getRoot later returns.
    inflater.inflate(R.layout.button_not_activated_subscription_has_preferred_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonNotActivatedSubscriptionHasPreferredCardBinding bind(
      @NonNull View rootView) {
    int id;
    // Each lookup sets id before searching. A break out of this label therefore always carries the
    // id that failed to the throw below.
    missingId: {
      id = R.id.txt_pay_card_change;
      AppCompatTextView txtPayCardChange = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCardChange == null) {
        break missingId;
      }

      id = R.id.txt_pay_card_identifier;
      AppCompatTextView txtPayCardIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCardIdentifier == null) {
        break missingId;
      }

      id = R.id.txt_pay_card_title;
      AppCompatTextView txtPayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCardTitle == null) {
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

      // This point is reached only after all five lookups returned non-null, which keeps every
      // public field non-null as annotated.
      return new ButtonNotActivatedSubscriptionHasPreferredCardBinding(rootView, txtPayCardChange,
          txtPayCardIdentifier, txtPayCardTitle, txtSubscribeButton, viewBtnHolder);
    }
    // Example: if view_btn_holder, the last id checked, is absent while the other four are
    // present, the message names view_btn_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
