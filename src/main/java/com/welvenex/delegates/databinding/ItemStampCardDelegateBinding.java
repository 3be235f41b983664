/*
 * Turns the item_stamp_card_delegate layout into one object whose fields point at its child views.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws at the first id it cannot
 * find. The root must be a CardView and is stored twice, as rootView and as cardView, so both
 * fields point at the same view. All fields are final and set only by the private constructor, so
 * the only way to get a binding is through bind.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemStampCardDelegateBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as cardView, because bind passes the cast root
   * for both constructor arguments.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView gift;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  /**
   * stamp1 through stamp9 are nine separate required text views; bind resolves them in ascending
   * order after gift and ivInfoIcon, so if several are absent the error names the earliest one in
   * that order.
   */
  @NonNull
  public final AppCompatTextView stamp1;

  @NonNull
  public final AppCompatTextView stamp2;

  @NonNull
  public final AppCompatTextView stamp3;

  @NonNull
  public final AppCompatTextView stamp4;

  @NonNull
  public final AppCompatTextView stamp5;

  @NonNull
  public final AppCompatTextView stamp6;

  @NonNull
  public final AppCompatTextView stamp7;

  @NonNull
  public final AppCompatTextView stamp8;

  @NonNull
  public final AppCompatTextView stamp9;

  @NonNull
  public final AppCompatTextView stampcardText;

  @NonNull
  public final AppCompatTextView tvStmpCardInfo;

  @NonNull
  public final View viewInfo;

  private ItemStampCardDelegateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView gift, @NonNull AppCompatImageView ivInfoIcon,
      @NonNull AppCompatTextView stamp1, @NonNull AppCompatTextView stamp2,
      @NonNull AppCompatTextView stamp3, @NonNull AppCompatTextView stamp4,
      @NonNull AppCompatTextView stamp5, @NonNull AppCompatTextView stamp6,
      @NonNull AppCompatTextView stamp7, @NonNull AppCompatTextView stamp8,
      @NonNull AppCompatTextView stamp9, @NonNull AppCompatTextView stampcardText,
      @NonNull AppCompatTextView tvStmpCardInfo, @NonNull View viewInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gift = gift;
    this.ivInfoIcon = ivInfoIcon;
    this.stamp1 = stamp1;
    this.stamp2 = stamp2;
    this.stamp3 = stamp3;
    this.stamp4 = stamp4;
    this.stamp5 = stamp5;
    this.stamp6 = stamp6;
    this.stamp7 = stamp7;
    this.stamp8 = stamp8;
    this.stamp9 = stamp9;
    this.stampcardText = stampcardText;
    this.tvStmpCardInfo = tvStmpCardInfo;
    this.viewInfo = viewInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStampCardDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStampCardDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so attaching is done only by the addView below; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_stamp_card_delegate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStampCardDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view exception.
      CardView cardView = (CardView) rootView;

      id = R.id.gift;
      // findChildViewById's result is cast to the type of the variable it is assigned to, so a
      // view of a different class under this id fails here with ClassCastException instead of
      // returning null.
      AppCompatImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.ivInfoIcon;
      AppCompatImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.stamp1;
      AppCompatTextView stamp1 = ViewBindings.findChildViewById(rootView, id);
      if (stamp1 == null) {
        break missingId;
      }

      id = R.id.stamp2;
      AppCompatTextView stamp2 = ViewBindings.findChildViewById(rootView, id);
      if (stamp2 == null) {
        break missingId;
      }

      id = R.id.stamp3;
      AppCompatTextView stamp3 = ViewBindings.findChildViewById(rootView, id);
      if (stamp3 == null) {
        break missingId;
      }

      id = R.id.stamp4;
      AppCompatTextView stamp4 = ViewBindings.findChildViewById(rootView, id);
      if (stamp4 == null) {
        break missingId;
      }

      id = R.id.stamp5;
      AppCompatTextView stamp5 = ViewBindings.findChildViewById(rootView, id);
      if (stamp5 == null) {
        break missingId;
      }

      id = R.id.stamp6;
      AppCompatTextView stamp6 = ViewBindings.findChildViewById(rootView, id);
      if (stamp6 == null) {
        break missingId;
      }

      id = R.id.stamp7;
      AppCompatTextView stamp7 = ViewBindings.findChildViewById(rootView, id);
      if (stamp7 == null) {
        break missingId;
      }

      id = R.id.stamp8;
      AppCompatTextView stamp8 = ViewBindings.findChildViewById(rootView, id);
      if (stamp8 == null) {
        break missingId;
      }

      id = R.id.stamp9;
      AppCompatTextView stamp9 = ViewBindings.findChildViewById(rootView, id);
      if (stamp9 == null) {
        break missingId;
      }

      id = R.id.stampcard_text;
      AppCompatTextView stampcardText = ViewBindings.findChildViewById(rootView, id);
      if (stampcardText == null) {
        break missingId;
      }

      id = R.id.tvStmpCardInfo;
      AppCompatTextView tvStmpCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStmpCardInfo == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is passed twice, once as
      // rootView and once as cardView.
      return new ItemStampCardDelegateBinding((CardView) rootView, cardView, gift, ivInfoIcon,
          stamp1, stamp2, stamp3, stamp4, stamp5, stamp6, stamp7, stamp8, stamp9, stampcardText,
          tvStmpCardInfo, viewInfo);
    }
    // id still holds the value set before the failed lookup: if gift, ivInfoIcon, stamp1 and
    // stamp2 are found but stamp3 is absent, id is R.id.stamp3, the later ids are never checked,
    // and only stamp3's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
