/*
 * Binds the activity_barcode layout to typed fields. bind looks up the card holder, the barcode
 * view and the not-logged-in text below the given root, and both inflate overloads inflate the
 * layout and pass its root to bind. A lookup that finds nothing stops the chain at that view, and
 * the thrown error names its id. So a layout change that drops a required child fails when the
 * binding is made, not later on a null field.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvenex.common.ui.view.BarcodeView;

import se.welvenex.app.R;

/**
 * Binding for the activity_barcode layout.
 */
public final class ActivityBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView barcodeHolder;

  @NonNull
  public final BarcodeView barcodeView;

  @NonNull
  public final AppCompatTextView notLoggedIn;

  private ActivityBarcodeBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView barcodeHolder, @NonNull BarcodeView barcodeView, @NonNull AppCompatTextView notLoggedIn) {
    this.rootView = rootView;
    this.barcodeHolder = barcodeHolder;
    this.barcodeView = barcodeView;
    this.notLoggedIn = notLoggedIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent only supplies layout parameters; the
    // view is added to the parent afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first missing view.
    // For example, a layout without barcodeView reports R.id.barcodeView, and notLoggedIn is never
    // checked.
    missingId: {
      id = R.id.barcodeHolder;
      MaterialCardView barcodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (barcodeHolder == null) {
        break missingId;
      }

      id = R.id.barcodeView;
      BarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.notLoggedIn;
      AppCompatTextView notLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedIn == null) {
        break missingId;
      }

      return new ActivityBarcodeBinding((LinearLayout) rootView, barcodeHolder, barcodeView, notLoggedIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
