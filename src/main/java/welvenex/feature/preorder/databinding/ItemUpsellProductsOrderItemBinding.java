/*
 * Holds typed references to a RecyclerView and a category text view inside the
 * item_upsell_products_order_item layout, whose root is a ConstraintLayout. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds both children and builds the instance
 * only when both exist; otherwise it throws an exception naming the missing id. Only the view is
 * bound here. The list's adapter and layout manager are not set.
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

public final class ItemUpsellProductsOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested list view. Callers set its adapter and layout manager, since bind only finds the
   * view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvUpsellCategory;

  private ItemUpsellProductsOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvUpsellCategory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUpsellCategory = tvUpsellCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsellProductsOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsellProductsOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToParent false so root is the inflated layout's root. addView then attaches it
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upsell_products_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsellProductsOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // recyclerView is checked first. If it and tvUpsellCategory are both absent, the exception
      // names recyclerView only.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvUpsellCategory;
      AppCompatTextView tvUpsellCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvUpsellCategory == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new ItemUpsellProductsOrderItemBinding((ConstraintLayout) rootView, recyclerView,
          tvUpsellCategory);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
