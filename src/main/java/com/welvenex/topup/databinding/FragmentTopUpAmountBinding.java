/*
 * Binds the top-up amount layout: inflate builds R.layout.fragment_top_up_amount, and bind
 * collects eight required children by ID into public final fields. bind stops at the first child
 * it cannot find and throws with that ID's resource name, so a binding exists only when every
 * field holds a view. The root must be a ConstraintLayout, which bind casts and getRoot returns.
 */
package com.welvenex.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.topup.R;

public final class FragmentTopUpAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a text view, not a button, so the view under R.id.btnCOntinue must be an
   * AppCompatTextView or a subclass of it for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView btnCOntinue;

  @NonNull
  public final View gapView;

  @NonNull
  public final AppCompatImageView ivCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvFikaPoints;

  @NonNull
  public final View tvNotch;

  /**
   * A ConstraintLayout found by ID below the root, unlike the root itself, which is never looked
   * up.
   */
  @NonNull
  public final ConstraintLayout viewButton;

  private FragmentTopUpAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCOntinue, @NonNull View gapView,
      @NonNull AppCompatImageView ivCard, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvFikaPoints,
      @NonNull View tvNotch, @NonNull ConstraintLayout viewButton) {
    this.rootView = rootView;
    this.btnCOntinue = btnCOntinue;
    this.gapView = gapView;
    this.ivCard = ivCard;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvFikaPoints = tvFikaPoints;
    this.tvNotch = tvNotch;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast; the child views are reached through the public fields.
    return rootView;
  }

  @NonNull
  public static FragmentTopUpAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only LayoutParams; attachToParent is applied by hand below, so bind always
    // gets the layout's own root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpAmountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // On a failed lookup, id keeps the ID just tried; for example, with btnCOntinue, gapView and
    // ivCard present but recyclerView absent, the throw reports recyclerView's name, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.btnCOntinue;
      AppCompatTextView btnCOntinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCOntinue == null) {
        break missingId;
      }

      id = R.id.gapView;
      View gapView = ViewBindings.findChildViewById(rootView, id);
      if (gapView == null) {
        break missingId;
      }

      id = R.id.ivCard;
      AppCompatImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view that has this ID but is of another class causes a ClassCastException on assignment,
      // not a break.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvFikaPoints;
      AppCompatTextView tvFikaPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvFikaPoints == null) {
        break missingId;
      }

      id = R.id.tvNotch;
      View tvNotch = ViewBindings.findChildViewById(rootView, id);
      if (tvNotch == null) {
        break missingId;
      }

      id = R.id.viewButton;
      ConstraintLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown here.
      return new FragmentTopUpAmountBinding((ConstraintLayout) rootView, btnCOntinue, gapView,
          ivCard, recyclerView, title, tvFikaPoints, tvNotch, viewButton);
    }
    // getResourceName turns the integer ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
