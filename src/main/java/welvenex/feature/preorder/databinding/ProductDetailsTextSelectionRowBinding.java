/*
 * Exposes the two text views of the product_details_text_selection_row layout under its
 * ConstraintLayout root. Callers get an instance from inflate, which creates the tree and calls
 * bind, or from bind on an existing tree, and bind fails if either text view is missing.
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

public final class ProductDetailsTextSelectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rowBody;

  @NonNull
  public final TextView rowTitle;

  private ProductDetailsTextSelectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rowBody, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowBody = rowBody;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsTextSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsTextSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater; addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_details_text_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsTextSelectionRowBinding bind(@NonNull View rootView) {
    // Carries the id of the failing lookup out of the labeled block.
    int id;
    missingId: {

      id = R.id.row_body;
      TextView rowBody = ViewBindings.findChildViewById(rootView, id);
      if (rowBody == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      return new ProductDetailsTextSelectionRowBinding((ConstraintLayout) rootView, rowBody,
          rowTitle);
    }
    // Example: with row_body present and row_title absent, id is R.id.row_title, whose full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
