/*
 * Binds item_past_search_product_result, a ConstraintLayout row holding the image view
 * ivInformativeSearchResult and the text view tvProductName. inflate creates the row and hands it
 * to bind. bind resolves the image first and the text second and throws a NullPointerException
 * naming the first id it cannot find. A returned binding therefore always has both fields set.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ItemPastSearchProductResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInformativeSearchResult;

  @NonNull
  public final AppCompatTextView tvProductName;

  private ItemPastSearchProductResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInformativeSearchResult,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.ivInformativeSearchResult = ivInformativeSearchResult;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastSearchProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no layout parameters from a container, for callers that add it
    // somewhere themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastSearchProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, so the view passed to bind is the row
    // root even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_past_search_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastSearchProductResultBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Because the image is looked up first, a layout missing both views reports
    // ivInformativeSearchResult.
    missingId: {
      id = R.id.ivInformativeSearchResult;
      // The generic lookup is cast on assignment, so a view with this id that is not an
      // AppCompatImageView throws a ClassCastException instead of being treated as missing.
      AppCompatImageView ivInformativeSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (ivInformativeSearchResult == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The unchecked cast requires the row's root to be a ConstraintLayout.
      return new ItemPastSearchProductResultBinding((ConstraintLayout) rootView,
          ivInformativeSearchResult, tvProductName);
    }
    // id holds whichever constant was assigned last before the break, which is exactly the lookup
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
