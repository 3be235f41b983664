/*
 * Gives typed access to the product_details_icon_row layout: its ConstraintLayout root, a
 * RecyclerView and a title text view. inflate creates the tree and optionally attaches it, then
 * bind resolves the two children by id and refuses to build the object unless both exist.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ProductDetailsIconRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rowIcons;

  @NonNull
  public final AppCompatTextView rowTitle;

  private ProductDetailsIconRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rowIcons, @NonNull AppCompatTextView rowTitle) {
    this.rootView = rootView;
    this.rowIcons = rowIcons;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsIconRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving placement to the caller
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then calling addView, lets the parent supply
    // layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.product_details_icon_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsIconRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {

      id = R.id.row_icons;
      RecyclerView rowIcons = ViewBindings.findChildViewById(rootView, id);
      if (rowIcons == null) {
        break missingId;
      }

      id = R.id.row_title;
      AppCompatTextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Reached only when row_icons and row_title were both found, so neither field can be null.
      return new ProductDetailsIconRowBinding((ConstraintLayout) rootView, rowIcons, rowTitle);
    }
    // id still holds whichever of the two lookups failed; if row_icons is missing, row_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
