/*
 * Binds a layout rooted in a ConstraintLayout that holds six custom button-state views, two
 * loading holders, a RecyclerView, an included toolbar and a shadow view. Both inflate overloads
 * end in bind, which looks up each required view in a fixed order, wraps the toolbar's view in its
 * own binding and then builds the instance. The constructor is private, so every instance comes
 * from bind. The lookup stops at the first absent id and throws with that id's resource name, so a
 * partly filled binding is never returned.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationBinding;
import com.welvenex.subscription.R;
import com.welvenex.subscription.buttons.ActivatedSubscriptionButtonState;
import com.welvenex.subscription.buttons.ActivatedSubscriptionCancelledButtonState;
import com.welvenex.subscription.buttons.NotActivatedSubscriptionHasPreferredCardButtonState;
import com.welvenex.subscription.buttons.NotActivatedSubscriptionNoCardButtonState;
import com.welvenex.subscription.buttons.StartGiftPeriodButtonState;
import com.welvenex.subscription.buttons.UpgradeSubscriptionHasPreferredCardButtonState;

public final class FragmentLceSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the six btn fields is typed by its own view class, and bind assigns the found view to
   * that type; an id that resolves to a different view class therefore fails with
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ActivatedSubscriptionButtonState btnActivatedSubscription;

  @NonNull
  public final ActivatedSubscriptionCancelledButtonState btnActivatedSubscriptionCancelled;

  @NonNull
  public final NotActivatedSubscriptionHasPreferredCardButtonState
      btnNotActivatedSubscriptionHasPreferredCard;

  @NonNull
  public final NotActivatedSubscriptionNoCardButtonState btnNotActivatedSubscriptionNoCard;

  @NonNull
  public final StartGiftPeriodButtonState btnStartSubscriptionPeriod;

  @NonNull
  public final UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard;

  /**
   * delayedLoadingHolder and loadingHolder are separate children found by their own ids, and
   * neither of them is the root.
   */
  @NonNull
  public final ConstraintLayout delayedLoadingHolder;

  @NonNull
  public final ConstraintLayout loadingHolder;

  /**
   * An alias of rootView, set by casting the root, so the layout needs no id for it.
   */
  @NonNull
  public final ConstraintLayout parentFragmentLceSubscription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the included toolbar layout, not the raw included view.
   */
  @NonNull
  public final LayoutEhToolbarNoElevationBinding toolbarHolder;

  /**
   * Typed as plain View, so any view class under R.id.view_shadow satisfies the lookup.
   */
  @NonNull
  public final View viewShadow;

  private FragmentLceSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivatedSubscriptionButtonState btnActivatedSubscription,
      @NonNull ActivatedSubscriptionCancelledButtonState btnActivatedSubscriptionCancelled,
      @NonNull NotActivatedSubscriptionHasPreferredCardButtonState btnNotActivatedSubscriptionHasPreferredCard,
      @NonNull NotActivatedSubscriptionNoCardButtonState btnNotActivatedSubscriptionNoCard,
      @NonNull StartGiftPeriodButtonState btnStartSubscriptionPeriod,
      @NonNull UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard,
      @NonNull ConstraintLayout delayedLoadingHolder, @NonNull ConstraintLayout loadingHolder,
      @NonNull ConstraintLayout parentFragmentLceSubscription,
      @NonNull RecyclerView recyclerView, @NonNull LayoutEhToolbarNoElevationBinding toolbarHolder,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnActivatedSubscription = btnActivatedSubscription;
    this.btnActivatedSubscriptionCancelled = btnActivatedSubscriptionCancelled;
    this.btnNotActivatedSubscriptionHasPreferredCard = btnNotActivatedSubscriptionHasPreferredCard;
    this.btnNotActivatedSubscriptionNoCard = btnNotActivatedSubscriptionNoCard;
    this.btnStartSubscriptionPeriod = btnStartSubscriptionPeriod;
    this.btnUpgradeSubscriptionNoCard = btnUpgradeSubscriptionNoCard;
    this.delayedLoadingHolder = delayedLoadingHolder;
    this.loadingHolder = loadingHolder;
    this.parentFragmentLceSubscription = parentFragmentLceSubscription;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLceSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLceSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attachment is done by hand below; if
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_lce_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLceSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run in the order written and the first null wins; for example, if both
      // btn_start_subscription_period and recyclerView are absent, the block breaks at the former
      // and the exception names only that id.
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

      id = R.id.btn_start_subscription_period;
      StartGiftPeriodButtonState btnStartSubscriptionPeriod = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSubscriptionPeriod == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_subscription_no_card;
      UpgradeSubscriptionHasPreferredCardButtonState btnUpgradeSubscriptionNoCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeSubscriptionNoCard == null) {
        break missingId;
      }

      id = R.id.delayedLoadingHolder;
      ConstraintLayout delayedLoadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (delayedLoadingHolder == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not a ConstraintLayout fails here
      // with ClassCastException only after the eight lookups above have succeeded.
      ConstraintLayout parentFragmentLceSubscription = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The toolbar's view is wrapped in its own binding before view_shadow is looked up.
      LayoutEhToolbarNoElevationBinding binding_toolbarHolder = LayoutEhToolbarNoElevationBinding.bind(toolbarHolder);

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new FragmentLceSubscriptionBinding((ConstraintLayout) rootView,
          btnActivatedSubscription, btnActivatedSubscriptionCancelled,
          btnNotActivatedSubscriptionHasPreferredCard, btnNotActivatedSubscriptionNoCard,
          btnStartSubscriptionPeriod, btnUpgradeSubscriptionNoCard, delayedLoadingHolder,
          loadingHolder, parentFragmentLceSubscription, recyclerView, binding_toolbarHolder,
          viewShadow);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
