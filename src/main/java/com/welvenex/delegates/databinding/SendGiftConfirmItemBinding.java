/*
 * Binds the send_gift_confirm_item layout to typed references: title and body text views and the
 * cvGiftImage CardView, all under a LinearLayout root. The inflate overloads inflate the layout
 * and always finish in bind. bind checks all three children and builds the binding only when each
 * is present, so every public field is non-null.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class SendGiftConfirmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final CardView cvGiftImage;

  @NonNull
  public final AppCompatTextView title;

  private SendGiftConfirmItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView body, @NonNull CardView cvGiftImage,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.cvGiftImage = cvGiftImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use LinearLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static SendGiftConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendGiftConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done manually afterwards; parent still
    // shapes the root's layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.send_gift_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftConfirmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order body, cvGiftImage, title, and id always holds the ID currently
    // being tried. A layout missing only title therefore breaks at the last check and reports
    // title's resource name.
    missingId: {
      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cvGiftImage;
      CardView cvGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (cvGiftImage == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast is a LinearLayout cast, unlike sibling bindings with ConstraintLayout roots; a
      // root of any other type throws ClassCastException.
      return new SendGiftConfirmItemBinding((LinearLayout) rootView, body, cvGiftImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
