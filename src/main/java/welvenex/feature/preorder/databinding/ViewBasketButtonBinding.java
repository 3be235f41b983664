/*
 * Binds the view_basket_button layout: a ConstraintLayout root holding amount, price and title
 * texts, a loading ProgressBar and a centre Guideline. Either inflate overload creates the view
 * tree and hands it to bind. bind resolves every child by id before building the immutable
 * binding, so a caller gets all fields set or an exception.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ViewBasketButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ProgressBar btnLoadingSpinner;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Same object as the root, because bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ViewBasketButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull ProgressBar btnLoadingSpinner, @NonNull Guideline centerGuideline,
      @NonNull ConstraintLayout layoutHolder, @NonNull TextView price, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnLoadingSpinner = btnLoadingSpinner;
    this.centerGuideline = centerGuideline;
    this.layoutHolder = layoutHolder;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasketButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasketButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attachment is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_basket_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasketButtonBinding bind(@NonNull View rootView) {
    // Lookups run in the order amount, btn_loading_spinner, centerGuideline, price, title, and id
    // keeps the one last tried. If btn_loading_spinner is absent, the break leaves id =
    // R.id.btn_loading_spinner and the message ends in id/btn_loading_spinner.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_loading_spinner;
      ProgressBar btnLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // No lookup is needed because the holder is the root view. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before price is searched.
      ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewBasketButtonBinding((ConstraintLayout) rootView, amount, btnLoadingSpinner,
          centerGuideline, layoutHolder, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
