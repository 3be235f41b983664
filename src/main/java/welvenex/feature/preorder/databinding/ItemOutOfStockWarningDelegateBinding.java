/*
 * Wraps the item_out_of_stock_warning_delegate layout. The binding exposes only its
 * ConstraintLayout root and no child views, so inflate and bind do nothing beyond creating or
 * casting that root.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import welvenex.feature.preorder.R;

public final class ItemOutOfStockWarningDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOutOfStockWarningDelegateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutOfStockWarningDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutOfStockWarningDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_out_of_stock_warning_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutOfStockWarningDelegateBinding bind(@NonNull View rootView) {
    // No child lookups take place, so the only check is on the root itself. The @NonNull
    // annotation is not enforced at run time, so a null root reaches this test and throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any class other than ConstraintLayout fails here with a
    // ClassCastException.
    return new ItemOutOfStockWarningDelegateBinding((ConstraintLayout) rootView);
  }
}
