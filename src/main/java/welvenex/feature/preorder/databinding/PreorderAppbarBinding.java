/*
 * Binds the preorder app bar layout, whose root is an AppBarLayout containing a padding-holder
 * ConstraintLayout and a Toolbar. Both inflate overloads end in bind, which uses the root directly
 * as appbar and looks up the other two by ID, throwing with the resource name of the first one
 * missing.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welvenex.feature.preorder.R;

public final class PreorderAppbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and appbar can be used interchangeably.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout paddingHolder;

  @NonNull
  public final Toolbar toolbar;

  private PreorderAppbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout paddingHolder, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.paddingHolder = paddingHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreorderAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreorderAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preorder_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreorderAppbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // appbar is the root cast, not a lookup, so it cannot trigger the missing-ID path; a root of
      // another class fails here with ClassCastException before id is ever assigned.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.paddingHolder;
      ConstraintLayout paddingHolder = ViewBindings.findChildViewById(rootView, id);
      if (paddingHolder == null) {
        break missingId;
      }

      // Reached only once paddingHolder was found; if toolbar is then absent, id holds
      // R.id.toolbar for the message below.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PreorderAppbarBinding((AppBarLayout) rootView, appbar, paddingHolder, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
