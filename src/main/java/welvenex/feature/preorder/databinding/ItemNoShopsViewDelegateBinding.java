/*
 * Binds the ivNoShops image and message text of the no-shops item layout to typed fields. inflate
 * creates the tree from the layout resource and passes its root to bind. bind finds ivNoShops and
 * then message under that root, throwing on the first one missing, and otherwise casts the root to
 * ConstraintLayout and builds the binding.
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

public final class ItemNoShopsViewDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoShops;

  @NonNull
  public final AppCompatTextView message;

  private ItemNoShopsViewDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoShops, @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.ivNoShops = ivNoShops;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoShopsViewDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoShopsViewDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the root and parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_no_shops_view_delegate, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoShopsViewDelegateBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id holding whichever of the two IDs failed; ivNoShops is
    // checked first, so if both are missing only ivNoShops is reported.
    missingId: {
      id = R.id.ivNoShops;
      AppCompatImageView ivNoShops = ViewBindings.findChildViewById(rootView, id);
      if (ivNoShops == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when both look-ups found a view; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemNoShopsViewDelegateBinding((ConstraintLayout) rootView, ivNoShops, message);
    }
    // Converts the failing numeric ID into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
