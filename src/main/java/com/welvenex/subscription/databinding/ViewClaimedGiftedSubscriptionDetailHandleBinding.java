/*
 * Maps the view_claimed_gifted_subscription_detail_handle layout to a ViewBinding with thirteen
 * child references: two dividers, three images, six text views and two nested ConstraintLayouts.
 * Both inflate overloads lead to bind, which resolves each child by id under the given root and
 * only then calls the private constructor. If any lookup fails, bind throws NullPointerException
 * naming the first missing id, so a binding that is returned always has every field set. The
 * fields are final and public, and getRoot returns the outer ConstraintLayout.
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

public final class ViewClaimedGiftedSubscriptionDetailHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider1 and divider2 are typed as plain View, so any view type with these ids satisfies their
   * lookups.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView icStarts;

  @NonNull
  public final AppCompatImageView icStartsEnd;

  @NonNull
  public final AppCompatImageView icSubscription;

  @NonNull
  public final AppCompatTextView txtDisclaimerBelowButton;

  @NonNull
  public final AppCompatTextView txtEndDate;

  @NonNull
  public final AppCompatTextView txtEnds;

  @NonNull
  public final AppCompatTextView txtItemName;

  @NonNull
  public final AppCompatTextView txtStarts;

  @NonNull
  public final AppCompatTextView txtStartsDate;

  /**
   * viewActivateSubscriptionInfo and viewSubscriptionInfo are both ConstraintLayouts nested under
   * the root and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout viewActivateSubscriptionInfo;

  @NonNull
  public final ConstraintLayout viewSubscriptionInfo;

  /**
   * Takes fourteen arguments, the root and thirteen children; many share a type, so their order
   * must match the call in bind exactly.
   */
  private ViewClaimedGiftedSubscriptionDetailHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull AppCompatImageView icStarts,
      @NonNull AppCompatImageView icStartsEnd, @NonNull AppCompatImageView icSubscription,
      @NonNull AppCompatTextView txtDisclaimerBelowButton, @NonNull AppCompatTextView txtEndDate,
      @NonNull AppCompatTextView txtEnds, @NonNull AppCompatTextView txtItemName,
      @NonNull AppCompatTextView txtStarts, @NonNull AppCompatTextView txtStartsDate,
      @NonNull ConstraintLayout viewActivateSubscriptionInfo,
      @NonNull ConstraintLayout viewSubscriptionInfo) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.icStarts = icStarts;
    this.icStartsEnd = icStartsEnd;
    this.icSubscription = icSubscription;
    this.txtDisclaimerBelowButton = txtDisclaimerBelowButton;
    this.txtEndDate = txtEndDate;
    this.txtEnds = txtEnds;
    this.txtItemName = txtItemName;
    this.txtStarts = txtStarts;
    this.txtStartsDate = txtStartsDate;
    this.viewActivateSubscriptionInfo = viewActivateSubscriptionInfo;
    this.viewSubscriptionInfo = viewSubscriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClaimedGiftedSubscriptionDetailHandleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClaimedGiftedSubscriptionDetailHandleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is fixed at false so that it returns the layout root; when
    // parent is given it is used only to build layout params.
    View root = inflater.inflate(R.layout.view_claimed_gifted_subscription_detail_handle, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClaimedGiftedSubscriptionDetailHandleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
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

      id = R.id.ic_starts;
      AppCompatImageView icStarts = ViewBindings.findChildViewById(rootView, id);
      if (icStarts == null) {
        break missingId;
      }

      id = R.id.ic_starts_end;
      AppCompatImageView icStartsEnd = ViewBindings.findChildViewById(rootView, id);
      if (icStartsEnd == null) {
        break missingId;
      }

      id = R.id.ic_subscription;
      AppCompatImageView icSubscription = ViewBindings.findChildViewById(rootView, id);
      if (icSubscription == null) {
        break missingId;
      }

      id = R.id.txt_disclaimer_below_button;
      AppCompatTextView txtDisclaimerBelowButton = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimerBelowButton == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      AppCompatTextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_ends;
      AppCompatTextView txtEnds = ViewBindings.findChildViewById(rootView, id);
      if (txtEnds == null) {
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

      id = R.id.view_activate_subscription_info;
      ConstraintLayout viewActivateSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewActivateSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.view_subscription_info;
      ConstraintLayout viewSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type fails with
      // ClassCastException.
      return new ViewClaimedGiftedSubscriptionDetailHandleBinding((ConstraintLayout) rootView,
          divider1, divider2, icStarts, icStartsEnd, icSubscription, txtDisclaimerBelowButton,
          txtEndDate, txtEnds, txtItemName, txtStarts, txtStartsDate, viewActivateSubscriptionInfo,
          viewSubscriptionInfo);
    }
    // For example, if the search gets past txt_ends but txt_item_name is missing, id holds
    // R.id.txt_item_name and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
