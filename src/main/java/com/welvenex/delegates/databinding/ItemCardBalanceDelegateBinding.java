/*
 * Wraps the item_card_balance_delegate layout, whose root is a CardView. bind looks up seven
 * required children in order: balance text, balanceLayout, infoLayout, ivArrow, topUpButton,
 * topUpOtherLayout and its title text. It also reuses the root as cardView. The first child not
 * found stops the search and its ID goes into the NullPointerException message; an instance is
 * built only when all are found.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemCardBalanceDelegateBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatTextView balance;

  public final LinearLayoutCompat balanceLayout;

  /**
   * The same object as rootView, so getRoot() and cardView return one CardView.
   */
  public final CardView cardView;

  public final LinearLayoutCompat infoLayout;

  public final ImageView ivArrow;

  public final AppCompatButton topUpButton;

  /**
   * Typed ConstraintLayout even though the root is a CardView; only this child must be of that
   * type.
   */
  public final ConstraintLayout topUpOtherLayout;

  public final AppCompatTextView tvTopUpOtherTitle;

  private ItemCardBalanceDelegateBinding(CardView rootView, AppCompatTextView balance,
      LinearLayoutCompat balanceLayout, CardView cardView, LinearLayoutCompat infoLayout,
      ImageView ivArrow, AppCompatButton topUpButton, ConstraintLayout topUpOtherLayout,
      AppCompatTextView tvTopUpOtherTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.balanceLayout = balanceLayout;
    this.cardView = cardView;
    this.infoLayout = infoLayout;
    this.ivArrow = ivArrow;
    this.topUpButton = topUpButton;
    this.topUpOtherLayout = topUpOtherLayout;
    this.tvTopUpOtherTitle = tvTopUpOtherTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCardBalanceDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCardBalanceDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; addView below attaches it only on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_balance_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBalanceDelegateBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      LinearLayoutCompat balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      // Taken from the root cast, so id is not updated and still holds R.id.balanceLayout. This is
      // harmless because no break can occur before the next assignment.
      CardView cardView = (CardView) rootView;

      id = R.id.infoLayout;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.topUpButton;
      AppCompatButton topUpButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpButton == null) {
        break missingId;
      }

      id = R.id.topUpOtherLayout;
      ConstraintLayout topUpOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpOtherLayout == null) {
        break missingId;
      }

      // This is the last of seven lookups. If only tvTopUpOtherTitle were missing, the six earlier
      // checks would pass and the message would name tvTopUpOtherTitle.
      id = R.id.tvTopUpOtherTitle;
      AppCompatTextView tvTopUpOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpOtherTitle == null) {
        break missingId;
      }

      return new ItemCardBalanceDelegateBinding((CardView) rootView, balance, balanceLayout,
          cardView, infoLayout, ivArrow, topUpButton, topUpOtherLayout, tvTopUpOtherTitle);
    }
    // id holds the ID set just before the failed lookup, so the message always names the view
    // whose absence broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
