/*
 * Binds the item_gifted_subscription_scrollview layout. inflate builds the tree and calls bind,
 * which looks up two text views and one RecyclerView by id and wraps them together with the root.
 * A binding is created only when all three are present; otherwise bind throws and names the first
 * absent id.
 */
package com.welvenex.subscription.databinding;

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

import com.welvenex.subscription.R;

public final class ItemGiftedSubscriptionScrollviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leftText;

  /**
   * Held as the concrete RecyclerView type, so callers can set an adapter or layout manager on it
   * without a cast.
   */
  @NonNull
  public final RecyclerView recyclerViewHorizontal;

  @NonNull
  public final AppCompatTextView rightText;

  private ItemGiftedSubscriptionScrollviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leftText, @NonNull RecyclerView recyclerViewHorizontal,
      @NonNull AppCompatTextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftedSubscriptionScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftedSubscriptionScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the new root, which bind must
    // receive; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_gifted_subscription_scrollview, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftedSubscriptionScrollviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that view's id.
    missingId: {
      id = R.id.leftText;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.recyclerViewHorizontal;
      RecyclerView recyclerViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorizontal == null) {
        break missingId;
      }

      id = R.id.rightText;
      AppCompatTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Succeeds only if rootView is a ConstraintLayout.
      return new ItemGiftedSubscriptionScrollviewBinding((ConstraintLayout) rootView, leftText,
          recyclerViewHorizontal, rightText);
    }
    // getResourceName turns the integer id into its full package, type and name form so that the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
