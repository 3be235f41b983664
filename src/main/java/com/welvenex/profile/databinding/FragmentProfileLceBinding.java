/*
 * Gives typed, final references to the views of the fragment_profile_lce layout so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which creates the view
 * tree and hands its root to bind, or pass an existing root straight to bind. bind finds each
 * required child by ID and wraps the included sections (deleteAccountView, emptyHolder,
 * emptyHolderNoPaymentCard, loadingHolder, toolbarHolder) in their own bindings. It builds the
 * object only when every view is found; otherwise it throws NullPointerException naming the first
 * missing ID.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarNoElevationTwoBinding;
import com.welvenex.profile.R;

public final class FragmentProfileLceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddPaymentCard;

  /**
   * Stores the binding of the included section rather than its raw view, so its inner views are
   * reached through that binding's fields; the other binding-typed fields work the same way.
   */
  @NonNull
  public final DeleteAccountViewBinding deleteAccountView;

  @NonNull
  public final ProfileEmptyViewBinding emptyHolder;

  @NonNull
  public final NoPaymentCardEmptyViewBinding emptyHolderNoPaymentCard;

  @NonNull
  public final CoordinatorLayout lceContent;

  @NonNull
  public final ProfileLoadingViewBinding loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEhToolbarNoElevationTwoBinding toolbarHolder;

  private FragmentProfileLceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddPaymentCard, @NonNull DeleteAccountViewBinding deleteAccountView,
      @NonNull ProfileEmptyViewBinding emptyHolder,
      @NonNull NoPaymentCardEmptyViewBinding emptyHolderNoPaymentCard,
      @NonNull CoordinatorLayout lceContent, @NonNull ProfileLoadingViewBinding loadingHolder,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutEhToolbarNoElevationTwoBinding toolbarHolder) {
    this.rootView = rootView;
    this.btnAddPaymentCard = btnAddPaymentCard;
    this.deleteAccountView = deleteAccountView;
    this.emptyHolder = emptyHolder;
    this.emptyHolderNoPaymentCard = emptyHolderNoPaymentCard;
    this.lceContent = lceContent;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  /**
   * Returns the top view of the layout, whose type bind has already checked by casting before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent still supplies layout
    // params, but inflating with attachToRoot true would return the parent instead of the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_profile_lce, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLceBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup sets id and breaks out of this block on a miss, which skips the return and
    // reaches the throw below. Lookups run in field order, so only the first missing view is
    // reported: if btnAddPaymentCard is found but deleteAccountView is not, id still holds
    // R.id.deleteAccountView when the message is built.
    missingId: {
      id = R.id.btnAddPaymentCard;
      AppCompatButton btnAddPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymentCard == null) {
        break missingId;
      }

      id = R.id.deleteAccountView;
      View deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }
      DeleteAccountViewBinding binding_deleteAccountView = DeleteAccountViewBinding.bind(deleteAccountView);

      id = R.id.emptyHolder;
      View emptyHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolder == null) {
        break missingId;
      }
      ProfileEmptyViewBinding binding_emptyHolder = ProfileEmptyViewBinding.bind(emptyHolder);

      id = R.id.emptyHolderNoPaymentCard;
      View emptyHolderNoPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyHolderNoPaymentCard == null) {
        break missingId;
      }
      NoPaymentCardEmptyViewBinding binding_emptyHolderNoPaymentCard = NoPaymentCardEmptyViewBinding.bind(emptyHolderNoPaymentCard);

      id = R.id.lce_content;
      CoordinatorLayout lceContent = ViewBindings.findChildViewById(rootView, id);
      if (lceContent == null) {
        break missingId;
      }

      id = R.id.loadingHolder;
      View loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }
      ProfileLoadingViewBinding binding_loadingHolder = ProfileLoadingViewBinding.bind(loadingHolder);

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
      LayoutEhToolbarNoElevationTwoBinding binding_toolbarHolder = LayoutEhToolbarNoElevationTwoBinding.bind(toolbarHolder);

      // Requires the layout root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentProfileLceBinding((ConstraintLayout) rootView, btnAddPaymentCard,
          binding_deleteAccountView, binding_emptyHolder, binding_emptyHolderNoPaymentCard,
          lceContent, binding_loadingHolder, recyclerView, binding_toolbarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
