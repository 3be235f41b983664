/*
 * Binds the bar_code_widget layout to typed fields so callers reach its views without repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, which resolves each
 * required child by ID and builds the instance; bind can also wrap a tree that is already
 * inflated. The layout holds a loggedInState container and a notLoggedInState container next to a
 * barcode image, two logos, a clock and two text views. Every field is final and set once in the
 * private constructor, so a binding never changes after bind returns.
 */
package com.welvenex.feature_widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.feature_widget.R;

public final class BarCodeWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView barcodeView;

  public final LinearLayout loggedInState;

  public final ImageView logo;

  /**
   * Same object as the root view, not a separate child; bind casts rootView into it instead of
   * looking it up by ID.
   */
  public final LinearLayout mainHolder;

  public final RelativeLayout notLoggedInState;

  public final ImageView smallLogo;

  public final TextClock txtClock;

  public final TextView txtPinCode;

  public final TextView value;

  private BarCodeWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeView,
      @NonNull LinearLayout loggedInState, @NonNull ImageView logo, @NonNull LinearLayout mainHolder,
      @NonNull RelativeLayout notLoggedInState, @NonNull ImageView smallLogo,
      @NonNull TextClock txtClock, @NonNull TextView txtPinCode, @NonNull TextView value) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.loggedInState = loggedInState;
    this.logo = logo;
    this.mainHolder = mainHolder;
    this.notLoggedInState = notLoggedInState;
    this.smallLogo = smallLogo;
    this.txtClock = txtClock;
    this.txtPinCode = txtPinCode;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarCodeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarCodeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout params that fit that parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.bar_code_widget, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarCodeWidgetBinding bind(@NonNull View rootView) {
    // Holds the ID most recently looked up, so after a failed lookup leaves the block the message
    // names that exact view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and reaching the
    // return means all eight child lookups succeeded. Lookups run in a fixed order, so if both
    // logo and value are absent the error names logo, the first one checked.
    missingId: {
      id = R.id.barcodeView;
      ImageView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.loggedInState;
      LinearLayout loggedInState = ViewBindings.findChildViewById(rootView, id);
      if (loggedInState == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Taken from the root itself with no null check; a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout mainHolder = (LinearLayout) rootView;

      id = R.id.notLoggedInState;
      RelativeLayout notLoggedInState = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedInState == null) {
        break missingId;
      }

      id = R.id.smallLogo;
      ImageView smallLogo = ViewBindings.findChildViewById(rootView, id);
      if (smallLogo == null) {
        break missingId;
      }

      id = R.id.txt_clock;
      TextClock txtClock = ViewBindings.findChildViewById(rootView, id);
      if (txtClock == null) {
        break missingId;
      }

      id = R.id.txt_pin_code;
      TextView txtPinCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPinCode == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new BarCodeWidgetBinding((LinearLayout) rootView, barcodeView, loggedInState, logo,
          mainHolder, notLoggedInState, smallLogo, txtClock, txtPinCode, value);
    }
    // Turns the failing numeric ID into its package-qualified resource name, ending in
    // id/txt_clock when the clock lookup was the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
