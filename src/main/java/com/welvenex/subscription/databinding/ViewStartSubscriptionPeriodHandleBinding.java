/*
 * Binds the layout view_start_subscription_period_handle to a holder with typed references to its
 * twenty required child views. Both inflate methods inflate the layout and pass its root to bind,
 * and a caller can also call bind on a root it inflated itself. bind finds every child by ID
 * beneath the root in a fixed order. It then either returns a fully filled holder or throws,
 * naming the first ID it could not find.
 */
package com.welvenex.subscription.databinding;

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

import com.welvenex.subscription.R;
import com.welvenex.subscription.buttons.StartGiftPeriodButtonState;

/**
 * Gives callers a field for each child instead of repeated ID lookups; every field is final and
 * non-null once construction succeeds, so it keeps pointing at the view found when bind ran.
 */
public final class ViewStartSubscriptionPeriodHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StartGiftPeriodButtonState btnActivatedSubscription;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatImageView icEnds;

  @NonNull
  public final AppCompatImageView icStarts;

  @NonNull
  public final AppCompatImageView icSubscription;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtDisclaimerBelowButton;

  @NonNull
  public final AppCompatTextView txtEnds;

  @NonNull
  public final AppCompatTextView txtEndsDate;

  @NonNull
  public final AppCompatTextView txtItemName;

  @NonNull
  public final AppCompatTextView txtStarts;

  @NonNull
  public final AppCompatTextView txtStartsDate;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ConstraintLayout viewActivateSubscriptionInfo;

  @NonNull
  public final ConstraintLayout viewButton;

  @NonNull
  public final ConstraintLayout viewSubscriptionInfo;

  @NonNull
  public final ConstraintLayout viewWebview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * this constructor only stores them.
   */
  private ViewStartSubscriptionPeriodHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull StartGiftPeriodButtonState btnActivatedSubscription, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull AppCompatImageView icEnds, @NonNull AppCompatImageView icStarts,
      @NonNull AppCompatImageView icSubscription, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtDisclaimerBelowButton, @NonNull AppCompatTextView txtEnds,
      @NonNull AppCompatTextView txtEndsDate, @NonNull AppCompatTextView txtItemName,
      @NonNull AppCompatTextView txtStarts, @NonNull AppCompatTextView txtStartsDate,
      @NonNull AppCompatTextView txtTitle,
      @NonNull ConstraintLayout viewActivateSubscriptionInfo,
      @NonNull ConstraintLayout viewButton, @NonNull ConstraintLayout viewSubscriptionInfo,
      @NonNull ConstraintLayout viewWebview) {
    this.rootView = rootView;
    this.btnActivatedSubscription = btnActivatedSubscription;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.icEnds = icEnds;
    this.icStarts = icStarts;
    this.icSubscription = icSubscription;
    this.txtDescription = txtDescription;
    this.txtDisclaimerBelowButton = txtDisclaimerBelowButton;
    this.txtEnds = txtEnds;
    this.txtEndsDate = txtEndsDate;
    this.txtItemName = txtItemName;
    this.txtStarts = txtStarts;
    this.txtStartsDate = txtStartsDate;
    this.txtTitle = txtTitle;
    this.viewActivateSubscriptionInfo = viewActivateSubscriptionInfo;
    this.viewButton = viewButton;
    this.viewSubscriptionInfo = viewSubscriptionInfo;
    this.viewWebview = viewWebview;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout, so repeated calls give
   * one object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching, so the root's layout
   * parameters are not built from any parent.
   */
  @NonNull
  public static ViewStartSubscriptionPeriodHandleBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attaching branch calls
   * parent.addView directly; a parent with attachToParent false still lets the inflater build
   * layout parameters suited to it.
   */
  @NonNull
  public static ViewStartSubscriptionPeriodHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; with true the result would be parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_start_subscription_period_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, the NullPointerException from bind comes after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source; it must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException even after every child was found.
   */
  @NonNull
  public static ViewStartSubscriptionPeriodHandleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // The result type of each lookup is inferred from the local variable, so a child of another
      // class fails with ClassCastException at this assignment rather than through the missing-ID
      // report.
      id = R.id.btn_activated_subscription;
      StartGiftPeriodButtonState btnActivatedSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatedSubscription == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.ic_ends;
      AppCompatImageView icEnds = ViewBindings.findChildViewById(rootView, id);
      if (icEnds == null) {
        break missingId;
      }

      id = R.id.ic_starts;
      AppCompatImageView icStarts = ViewBindings.findChildViewById(rootView, id);
      if (icStarts == null) {
        break missingId;
      }

      id = R.id.ic_subscription;
      AppCompatImageView icSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icSubscription == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_below_button;
      AppCompatTextView txtDisclaimerBelowButton = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerBelowButton == null) {
        break missingId;
      }

      id = R.id.txt_ends;
      AppCompatTextView txtEnds = ViewBindings.findChildViewById(rootView, id);
      if (txtEnds == null) {
        break missingId;
      }

      id = R.id.txt_ends_date;
      AppCompatTextView txtEndsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndsDate == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      AppCompatTextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_starts;
      AppCompatTextView txtStarts = ViewBindings.findChildViewById(rootView, id);
      if (txtStarts == null) {
        break missingId;
      }

      id = R.id.txt_starts_date;
      AppCompatTextView txtStartsDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartsDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_activate_subscription_info;
      ConstraintLayout viewActivateSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewActivateSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.view_button;
      ConstraintLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.view_subscription_info;
      ConstraintLayout viewSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.view_webview;
      ConstraintLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; this return is the only way out of the
      // labelled block other than a break.
      return new ViewStartSubscriptionPeriodHandleBinding((ConstraintLayout) rootView,
          btnActivatedSubscription, divider1, divider2, divider3, divider4, icEnds, icStarts,
          icSubscription, txtDescription, txtDisclaimerBelowButton, txtEnds, txtEndsDate,
          txtItemName, txtStarts, txtStartsDate, txtTitle, viewActivateSubscriptionInfo,
          viewButton, viewSubscriptionInfo, viewWebview);
    }
    // Runs only after a break, so id still holds the ID whose lookup failed; for example, with
    // divider_3 absent, the three earlier lookups succeed, id becomes R.id.divider_3, and the name
    // resolves to the form package:id/divider_3. This local shares the label's name without
    // conflict, as Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; the message carries the resource name rather than
    // the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
