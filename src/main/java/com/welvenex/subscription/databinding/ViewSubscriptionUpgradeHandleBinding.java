/*
 * Holds direct references to the views of one inflated subscription upgrade-handle layout, so
 * callers reach each child without their own lookups. Either inflate builds the tree from
 * R.layout.view_subscription_upgrade_handle and hands it to bind, or a caller passes an already
 * inflated tree straight to bind. bind resolves twenty-one required children by ID in a fixed
 * order, throws at the first one that is absent, and otherwise passes all of them to the private
 * constructor. The fields are final and filled once, so the object never looks views up again; if
 * children are later replaced in the tree, these fields still point at the old views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.subscription.R;

public final class ViewSubscriptionUpgradeHandleBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind passes the same ConstraintLayout object here and to
   * viewSubscriptionUpgradeHandleLayout, so both fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Declared as a Guideline, so the view under R.id.endGuideline must be that class; together with
   * startGuideline it lets code reach the layout's two guideline views directly.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView icCalenderNewSubscription;

  @NonNull
  public final AppCompatImageView icCalenderSubscription;

  @NonNull
  public final AppCompatImageView icNewSubscription;

  @NonNull
  public final AppCompatImageView icOldSubscription;

  /**
   * Declared as a plain View, so any view class under this ID is accepted by bind.
   */
  @NonNull
  public final View oldSubscriptionBackgroundView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView tvNewSubscriptionHeading;

  @NonNull
  public final AppCompatTextView tvNewSubscriptionOriginalPrice;

  @NonNull
  public final AppCompatTextView tvNewSubscriptionStartDate;

  @NonNull
  public final AppCompatTextView tvSubscriptionEndDate;

  @NonNull
  public final AppCompatTextView tvSubscriptionStartDateHeading;

  @NonNull
  public final AppCompatTextView tvSubscriptionUpgradeDescription;

  @NonNull
  public final AppCompatTextView txtNewSubscription;

  @NonNull
  public final AppCompatTextView txtOldEndDate;

  @NonNull
  public final AppCompatTextView txtOldItemName;

  @NonNull
  public final AppCompatTextView txtOldPrice;

  @NonNull
  public final AppCompatTextView txtOldSubscription;

  /**
   * Not looked up by ID: bind fills it with rootView cast to ConstraintLayout, so it is the root
   * itself rather than one of its children.
   */
  @NonNull
  public final ConstraintLayout viewSubscriptionUpgradeHandleLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor just stores each reference.
   */
  private ViewSubscriptionUpgradeHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider0, @NonNull View divider1, @NonNull View divider2,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView icCalenderNewSubscription,
      @NonNull AppCompatImageView icCalenderSubscription,
      @NonNull AppCompatImageView icNewSubscription, @NonNull AppCompatImageView icOldSubscription,
      @NonNull View oldSubscriptionBackgroundView, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView tvNewSubscriptionHeading,
      @NonNull AppCompatTextView tvNewSubscriptionOriginalPrice,
      @NonNull AppCompatTextView tvNewSubscriptionStartDate,
      @NonNull AppCompatTextView tvSubscriptionEndDate,
      @NonNull AppCompatTextView tvSubscriptionStartDateHeading,
      @NonNull AppCompatTextView tvSubscriptionUpgradeDescription,
      @NonNull AppCompatTextView txtNewSubscription, @NonNull AppCompatTextView txtOldEndDate,
      @NonNull AppCompatTextView txtOldItemName, @NonNull AppCompatTextView txtOldPrice,
      @NonNull AppCompatTextView txtOldSubscription,
      @NonNull ConstraintLayout viewSubscriptionUpgradeHandleLayout) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.endGuideline = endGuideline;
    this.icCalenderNewSubscription = icCalenderNewSubscription;
    this.icCalenderSubscription = icCalenderSubscription;
    this.icNewSubscription = icNewSubscription;
    this.icOldSubscription = icOldSubscription;
    this.oldSubscriptionBackgroundView = oldSubscriptionBackgroundView;
    this.startGuideline = startGuideline;
    this.tvNewSubscriptionHeading = tvNewSubscriptionHeading;
    this.tvNewSubscriptionOriginalPrice = tvNewSubscriptionOriginalPrice;
    this.tvNewSubscriptionStartDate = tvNewSubscriptionStartDate;
    this.tvSubscriptionEndDate = tvSubscriptionEndDate;
    this.tvSubscriptionStartDateHeading = tvSubscriptionStartDateHeading;
    this.tvSubscriptionUpgradeDescription = tvSubscriptionUpgradeDescription;
    this.txtNewSubscription = txtNewSubscription;
    this.txtOldEndDate = txtOldEndDate;
    this.txtOldItemName = txtOldItemName;
    this.txtOldPrice = txtOldPrice;
    this.txtOldSubscription = txtOldSubscription;
    this.viewSubscriptionUpgradeHandleLayout = viewSubscriptionUpgradeHandleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the tree's top view, which callers attach or display; its children are reached
    // through the public fields instead.
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionUpgradeHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams,
    // and the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionUpgradeHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's LayoutParams, and attachment is forced
    // off; if it were on, inflate would return the parent, and bind would search the wrong view.
    // Attaching happens on the next lines through addView, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_subscription_upgrade_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates all lookups to bind, so both inflate overloads and direct bind callers share one
    // check for required children.
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionUpgradeHandleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break jumps past the return to the throw below, with id still holding the ID that was just
    // not found; for example, if divider_0 and divider_1 are found but divider_2 is not, id equals
    // R.id.divider_2 there.
    missingId: {
      id = R.id.divider_0;
      // findChildViewById searches rootView's descendants, not rootView itself, and a null result
      // means no descendant carries this ID.
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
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

      id = R.id.endGuideline;
      // The result type comes from the assignment target, so a view that has this ID but is of
      // another class fails here with a ClassCastException rather than reaching the break.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ic_calender_new_subscription;
      AppCompatImageView icCalenderNewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icCalenderNewSubscription == null) {
        break missingId;
      }

      id = R.id.ic_calender_subscription;
      AppCompatImageView icCalenderSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icCalenderSubscription == null) {
        break missingId;
      }

      id = R.id.ic_new_subscription;
      AppCompatImageView icNewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icNewSubscription == null) {
        break missingId;
      }

      id = R.id.ic_old_subscription;
      AppCompatImageView icOldSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icOldSubscription == null) {
        break missingId;
      }

      id = R.id.oldSubscriptionBackgroundView;
      View oldSubscriptionBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (oldSubscriptionBackgroundView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvNewSubscriptionHeading;
      // Each later lookup runs only after every earlier one succeeded, so when several views are
      // absent, the message names only the earliest in this order.
      AppCompatTextView tvNewSubscriptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubscriptionHeading == null) {
        break missingId;
      }

      id = R.id.tvNewSubscriptionOriginalPrice;
      AppCompatTextView tvNewSubscriptionOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubscriptionOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvNewSubscriptionStartDate;
      AppCompatTextView tvNewSubscriptionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSubscriptionStartDate == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionEndDate;
      AppCompatTextView tvSubscriptionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionEndDate == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionStartDateHeading;
      AppCompatTextView tvSubscriptionStartDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStartDateHeading == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionUpgradeDescription;
      AppCompatTextView tvSubscriptionUpgradeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionUpgradeDescription == null) {
        break missingId;
      }

      id = R.id.txtNewSubscription;
      AppCompatTextView txtNewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtNewSubscription == null) {
        break missingId;
      }

      id = R.id.txt_old_end_date;
      AppCompatTextView txtOldEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOldEndDate == null) {
        break missingId;
      }

      id = R.id.txt_old_item_name;
      AppCompatTextView txtOldItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtOldItemName == null) {
        break missingId;
      }

      id = R.id.txt_old_price;
      AppCompatTextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtOldSubscription;
      AppCompatTextView txtOldSubscription = ViewBindings.findChildViewById(rootView, id);
      if (txtOldSubscription == null) {
        break missingId;
      }

      // The root is cast, not searched for, so bind requires rootView itself to be a
      // ConstraintLayout; any other root type throws a ClassCastException here before a binding is
      // built.
      ConstraintLayout viewSubscriptionUpgradeHandleLayout = (ConstraintLayout) rootView;

      // Every lookup has succeeded at this point, so each @NonNull constructor argument really is
      // non-null.
      return new ViewSubscriptionUpgradeHandleBinding((ConstraintLayout) rootView, divider0,
          divider1, divider2, endGuideline, icCalenderNewSubscription, icCalenderSubscription,
          icNewSubscription, icOldSubscription, oldSubscriptionBackgroundView, startGuideline,
          tvNewSubscriptionHeading, tvNewSubscriptionOriginalPrice, tvNewSubscriptionStartDate,
          tvSubscriptionEndDate, tvSubscriptionStartDateHeading, tvSubscriptionUpgradeDescription,
          txtNewSubscription, txtOldEndDate, txtOldItemName, txtOldPrice, txtOldSubscription,
          viewSubscriptionUpgradeHandleLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // missing view's ID rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
