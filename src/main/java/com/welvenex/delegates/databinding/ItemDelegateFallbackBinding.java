/*
 * Binds the fallback item layout, which has no child views to resolve, so the binding holds only
 * its ConstraintLayout root. inflate loads the layout and passes the root to bind, which checks it
 * for null and casts it.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvenex.delegates.R;

public final class ItemDelegateFallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemDelegateFallbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind is given the layout root; the parent only informs layout params.
    View root = inflater.inflate(R.layout.item_delegate_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateFallbackBinding bind(@NonNull View rootView) {
    // This null check is the only validation, since there are no child ids to look up; its message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
    return new ItemDelegateFallbackBinding((ConstraintLayout) rootView);
  }
}
