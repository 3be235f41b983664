/*
 * Holds typed references to the views of the item_to_go_or_eat_in_delegate layout: three
 * ConstraintLayout containers, a Guideline and two text views. The constraintLayout field also
 * points at the root. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up six child ids in a fixed order, takes the root by a direct cast, and builds the
 * instance only when every lookup succeeds. If any view is absent, it throws an exception that
 * names the first id it could not find.
 */
package welvenex.feature.preorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welvenex.feature.preorder.R;

public final class ItemToGoOrEatInDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAtOurPlace;

  @NonNull
  public final ConstraintLayout clShopSelectionView;

  @NonNull
  public final ConstraintLayout clTakeAway;

  /**
   * Not found by id. bind assigns the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as Guideline, so the view found under middleGuidelines must be a Guideline, or assigning
   * it in bind fails.
   */
  @NonNull
  public final Guideline middleGuidelines;

  @NonNull
  public final AppCompatTextView tvAtOurPlace;

  @NonNull
  public final AppCompatTextView tvTakeAway;

  private ItemToGoOrEatInDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAtOurPlace, @NonNull ConstraintLayout clShopSelectionView,
      @NonNull ConstraintLayout clTakeAway, @NonNull ConstraintLayout constraintLayout,
      @NonNull Guideline middleGuidelines, @NonNull AppCompatTextView tvAtOurPlace,
      @NonNull AppCompatTextView tvTakeAway) {
    this.rootView = rootView;
    this.clAtOurPlace = clAtOurPlace;
    this.clShopSelectionView = clShopSelectionView;
    this.clTakeAway = clTakeAway;
    this.constraintLayout = constraintLayout;
    this.middleGuidelines = middleGuidelines;
    this.tvAtOurPlace = tvAtOurPlace;
    this.tvTakeAway = tvTakeAway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToGoOrEatInDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must attach the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToGoOrEatInDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes root the layout's own root and not the parent.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_to_go_or_eat_in_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToGoOrEatInDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups, in this order: clAtOurPlace, clShopSelectionView, clTakeAway, middleGuidelines,
    // tvAtOurPlace, tvTakeAway. If only clTakeAway is absent, the first two succeed, id is left as
    // R.id.clTakeAway, and that is the name in the exception.
    missingId: {
      id = R.id.clAtOurPlace;
      ConstraintLayout clAtOurPlace = ViewBindings.findChildViewById(rootView, id);
      if (clAtOurPlace == null) {
        break missingId;
      }

      id = R.id.clShopSelectionView;
      ConstraintLayout clShopSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (clShopSelectionView == null) {
        break missingId;
      }

      id = R.id.clTakeAway;
      ConstraintLayout clTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (clTakeAway == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself, so the root is taken by a cast instead of a lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.middleGuidelines;
      Guideline middleGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (middleGuidelines == null) {
        break missingId;
      }

      id = R.id.tvAtOurPlace;
      AppCompatTextView tvAtOurPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvAtOurPlace == null) {
        break missingId;
      }

      id = R.id.tvTakeAway;
      AppCompatTextView tvTakeAway = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAway == null) {
        break missingId;
      }

      return new ItemToGoOrEatInDelegateBinding((ConstraintLayout) rootView, clAtOurPlace,
          clShopSelectionView, clTakeAway, constraintLayout, middleGuidelines, tvAtOurPlace,
          tvTakeAway);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
