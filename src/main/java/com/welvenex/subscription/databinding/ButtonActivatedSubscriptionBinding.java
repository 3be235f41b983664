/*
 * Binds the activated-subscription button layout: three AppCompatTextViews and two
 * ConstraintLayout holders. inflate adds the layout's views straight into the caller's parent and
 * then binds that parent, so getRoot returns the caller's container. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent, naming it in the
 * exception.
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

public final class ButtonActivatedSubscriptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtPayCard;

  @NonNull
  public final AppCompatTextView txtPayCardIdentifier;

  @NonNull
  public final AppCompatTextView txtUnsubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  @NonNull
  public final ConstraintLayout viewUnsubscription;

  private ButtonActivatedSubscriptionBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtPayCard, @NonNull AppCompatTextView txtPayCardIdentifier,
      @NonNull AppCompatTextView txtUnsubscribeButton, @NonNull ConstraintLayout viewBtnHolder,
      @NonNull ConstraintLayout viewUnsubscription) {
    this.rootView = rootView;
    this.txtPayCard = txtPayCard;
    this.txtPayCardIdentifier = txtPayCardIdentifier;
    this.txtUnsubscribeButton = txtUnsubscribeButton;
    this.viewBtnHolder = viewBtnHolder;
    this.viewUnsubscription = viewUnsubscription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonActivatedSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root without an attach flag makes LayoutInflater attach the inflated
    // views to parent. That is why the next line can find them by searching under parent.
    inflater.inflate(R.layout.button_activated_subscription, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonActivatedSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found. The method returns from inside the block only when all
    // five views are present.
    missingId: {
      id = R.id.txt_pay_card;
      AppCompatTextView txtPayCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCard == null) {
        break missingId;
      }

      id = R.id.txt_pay_card_identifier;
      AppCompatTextView txtPayCardIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCardIdentifier == null) {
        break missingId;
      }

      id = R.id.txt_unsubscribe_button;
      AppCompatTextView txtUnsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (txtUnsubscribeButton == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      id = R.id.view_unsubscription;
      ConstraintLayout viewUnsubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewUnsubscription == null) {
        break missingId;
      }

      return new ButtonActivatedSubscriptionBinding(rootView, txtPayCard, txtPayCardIdentifier,
          txtUnsubscribeButton, viewBtnHolder, viewUnsubscription);
    }
    // Example: if txt_pay_card is found but txt_pay_card_identifier is not, id holds
    // R.id.txt_pay_card_identifier here. The message then ends with that id's full resource name,
    // which ends in id/txt_pay_card_identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
