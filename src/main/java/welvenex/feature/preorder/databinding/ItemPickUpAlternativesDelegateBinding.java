/*
 * Binds the item_pick_up_alternatives_delegate layout: a ConstraintLayout root with a divider
 * view, an icon and two text views, pickupAlternativeText and pickupAlternativeChange. inflate
 * builds the tree and passes it to bind. bind looks the four children up in the order divider,
 * change, icon, text, and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemPickUpAlternativesDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup and no narrower
   * type is assumed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView pickupAlternativeChange;

  @NonNull
  public final AppCompatImageView pickupAlternativeIcon;

  @NonNull
  public final AppCompatTextView pickupAlternativeText;

  private ItemPickUpAlternativesDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatTextView pickupAlternativeChange,
      @NonNull AppCompatImageView pickupAlternativeIcon,
      @NonNull AppCompatTextView pickupAlternativeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.pickupAlternativeChange = pickupAlternativeChange;
    this.pickupAlternativeIcon = pickupAlternativeIcon;
    this.pickupAlternativeText = pickupAlternativeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickUpAlternativesDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so its layout_ attributes wait until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickUpAlternativesDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so that the returned tree root is always the item's
    // ConstraintLayout, whatever the flag says.
    View root = inflater.inflate(R.layout.item_pick_up_alternatives_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickUpAlternativesDelegateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookup order matches the constructor parameters, and it decides which id is named when
    // more than one view is missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_change;
      // Assigning the generic result to AppCompatTextView casts it, so a view of a different class
      // with this id throws a ClassCastException instead of the missing-view error.
      AppCompatTextView pickupAlternativeChange = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeChange == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_icon;
      AppCompatImageView pickupAlternativeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeIcon == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_text;
      AppCompatTextView pickupAlternativeText = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemPickUpAlternativesDelegateBinding((ConstraintLayout) rootView, divider,
          pickupAlternativeChange, pickupAlternativeIcon, pickupAlternativeText);
    }
    // Example: if only pickup_alternative_icon is absent, divider and the change text resolve
    // first, then id is left at R.id.pickup_alternative_icon, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
