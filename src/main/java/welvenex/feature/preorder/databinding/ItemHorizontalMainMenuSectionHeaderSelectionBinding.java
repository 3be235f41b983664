/*
 * Binds the section header layout, a ConstraintLayout root with a highlighter view and a section
 * name text view, so callers reach both through fields. inflate creates the tree from the layout
 * resource and calls bind, which requires both children and throws NullPointerException with the
 * name of the first missing id.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

/**
 * A view binding class for the XML layout file "item_horizontal_main_menu_section_header_selection"
 */
public final class ItemHorizontalMainMenuSectionHeaderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View highlighter;

  @NonNull
  public final AppCompatTextView tvMainMenuSectionName;

  private ItemHorizontalMainMenuSectionHeaderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View highlighter, @NonNull AppCompatTextView tvMainMenuSectionName) {
    this.rootView = rootView;
    this.highlighter = highlighter;
    this.tvMainMenuSectionName = tvMainMenuSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalMainMenuSectionHeaderSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_main_menu_section_header_selection, parent, false);
    if (attachToParent) {
      // Attaching happens only here, after inflation and only if requested; a null parent with
      // attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalMainMenuSectionHeaderSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalMainMenuSectionHeaderSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.highlighter;
      View highlighter = ViewBindings.findChildViewById(rootView, id);
      if (highlighter == null) {
        break missingId;
      }

      id = R.id.tvMainMenuSectionName;
      AppCompatTextView tvMainMenuSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMenuSectionName == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout to match the field and
      // getRoot.
      return new ItemHorizontalMainMenuSectionHeaderSelectionBinding((ConstraintLayout) rootView,
          highlighter, tvMainMenuSectionName);
    }
    // If highlighter is absent, the break comes before tvMainMenuSectionName is searched, so only
    // the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
