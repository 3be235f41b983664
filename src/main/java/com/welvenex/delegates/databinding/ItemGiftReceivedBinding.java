/*
 * Binds the item_gift_received layout to typed references: the root ConstraintLayout, a nested
 * ConstraintLayout named container, two image views and five text views. inflate creates the tree
 * and hands its root to bind. bind looks each child up by id once, in declaration order, and
 * throws on the first one that is absent, so every public field is non-null once an instance
 * exists.
 */
package com.welvenex.delegates.databinding;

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

import com.welvenex.delegates.R;

public final class ItemGiftReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  /**
   * Found by searching under rootView and held separately from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvProductGiftDetailsFirstLine;

  @NonNull
  public final AppCompatTextView tvProductGiftDetailsSecondLine;

  @NonNull
  public final AppCompatTextView tvProductName;

  private ItemGiftReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView body, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView giftImage, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvProductGiftDetailsFirstLine,
      @NonNull AppCompatTextView tvProductGiftDetailsSecondLine,
      @NonNull AppCompatTextView tvProductName) {
    this.rootView = rootView;
    this.body = body;
    this.container = container;
    this.giftImage = giftImage;
    this.image = image;
    this.title = title;
    this.tvProductGiftDetailsFirstLine = tvProductGiftDetailsFirstLine;
    this.tvProductGiftDetailsSecondLine = tvProductGiftDetailsSecondLine;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root receives no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case, because true would make the inflater return
    // the parent, and bind would then look for these ids in the wrong view; attaching is done by
    // addView just after.
    View root = inflater.inflate(R.layout.item_gift_received, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and each one writes id first, so the exception reports the
      // earliest missing view: if body and container exist but gift_image does not, the message
      // names gift_image and the five later lookups are skipped.
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvProductGiftDetailsFirstLine;
      AppCompatTextView tvProductGiftDetailsFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGiftDetailsFirstLine == null) {
        break missingId;
      }

      id = R.id.tvProductGiftDetailsSecondLine;
      AppCompatTextView tvProductGiftDetailsSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvProductGiftDetailsSecondLine == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ItemGiftReceivedBinding((ConstraintLayout) rootView, body, container, giftImage,
          image, title, tvProductGiftDetailsFirstLine, tvProductGiftDetailsSecondLine, tvProductName);
    }
    // getResourceName turns the stored int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
