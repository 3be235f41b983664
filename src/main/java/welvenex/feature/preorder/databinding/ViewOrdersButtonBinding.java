/*
 * Binds the view_orders_button layout, a ConstraintLayout root with one title TextView, where
 * layoutHolder and the root are the same view. The inflate methods create the tree and pass its
 * root to bind, which casts it and requires the title child.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ViewOrdersButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutHolder;

  @NonNull
  public final TextView title;

  private ViewOrdersButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutHolder, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutHolder = layoutHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrdersButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrdersButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent but attachment is manual, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_orders_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrdersButtonBinding bind(@NonNull View rootView) {
    ConstraintLayout layoutHolder = (ConstraintLayout) rootView;

    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    // With a single required child there is no labelled block. The missing title's resource name,
    // ending in id/title, goes into the exception directly.
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewOrdersButtonBinding((ConstraintLayout) rootView, layoutHolder, title);
  }
}
