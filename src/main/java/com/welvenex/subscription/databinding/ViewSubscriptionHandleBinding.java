/*
 * Binds the layout view_subscription_handle to a typed holder of its twenty-nine required
 * children, one of which is wrapped in a ViewSubscriptionUpgradeHandleBinding instead of being
 * stored as a plain view. Both inflate methods inflate the layout and hand its root to bind, and
 * bind can also be called on a root a caller inflated itself. bind finds every child by ID beneath
 * the root in a fixed order. It either returns a fully filled holder or throws, naming the first
 * ID it could not find. Five children are typed as distinct button-state classes, so code holding
 * this binding reaches each one with its own type.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.subscription.R;
import com.welvenex.subscription.buttons.ActivatedSubscriptionButtonState;
import com.welvenex.subscription.buttons.ActivatedSubscriptionCancelledButtonState;
import com.welvenex.subscription.buttons.NotActivatedSubscriptionHasPreferredCardButtonState;
import com.welvenex.subscription.buttons.NotActivatedSubscriptionNoCardButtonState;
import com.welvenex.subscription.buttons.UpgradeSubscriptionHasPreferredCardButtonState;

/**
 * Each public field is final and assigned once in the private constructor, so an instance keeps
 * pointing at the views present when bind ran, even if the hierarchy later changes.
 */
public final class ViewSubscriptionHandleBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed as ConstraintLayout because bind casts the root to
   * that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivatedSubscriptionButtonState btnActivatedSubscription;

  @NonNull
  public final ActivatedSubscriptionCancelledButtonState btnActivatedSubscriptionCancelled;

  @NonNull
  public final NotActivatedSubscriptionHasPreferredCardButtonState btnNotActivatedSubscriptionHasPreferredCard;

  @NonNull
  public final NotActivatedSubscriptionNoCardButtonState btnNotActivatedSubscriptionNoCard;

  @NonNull
  public final UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard;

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
  public final AppCompatTextView txtPrice;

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
  public final WebView viewDescriptionHtml;

  @NonNull
  public final View viewGap;

  @NonNull
  public final ConstraintLayout viewSubscriptionInfo;

  /**
   * Holds the object built by ViewSubscriptionUpgradeHandleBinding.bind from the child with ID
   * viewUpgradeSubscription, not that child view itself.
   */
  @NonNull
  public final ViewSubscriptionUpgradeHandleBinding viewUpgradeSubscription;

  @NonNull
  public final ConstraintLayout viewUpgradeSubscriptionParent;

  @NonNull
  public final ConstraintLayout viewWebview;

  /**
   * Private, so instances come only from bind, which checks all twenty-nine children for null
   * first. The parameter order matches the field order and the argument list in bind. Anyone
   * adding a view must keep these in step, because several parameters share a type (four View
   * dividers, many AppCompatTextView texts), and a swap would compile but store the wrong views.
   */
  private ViewSubscriptionHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivatedSubscriptionButtonState btnActivatedSubscription,
      @NonNull ActivatedSubscriptionCancelledButtonState btnActivatedSubscriptionCancelled,
      @NonNull NotActivatedSubscriptionHasPreferredCardButtonState btnNotActivatedSubscriptionHasPreferredCard,
      @NonNull NotActivatedSubscriptionNoCardButtonState btnNotActivatedSubscriptionNoCard,
      @NonNull UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull AppCompatImageView icEnds, @NonNull AppCompatImageView icStarts,
      @NonNull AppCompatImageView icSubscription, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtDisclaimerBelowButton, @NonNull AppCompatTextView txtEnds,
      @NonNull AppCompatTextView txtEndsDate, @NonNull AppCompatTextView txtItemName,
      @NonNull AppCompatTextView txtPrice, @NonNull AppCompatTextView txtStarts,
      @NonNull AppCompatTextView txtStartsDate, @NonNull AppCompatTextView txtTitle,
      @NonNull ConstraintLayout viewActivateSubscriptionInfo,
      @NonNull ConstraintLayout viewButton, @NonNull WebView viewDescriptionHtml,
      @NonNull View viewGap, @NonNull ConstraintLayout viewSubscriptionInfo,
      @NonNull ViewSubscriptionUpgradeHandleBinding viewUpgradeSubscription,
      @NonNull ConstraintLayout viewUpgradeSubscriptionParent,
      @NonNull ConstraintLayout viewWebview) {
    this.rootView = rootView;
    this.btnActivatedSubscription = btnActivatedSubscription;
    this.btnActivatedSubscriptionCancelled = btnActivatedSubscriptionCancelled;
    this.btnNotActivatedSubscriptionHasPreferredCard = btnNotActivatedSubscriptionHasPreferredCard;
    this.btnNotActivatedSubscriptionNoCard = btnNotActivatedSubscriptionNoCard;
    this.btnUpgradeSubscriptionNoCard = btnUpgradeSubscriptionNoCard;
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
    this.txtPrice = txtPrice;
    this.txtStarts = txtStarts;
    this.txtStartsDate = txtStartsDate;
    this.txtTitle = txtTitle;
    this.viewActivateSubscriptionInfo = viewActivateSubscriptionInfo;
    this.viewButton = viewButton;
    this.viewDescriptionHtml = viewDescriptionHtml;
    this.viewGap = viewGap;
    this.viewSubscriptionInfo = viewSubscriptionInfo;
    this.viewUpgradeSubscription = viewUpgradeSubscription;
    this.viewUpgradeSubscriptionParent = viewUpgradeSubscriptionParent;
    this.viewWebview = viewWebview;
  }

  /**
   * Returns the root passed to bind after its cast, not a fresh lookup, so repeated calls give the
   * same ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false); with no parent, the root gets no layout
   * parameters derived from one and is left unattached.
   */
  @NonNull
  public static ViewSubscriptionHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the attaching branch calls
   * parent.addView without a null check.
   */
  @NonNull
  public static ViewSubscriptionHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attachToRoot gives layout parameters suited to parent while
    // keeping the returned view the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.view_subscription_handle, parent, false);
    // Adding the root here, after inflation, performs the attach the caller asked for without
    // changing which view inflate returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child surfaces from bind as a NullPointerException after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source if it is a ConstraintLayout containing all twenty-nine IDs;
   * each found child must also be an instance of the type its local variable declares, or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public static ViewSubscriptionHandleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      // The five button-state children come first, so when any of them is absent it is reported
      // ahead of every divider, icon or text child that may also be missing.
      id = R.id.btn_activated_subscription;
      ActivatedSubscriptionButtonState btnActivatedSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatedSubscription == null) {
        break missingId;
      }

      id = R.id.btn_activated_subscription_cancelled;
      ActivatedSubscriptionCancelledButtonState btnActivatedSubscriptionCancelled = ViewBindings.findChildViewById(rootView, id);
      if (btnActivatedSubscriptionCancelled == null) {
        break missingId;
      }

      id = R.id.btn_not_activated_subscription_has_preferred_card;
      NotActivatedSubscriptionHasPreferredCardButtonState btnNotActivatedSubscriptionHasPreferredCard = ViewBindings.findChildViewById(rootView, id);
      if (btnNotActivatedSubscriptionHasPreferredCard == null) {
        break missingId;
      }

      id = R.id.btn_not_activated_subscription_no_card;
      NotActivatedSubscriptionNoCardButtonState btnNotActivatedSubscriptionNoCard = ViewBindings.findChildViewById(rootView, id);
      if (btnNotActivatedSubscriptionNoCard == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_subscription_no_card;
      UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeSubscriptionNoCard == null) {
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

      id = R.id.txt_price;
      AppCompatTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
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

      id = R.id.view_description_html;
      WebView viewDescriptionHtml = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionHtml == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      id = R.id.view_subscription_info;
      ConstraintLayout viewSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionInfo == null) {
        break missingId;
      }

      // Fetched as a plain View and checked for null here like the others, then wrapped on the
      // next step; this method places no constraint on its class.
      id = R.id.viewUpgradeSubscription;
      View viewUpgradeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeSubscription == null) {
        break missingId;
      }
      // Delegates to the nested bind with this child as its root. An exception thrown there leaves
      // this method directly instead of breaking to the missing-ID report, so its message comes
      // from that call. Because the call runs before the last two lookups, a failure inside it is
      // raised even if view_upgrade_subscription_parent or view_webview is also missing.
      ViewSubscriptionUpgradeHandleBinding binding_viewUpgradeSubscription = ViewSubscriptionUpgradeHandleBinding.bind(viewUpgradeSubscription);

      id = R.id.view_upgrade_subscription_parent;
      ConstraintLayout viewUpgradeSubscriptionParent = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeSubscriptionParent == null) {
        break missingId;
      }

      id = R.id.view_webview;
      ConstraintLayout viewWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewWebview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were found, and the nested binding is passed in place of the raw
      // viewUpgradeSubscription view.
      return new ViewSubscriptionHandleBinding((ConstraintLayout) rootView,
          btnActivatedSubscription, btnActivatedSubscriptionCancelled,
          btnNotActivatedSubscriptionHasPreferredCard, btnNotActivatedSubscriptionNoCard,
          btnUpgradeSubscriptionNoCard, divider1, divider2, divider3, divider4, icEnds, icStarts,
          icSubscription, txtDescription, txtDisclaimerBelowButton, txtEnds, txtEndsDate,
          txtItemName, txtPrice, txtStarts, txtStartsDate, txtTitle, viewActivateSubscriptionInfo,
          viewButton, viewDescriptionHtml, viewGap, viewSubscriptionInfo,
          binding_viewUpgradeSubscription, viewUpgradeSubscriptionParent, viewWebview);
    }
    // Runs only when a break left the block, so id holds the last ID tried. For example, with
    // btn_activated_subscription_cancelled absent, the first lookup succeeds, id is set to
    // R.id.btn_activated_subscription_cancelled and the break follows. The name then comes back as
    // package:id/btn_activated_subscription_cancelled. This local does not clash with the block
    // label of the same name, since labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException carrying the resource name rather than the
    // integer ID, so callers of bind and of both inflate methods see this failure without having
    // to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
