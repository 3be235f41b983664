/*
 * Turns the item_start_screen_shortcuts_delegate layout into one object whose fields point at its
 * child views. The inflate overloads inflate that layout and pass its root to bind. bind resolves
 * every field by id in declaration order and stops at the first id that has no matching view,
 * throwing with that id's resource name. The root is cast to ConstraintLayout only after all
 * lookups succeed. The fields are fixed once the private constructor sets them, so a binding
 * describes one inflated view tree for its whole lifetime.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class ItemStartScreenShortcutsDelegateBinding implements ViewBinding {
  /**
   * The root ConstraintLayout returned by getRoot; unlike the stamp card binding, no other field
   * points at the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so a layout that lacks one fails bind even though a
   * guideline has no visible content.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Each shortcut field is an independent reference; the binding keeps no link between an icon,
   * its label and the matching plain View field.
   */
  @NonNull
  public final AppCompatImageView ivCouponsShortcut;

  @NonNull
  public final AppCompatImageView ivMyFavouriteShortcut;

  @NonNull
  public final AppCompatImageView ivPreorderShortcut;

  @NonNull
  public final AppCompatImageView ivSendGiftShortcut;

  @NonNull
  public final AppCompatImageView ivSubscriptionShortcut;

  @NonNull
  public final Guideline start33Guideline;

  @NonNull
  public final Guideline start66Guideline;

  @NonNull
  public final AppCompatTextView tvCouponsShortcutLabel;

  @NonNull
  public final AppCompatTextView tvMyFavouriteShortcutLabel;

  @NonNull
  public final AppCompatTextView tvPreorderShortcutLabel;

  @NonNull
  public final AppCompatTextView tvSendGiftShortcutLabel;

  @NonNull
  public final AppCompatTextView tvSubscriptionShortcutLabel;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, not its class.
   */
  @NonNull
  public final View viewCouponsShortcut;

  @NonNull
  public final View viewMyFavouriteShortcut;

  @NonNull
  public final View viewOrderShortcut;

  @NonNull
  public final View viewSendGiftShortcut;

  @NonNull
  public final View viewSubscriptionShortcut;

  /**
   * Several parameters share a type, so swapping two arguments here or in bind would still
   * compile; the order in bind's constructor call must match this list exactly.
   */
  private ItemStartScreenShortcutsDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull AppCompatImageView ivCouponsShortcut,
      @NonNull AppCompatImageView ivMyFavouriteShortcut,
      @NonNull AppCompatImageView ivPreorderShortcut,
      @NonNull AppCompatImageView ivSendGiftShortcut,
      @NonNull AppCompatImageView ivSubscriptionShortcut, @NonNull Guideline start33Guideline,
      @NonNull Guideline start66Guideline, @NonNull AppCompatTextView tvCouponsShortcutLabel,
      @NonNull AppCompatTextView tvMyFavouriteShortcutLabel,
      @NonNull AppCompatTextView tvPreorderShortcutLabel,
      @NonNull AppCompatTextView tvSendGiftShortcutLabel,
      @NonNull AppCompatTextView tvSubscriptionShortcutLabel, @NonNull View viewCouponsShortcut,
      @NonNull View viewMyFavouriteShortcut, @NonNull View viewOrderShortcut,
      @NonNull View viewSendGiftShortcut, @NonNull View viewSubscriptionShortcut) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.ivCouponsShortcut = ivCouponsShortcut;
    this.ivMyFavouriteShortcut = ivMyFavouriteShortcut;
    this.ivPreorderShortcut = ivPreorderShortcut;
    this.ivSendGiftShortcut = ivSendGiftShortcut;
    this.ivSubscriptionShortcut = ivSubscriptionShortcut;
    this.start33Guideline = start33Guideline;
    this.start66Guideline = start66Guideline;
    this.tvCouponsShortcutLabel = tvCouponsShortcutLabel;
    this.tvMyFavouriteShortcutLabel = tvMyFavouriteShortcutLabel;
    this.tvPreorderShortcutLabel = tvPreorderShortcutLabel;
    this.tvSendGiftShortcutLabel = tvSendGiftShortcutLabel;
    this.tvSubscriptionShortcutLabel = tvSubscriptionShortcutLabel;
    this.viewCouponsShortcut = viewCouponsShortcut;
    this.viewMyFavouriteShortcut = viewMyFavouriteShortcut;
    this.viewOrderShortcut = viewOrderShortcut;
    this.viewSendGiftShortcut = viewSendGiftShortcut;
    this.viewSubscriptionShortcut = viewSubscriptionShortcut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartScreenShortcutsDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartScreenShortcutsDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that attaching depends only on attachToParent below; a
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.item_start_screen_shortcuts_delegate, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartScreenShortcutsDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // Lookups run in field order, starting with the three guidelines' first entry; the first one
      // that returns null ends the block and leaves id set to that view's id.
      id = R.id.centerGuideline;
      // findChildViewById's result is cast to the declared type on assignment, so a view of a
      // different class under this id fails here with ClassCastException.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.ivCouponsShortcut;
      AppCompatImageView ivCouponsShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponsShortcut == null) {
        break missingId;
      }

      id = R.id.ivMyFavouriteShortcut;
      AppCompatImageView ivMyFavouriteShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFavouriteShortcut == null) {
        break missingId;
      }

      id = R.id.ivPreorderShortcut;
      AppCompatImageView ivPreorderShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivPreorderShortcut == null) {
        break missingId;
      }

      id = R.id.ivSendGiftShortcut;
      AppCompatImageView ivSendGiftShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGiftShortcut == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionShortcut;
      AppCompatImageView ivSubscriptionShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionShortcut == null) {
        break missingId;
      }

      // Both start guidelines are required; if start33Guideline is missing, start66Guideline and
      // every later id are never checked.
      id = R.id.start33Guideline;
      Guideline start33Guideline = ViewBindings.findChildViewById(rootView, id);
      if (start33Guideline == null) {
        break missingId;
      }

      id = R.id.start66Guideline;
      Guideline start66Guideline = ViewBindings.findChildViewById(rootView, id);
      if (start66Guideline == null) {
        break missingId;
      }

      id = R.id.tvCouponsShortcutLabel;
      AppCompatTextView tvCouponsShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsShortcutLabel == null) {
        break missingId;
      }

      id = R.id.tvMyFavouriteShortcutLabel;
      AppCompatTextView tvMyFavouriteShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavouriteShortcutLabel == null) {
        break missingId;
      }

      id = R.id.tvPreorderShortcutLabel;
      AppCompatTextView tvPreorderShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderShortcutLabel == null) {
        break missingId;
      }

      id = R.id.tvSendGiftShortcutLabel;
      AppCompatTextView tvSendGiftShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftShortcutLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionShortcutLabel;
      AppCompatTextView tvSubscriptionShortcutLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionShortcutLabel == null) {
        break missingId;
      }

      id = R.id.viewCouponsShortcut;
      View viewCouponsShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewCouponsShortcut == null) {
        break missingId;
      }

      id = R.id.viewMyFavouriteShortcut;
      View viewMyFavouriteShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewMyFavouriteShortcut == null) {
        break missingId;
      }

      id = R.id.viewOrderShortcut;
      View viewOrderShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderShortcut == null) {
        break missingId;
      }

      id = R.id.viewSendGiftShortcut;
      View viewSendGiftShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewSendGiftShortcut == null) {
        break missingId;
      }

      // Last required child; only when this is also found does control reach the constructor call.
      id = R.id.viewSubscriptionShortcut;
      View viewSubscriptionShortcut = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionShortcut == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a root of the wrong class, which fails with ClassCastException.
      return new ItemStartScreenShortcutsDelegateBinding((ConstraintLayout) rootView,
          centerGuideline, ivCouponsShortcut, ivMyFavouriteShortcut, ivPreorderShortcut,
          ivSendGiftShortcut, ivSubscriptionShortcut, start33Guideline, start66Guideline,
          tvCouponsShortcutLabel, tvMyFavouriteShortcutLabel, tvPreorderShortcutLabel,
          tvSendGiftShortcutLabel, tvSubscriptionShortcutLabel, viewCouponsShortcut,
          viewMyFavouriteShortcut, viewOrderShortcut, viewSendGiftShortcut,
          viewSubscriptionShortcut);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException; callers do not get a null or partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
