/*
 * Binds the top-up payment method layout: inflate builds R.layout.fragment_top_up_payment_method,
 * and bind resolves six required children, including a ProgressBar and a RecyclerView, into public
 * final fields. Lookups run in a fixed order, and the first absent ID aborts with a
 * NullPointerException naming it, so no partial binding is returned. getRoot hands back the
 * ConstraintLayout root that bind cast.
 */
package com.welvenex.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.topup.R;

public final class FragmentTopUpPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCOntinue;

  @NonNull
  public final AppCompatImageView ivPayment;

  /**
   * Required like every other field: bind fails if the layout lacks a view with this ID, whatever
   * its visibility, since findViewById also finds hidden views.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as RecyclerView, so the view under R.id.recyclerView must be that class or a
   * subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout viewButton;

  private FragmentTopUpPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCOntinue, @NonNull AppCompatImageView ivPayment,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout viewButton) {
    this.rootView = rootView;
    this.btnCOntinue = btnCOntinue;
    this.ivPayment = ivPayment;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.title = title;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams, and attaching happens below through addView, so bind
    // gets the layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Example: if btnCOntinue and ivPayment exist but progressBar does not, the break leaves id at
    // R.id.progressBar, and the lookups after it are skipped.
    missingId: {
      id = R.id.btnCOntinue;
      AppCompatTextView btnCOntinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCOntinue == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewButton;
      // A nested ConstraintLayout found by ID; a view of another class under this ID causes a
      // ClassCastException instead of the missing-view error.
      ConstraintLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // Every lookup has passed here; the root cast still requires a ConstraintLayout root.
      return new FragmentTopUpPaymentMethodBinding((ConstraintLayout) rootView, btnCOntinue,
          ivPayment, progressBar, recyclerView, title, viewButton);
    }
    // getResourceName supplies the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
