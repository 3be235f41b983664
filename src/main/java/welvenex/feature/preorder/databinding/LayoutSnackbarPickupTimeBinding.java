/*
 * Wraps the inflated pickup-time snackbar layout, whose root is itself a PickupTimeSnackbarView,
 * so callers get that typed view back from getRoot. Both inflate overloads funnel into bind, which
 * only checks for null and casts, and no child views are looked up.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;
import welvenex.feature.preorder.view.PickupTimeSnackbarView;

public final class LayoutSnackbarPickupTimeBinding implements ViewBinding {
  @NonNull
  private final PickupTimeSnackbarView rootView;

  private LayoutSnackbarPickupTimeBinding(@NonNull PickupTimeSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PickupTimeSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent, while still letting parent supply layout params; attaching happens afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.layout_snackbar_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarPickupTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSnackbarPickupTimeBinding((PickupTimeSnackbarView) rootView);
  }
}
