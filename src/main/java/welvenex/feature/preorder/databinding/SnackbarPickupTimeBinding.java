/*
 * Wraps the snackbar_pickup_time layout in a ViewBinding, and its root must be a LinearLayout.
 * Both inflate methods end in bind, which only checks the root for null and casts it, because no
 * child views are looked up.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

public final class SnackbarPickupTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SnackbarPickupTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarPickupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarPickupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from it
    // without attaching the view. Attaching then happens by hand, so a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.snackbar_pickup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarPickupTimeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SnackbarPickupTimeBinding((LinearLayout) rootView);
  }
}
