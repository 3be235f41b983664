/*
 * Binds the activity_coupons layout: the root itself, a loading holder, a recycler view and the
 * toolbarHolder include, which is wrapped in its own LayoutEhToolbarBinding. bind checks
 * loadingHolder, recyclerView and toolbarHolder in that order below the root and throws on the
 * first one missing, naming its resource. inflate only inflates the layout and hands its root to
 * bind.
 */
package se.welvenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.common.databinding.LayoutEhToolbarBinding;

import se.welvenex.app.R;

/**
 * Binding for the activity_coupons layout.
 */
public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout loadingHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEhToolbarBinding toolbarHolder;

  private ActivityCouponsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout loadingHolder, @NonNull RecyclerView recyclerView, @NonNull LayoutEhToolbarBinding toolbarHolder) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.loadingHolder = loadingHolder;
    this.recyclerView = recyclerView;
    this.toolbarHolder = toolbarHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the parent supplies layout params while inflating; the view is attached
    // to it only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clParent is the root cast, not looked up, because findChildViewById searches only below
      // the root and would never match the root's own id. clParent and getRoot() are therefore the
      // same view, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.loadingHolder;
      ConstraintLayout loadingHolder = ViewBindings.findChildViewById(rootView, id);
      if (loadingHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHolder;
      View toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }
      // The include is found as a plain View and only then handed to LayoutEhToolbarBinding.bind,
      // once all three lookups here have succeeded.
      LayoutEhToolbarBinding binding_toolbarHolder = LayoutEhToolbarBinding.bind(toolbarHolder);

      return new ActivityCouponsBinding((ConstraintLayout) rootView, clParent, loadingHolder, recyclerView, binding_toolbarHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
