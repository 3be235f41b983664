/*
 * Binds the upgrade-subscription button layout used when a preferred card exists. It holds a
 * divider, five text views for the card and upgrade details and the subscribe action, and a
 * ConstraintLayout holder. inflate attaches the layout into the caller's parent and binds that
 * parent, so getRoot returns the caller's container. bind looks up the seven children by id in a
 * fixed order and throws with the name of the first missing one.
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

public final class ButtonUpgradeSubscriptionHasPreferredCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView txtPayCardChange;

  @NonNull
  public final AppCompatTextView txtPayCardIdentifier;

  @NonNull
  public final AppCompatTextView txtPayCardTitle;

  @NonNull
  public final AppCompatTextView txtSubscribeButton;

  @NonNull
  public final AppCompatTextView txtUpgradeDescription;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonUpgradeSubscriptionHasPreferredCardBinding(@NonNull View rootView,
      @NonNull View divider, @NonNull AppCompatTextView txtPayCardChange,
      @NonNull AppCompatTextView txtPayCardIdentifier, @NonNull AppCompatTextView txtPayCardTitle,
      @NonNull AppCompatTextView txtSubscribeButton,
      @NonNull AppCompatTextView txtUpgradeDescription, @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtPayCardChange = txtPayCardChange;
    this.txtPayCardIdentifier = txtPayCardIdentifier;
    this.txtPayCardTitle = txtPayCardTitle;
    this.txtSubscribeButton = txtSubscribeButton;
    this.txtUpgradeDescription = txtUpgradeDescription;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonUpgradeSubscriptionHasPreferredCardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent without an attach flag attaches the inflated children to parent.
    // The following bind(parent) relies on finding them there.
    inflater.inflate(R.layout.button_upgrade_subscription_has_preferred_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonUpgradeSubscriptionHasPreferredCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. A break out of this block hands the id that returned null to
    // the throw after it, and the return inside runs only when all seven are found.
    missingId: {
      id = R.id.divider;
      // Because divider is checked first, a layout that lacks the divider reports it even if later
      // views are also missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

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

      // This lookup, together with txt_pay_card_title and the divider, is what the
      // has-preferred-card not-activated binding lacks. An upgrade layout without it fails here.
      id = R.id.txt_upgrade_description;
      AppCompatTextView txtUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      return new ButtonUpgradeSubscriptionHasPreferredCardBinding(rootView, divider,
          txtPayCardChange, txtPayCardIdentifier, txtPayCardTitle, txtSubscribeButton,
          txtUpgradeDescription, viewBtnHolder);
    }
    // Example: if every view but txt_upgrade_description is found, id holds
    // R.id.txt_upgrade_description and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
