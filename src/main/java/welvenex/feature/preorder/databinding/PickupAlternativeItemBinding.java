/*
 * Binds one row of the pickup-alternatives list: a ConstraintLayout holding a divider view and the
 * alternative's text. Both inflate overloads finish in bind, which finds the two children by ID
 * and throws if either is missing, so the returned binding always has both.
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

public final class PickupAlternativeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView pickupAlternativeText;

  private PickupAlternativeItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView pickupAlternativeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.pickupAlternativeText = pickupAlternativeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupAlternativeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupAlternativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the result, which bind needs to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.pickup_alternative_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupAlternativeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If divider is absent the break leaves id at R.id.divider and pickup_alternative_text is
    // never searched; the message after the block then names divider.
    missingId: {
      id = R.id.divider;
      // divider is bound as a plain View, so any view class under this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pickup_alternative_text;
      AppCompatTextView pickupAlternativeText = ViewBindings.findChildViewById(rootView, id);
      if (pickupAlternativeText == null) {
        break missingId;
      }

      return new PickupAlternativeItemBinding((ConstraintLayout) rootView, divider,
          pickupAlternativeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
