/*
 * Binds the view_product_categories_list layout, a ConstraintLayout root holding the
 * rvProductCategory RecyclerView. Both inflate overloads build the view and pass it to bind. bind
 * either returns the binding or throws when that list is absent.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ViewProductCategoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns, since bind throws rather than store a missing view.
   */
  @NonNull
  public final RecyclerView rvProductCategory;

  private ViewProductCategoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProductCategory) {
    this.rootView = rootView;
    this.rvProductCategory = rvProductCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only. Adding to it is done next, and only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_product_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductCategoriesListBinding bind(@NonNull View rootView) {
    int id = R.id.rvProductCategory;
    RecyclerView rvProductCategory = ViewBindings.findChildViewById(rootView, id);
    // The exception text uses the full resource name, ending in id/rvProductCategory, so the
    // missing view can be traced in the layout.
    if (rvProductCategory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewProductCategoriesListBinding((ConstraintLayout) rootView, rvProductCategory);
  }
}
