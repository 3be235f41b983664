/*
 * Binds seven views of one inflated layout to public final fields: four ConstraintLayouts, an
 * image and two text views. The root stays private behind getRoot. Creation always passes through
 * bind, reached directly or from either inflate overload. bind checks the children one by one in
 * declaration order, builds the binding only when none is missing, and otherwise throws a
 * NullPointerException naming the first absent id.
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

public final class ItemOrderStatusDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pickedUpImage;

  @NonNull
  public final AppCompatTextView pickedUpText;

  /**
   * state1 through state3 and stateHolder each come from a separate id lookup. The binding records
   * nothing about how they nest inside the root.
   */
  @NonNull
  public final ConstraintLayout state1;

  @NonNull
  public final ConstraintLayout state2;

  @NonNull
  public final ConstraintLayout state3;

  @NonNull
  public final ConstraintLayout stateHolder;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  private ItemOrderStatusDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pickedUpImage, @NonNull AppCompatTextView pickedUpText,
      @NonNull ConstraintLayout state1, @NonNull ConstraintLayout state2,
      @NonNull ConstraintLayout state3, @NonNull ConstraintLayout stateHolder,
      @NonNull AppCompatTextView tvOrderStatus) {
    this.rootView = rootView;
    this.pickedUpImage = pickedUpImage;
    this.pickedUpText = pickedUpText;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.stateHolder = stateHolder;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its XML layout attributes have no parent
    // to resolve against. Callers that need those attributes should use the three-argument form
    // with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_status_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusDelegateBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported. With both state2 and
    // tvOrderStatus missing, state2 breaks out first and tvOrderStatus is never checked.
    missingId: {
      id = R.id.pickedUpImage;
      AppCompatImageView pickedUpImage = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpImage == null) {
        break missingId;
      }

      id = R.id.pickedUpText;
      AppCompatTextView pickedUpText = ViewBindings.findChildViewById(rootView, id);
      if (pickedUpText == null) {
        break missingId;
      }

      id = R.id.state1;
      ConstraintLayout state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state2;
      ConstraintLayout state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state3;
      ConstraintLayout state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.stateHolder;
      ConstraintLayout stateHolder = ViewBindings.findChildViewById(rootView, id);
      if (stateHolder == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all seven children were found. A
      // wrong root type therefore surfaces as ClassCastException only for a layout that otherwise
      // binds completely.
      return new ItemOrderStatusDelegateBinding((ConstraintLayout) rootView, pickedUpImage,
          pickedUpText, state1, state2, state3, stateHolder, tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
