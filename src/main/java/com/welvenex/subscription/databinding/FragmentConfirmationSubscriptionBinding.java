/*
 * Binds the subscription confirmation fragment layout: a back button, a confirmation image, a
 * title and body text, and an included toolbar wrapped in its own LayoutEhToolbarBinding. Unlike
 * the button bindings, inflate creates a fresh root and adds it to parent only on request. The
 * root ConstraintLayout is exposed both through getRoot and as parentFragmentLceSubscription. bind
 * resolves the children in a fixed order and throws naming the first missing id.
 */
package com.welvenex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarBinding;
import com.welvenex.subscription.R;

public final class FragmentConfirmationSubscriptionBinding implements ViewBinding {
  /**
   * This is the layout's own root, not the parent passed to inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBackToMainPage;

  @NonNull
  public final AppCompatImageView imgConfirmation;

  /**
   * The same object as rootView, assigned in bind by casting the root itself rather than by
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout parentFragmentLceSubscription;

  @NonNull
  public final LayoutEhToolbarBinding toolbarHolder;

  @NonNull
  public final AppCompatTextView txtBody;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentConfirmationSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBackToMainPage, @NonNull AppCompatImageView imgConfirmation,
      @NonNull ConstraintLayout parentFragmentLceSubscription,
      @NonNull LayoutEhToolbarBinding toolbarHolder, @NonNull AppCompatTextView txtBody,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBackToMainPage = btnBackToMainPage;
    this.imgConfirmation = imgConfirmation;
    this.parentFragmentLceSubscription = parentFragmentLceSubscription;
    this.toolbarHolder = toolbarHolder;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached binding whose root has no parent yet, for callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind receives the layout's own root. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_confirmation_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_to_main_page;
      AppCompatButton btnBackToMainPage = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToMainPage == null) {
        break missingId;
      }

      id = R.id.img_confirmation;
      AppCompatImageView imgConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmation == null) {
        break missingId;
      }

      // This cast runs between the image and toolbar lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout parentFragmentLceSubscription = (ConstraintLayout) rootView;

      id = R.id.toolbarHolder;
      // The toolbar is fetched as a plain View, because only its own binding class knows the view
      // types inside it.
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The toolbar view is handed to LayoutEhToolbarBinding.bind, and the field stores that
      // binding rather than the raw view. Any failure inside that call comes from the toolbar
      // binding, not from the labeled block here.
      LayoutEhToolbarBinding binding_toolbarHolder = LayoutEhToolbarBinding.bind(toolbarHolder);

      id = R.id.txt_body;
      AppCompatTextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentConfirmationSubscriptionBinding((ConstraintLayout) rootView,
          btnBackToMainPage, imgConfirmation, parentFragmentLceSubscription, binding_toolbarHolder,
          txtBody, txtTitle);
    }
    // id still holds the failing lookup. For example, a layout without txt_title but with
    // everything else reports txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
