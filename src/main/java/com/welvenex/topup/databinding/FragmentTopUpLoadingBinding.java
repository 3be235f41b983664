/*
 * Binds the top-up loading layout, whose only required child is the loadingIndicator ProgressBar
 * under a ConstraintLayout root.
 */
package com.welvenex.topup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.topup.R;

public final class FragmentTopUpLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  private FragmentTopUpLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's LayoutParams come from parent, while attachment waits for addView, so bind sees
    // the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpLoadingBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: bind checks once and throws
    // straight away, naming the ID through getResourceName.
    int id = R.id.loadingIndicator;
    ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
    if (loadingIndicator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting rootView means the root must be a ConstraintLayout, or a ClassCastException is
    // thrown here.
    return new FragmentTopUpLoadingBinding((ConstraintLayout) rootView, loadingIndicator);
  }
}
