/*
 * Binds the gift-period start button layout, which has one text view and a ConstraintLayout
 * holder. inflate attaches the layout's views to the caller's parent and binds the parent, which
 * becomes the root. bind needs both children and throws naming the first absent one.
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

public final class ButtonStartGiftPeriodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView txtStartSubscribePeriodButton;

  @NonNull
  public final ConstraintLayout viewBtnHolder;

  private ButtonStartGiftPeriodBinding(@NonNull View rootView,
      @NonNull AppCompatTextView txtStartSubscribePeriodButton,
      @NonNull ConstraintLayout viewBtnHolder) {
    this.rootView = rootView;
    this.txtStartSubscribePeriodButton = txtStartSubscribePeriodButton;
    this.viewBtnHolder = viewBtnHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonStartGiftPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the inflated views to it. bind then searches
    // parent for them.
    inflater.inflate(R.layout.button_start_gift_period, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonStartGiftPeriodBinding bind(@NonNull View rootView) {
    int id;
    // The text view is looked up first and the holder second. A break leaves id at the failing
    // one, so the exception below names that view.
    missingId: {
      id = R.id.txt_start_subscribe_period_button;
      AppCompatTextView txtStartSubscribePeriodButton = ViewBindings.findChildViewById(rootView, id);
      if (txtStartSubscribePeriodButton == null) {
        break missingId;
      }

      id = R.id.view_btn_holder;
      ConstraintLayout viewBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBtnHolder == null) {
        break missingId;
      }

      return new ButtonStartGiftPeriodBinding(rootView, txtStartSubscribePeriodButton,
          viewBtnHolder);
    }
    // Example: if txt_start_subscribe_period_button is present but view_btn_holder is missing, id
    // holds R.id.view_btn_holder here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
