/*
 * Holds typed references to the icon image and text label of the
 * item_order_status_icon_and_text_delegate layout, whose root must be a ConstraintLayout. Callers
 * either inflate the layout, which hands the new tree to bind, or pass an already inflated root to
 * bind directly. bind resolves both children by id and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding never holds a null view.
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

public final class ItemOrderStatusIconAndTextDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private ItemOrderStatusIconAndTextDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusIconAndTextDelegateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached, and its layout_
    // attributes are not turned into layout parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusIconAndTextDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done separately below so that the view handed to bind is the layout root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_order_status_icon_and_text_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusIconAndTextDelegateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class ends in
      // a ClassCastException instead of the missing-view error.
      return new ItemOrderStatusIconAndTextDelegateBinding((ConstraintLayout) rootView, icon,
          label);
    }
    // Control reaches this line only through a break, with id still holding the lookup that
    // failed. If both views are absent, the icon is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
