/*
 * Exposes four text views of one inflated layout as public final fields, next to the private root
 * returned by getRoot. Both inflate overloads lead to bind, which looks the four up in a fixed
 * order. It either constructs the binding or throws a NullPointerException naming the first id
 * that is missing.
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

public final class ItemOrderNumberDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titlePickup;

  @NonNull
  public final AppCompatTextView txtPickupTime;

  private ItemOrderNumberDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderNumber, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView titlePickup, @NonNull AppCompatTextView txtPickupTime) {
    this.rootView = rootView;
    this.orderNumber = orderNumber;
    this.title = title;
    this.titlePickup = titlePickup;
    this.txtPickupTime = txtPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderNumberDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderNumberDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root joins it solely through
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_number_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderNumberDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Resource ids here are snake case while the fields are camel case. A missing view is
      // therefore reported as title_pickup or txt_pickup_time, the names to search for in the
      // layout, not as the field names.
      id = R.id.title_pickup;
      AppCompatTextView titlePickup = ViewBindings.findChildViewById(rootView, id);
      if (titlePickup == null) {
        break missingId;
      }

      id = R.id.txt_pickup_time;
      AppCompatTextView txtPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupTime == null) {
        break missingId;
      }

      // Runs once every lookup has succeeded. The root cast assumes the layout's top-level view is
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemOrderNumberDelegateBinding((ConstraintLayout) rootView, orderNumber, title,
          titlePickup, txtPickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
