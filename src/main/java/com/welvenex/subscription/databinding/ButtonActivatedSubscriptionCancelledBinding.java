/*
 * Binds the cancelled variant of the activated-subscription button layout. It holds the same views
 * as the activated one plus a txt_pay_card_change text view, six children in all. inflate pours
 * the layout into the caller's parent and binds the parent, so the parent becomes the root. bind
 * finds every child by id in a fixed order and throws naming the first id it cannot find.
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

public final class ButtonActivatedSubscriptionCancelledBinding implements ViewBinding {
  /**
   * Holds the container that the children were found under, which after inflate is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtPayCard;

  @NonNull
  public final AppCompatTextView txtPayCardChange;

  @NonNull
  public final AppCompatTextView txtPayCardIdentifier;

  @NonNull
  public final AppCompatTextView txtUnsubscribeButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  @NonNull
  public final ConstraintLayout viewUnsubscription;

  private ButtonActivatedSubscriptionCancelledBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtPayCard, @NonNull AppCompatTextView txtPayCardChange,
      @NonNull AppCompatTextView txtPayCardIdentifier,
      @NonNull AppCompatTextView txtUnsubscribeButton, @NonNull ConstraintLayout viewBtnHolder,
      @NonNull ConstraintLayout viewUnsubscription) {
    this.rootView = rootView;
    this.txtPayCard = txtPayCard;
    this.txtPayCardChange = txtPayCardChange;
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
  public static ButtonActivatedSubscriptionCancelledBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // bind(parent) therefore sees them as parent's descendants.
    inflater.inflate(R.layout.button_activated_subscription_cancelled, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonActivatedSubscriptionCancelledBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw. At that point id holds
    // whichever of the six ids was last assigned, which is the one that failed.
    missingId: {
      id = R.id.txt_pay_card;
      AppCompatTextView txtPayCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPayCard == null) {
        break missingId;
      }

      // This id is checked second, right after txt_pay_card. A layout missing both views reports
      // only txt_pay_card, because the first failure ends the search.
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

      return new ButtonActivatedSubscriptionCancelledBinding(rootView, txtPayCard,
          txtPayCardChange, txtPayCardIdentifier, txtUnsubscribeButton, viewBtnHolder,
          viewUnsubscription);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // missing view readably rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
