/*
 * Binds a product_details_extra_choices_selection_row with its title and subtitle text views under
 * a ConstraintLayout root. bind finds both views and throws if either is missing, so a returned
 * instance always holds both.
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

/**
 * A view binding class for the layout file
 * R.layout.product_details_extra_choices_selection_row
 */
public final class ProductDetailsExtraChoicesSelectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the framework TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView rowSubtitle;

  @NonNull
  public final TextView rowTitle;

  private ProductDetailsExtraChoicesSelectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rowSubtitle, @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowSubtitle = rowSubtitle;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the row is attached with addView after
   * inflation.
   */
  @NonNull
  public static ProductDetailsExtraChoicesSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_extra_choices_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsExtraChoicesSelectionRowBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is looked up before the title, so when both are missing only row_subtitle
    // appears in the error.
    missingId: {
      id = R.id.row_subtitle;
      TextView rowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubtitle == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ProductDetailsExtraChoicesSelectionRowBinding((ConstraintLayout) rootView,
          rowSubtitle, rowTitle);
    }
    // Converts the failing ID held in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
