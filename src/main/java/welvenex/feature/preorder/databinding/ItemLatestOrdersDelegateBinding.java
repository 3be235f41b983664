/*
 * Holds the views of an item_latest_orders_delegate section: a divider, a label and a
 * RecyclerView. inflate creates the section and passes it to bind. bind finds all three by id and
 * throws a NullPointerException naming the first one that is missing.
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

/**
 * View binding class for view R.layout.item_latest_orders_delegate
 */
public final class ItemLatestOrdersDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only its View behaviour can be used without a cast.
   */
  @NonNull
  public final View dividerLatestOrderSection;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemLatestOrdersDelegateBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLatestOrderSection, @NonNull AppCompatTextView label, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerLatestOrderSection = dividerLatestOrderSection;
    this.label = label;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestOrdersDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the section root rather than the parent; attaching,
    // when asked for, follows.
    View root = inflater.inflate(R.layout.item_latest_orders_delegate, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestOrdersDelegateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the error code, so the constructor never receives a null view.
    missingId: {
      id = R.id.dividerLatestOrderSection;
      View dividerLatestOrderSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLatestOrderSection == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs a ConstraintLayout at the top of the layout, or the cast throws a
      // ClassCastException.
      return new ItemLatestOrdersDelegateBinding((ConstraintLayout) rootView, dividerLatestOrderSection, label, recyclerView);
    }
    // With label absent, id still holds R.id.label, so the message ends in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

