/*
 * Inflates item_receipt_detail_footer_delegate and binds the extra, organizationNumber, slogan and
 * url text views plus the root to final fields. bind checks extra and organizationNumber, casts
 * the root, then checks slogan and url, so a wrong root type surfaces between those two pairs.
 * Either inflate overload returns through bind, and construction fails with the name of the first
 * missing view.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.profile.R;

public final class ItemReceiptDetailFooterDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView extra;

  @NonNull
  public final AppCompatTextView organizationNumber;

  /**
   * Holds the same ConstraintLayout as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView slogan;

  @NonNull
  public final AppCompatTextView url;

  private ItemReceiptDetailFooterDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView extra, @NonNull AppCompatTextView organizationNumber,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView slogan,
      @NonNull AppCompatTextView url) {
    this.rootView = rootView;
    this.extra = extra;
    this.organizationNumber = organizationNumber;
    this.root = root;
    this.slogan = slogan;
    this.url = url;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDetailFooterDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDetailFooterDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stopping the inflater from attaching makes the return value the inflated root. Attaching
    // happens next only on request, and a null parent then fails there.
    View root = inflater.inflate(R.layout.item_receipt_detail_footer_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDetailFooterDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra;
      AppCompatTextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.organizationNumber;
      AppCompatTextView organizationNumber = ViewBindings.findChildViewById(rootView, id);
      if (organizationNumber == null) {
        break missingId;
      }

      // Example: if extra and organizationNumber are present but the root is another type, this
      // line throws ClassCastException even when slogan is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.slogan;
      AppCompatTextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.url;
      AppCompatTextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      return new ItemReceiptDetailFooterDelegateBinding((ConstraintLayout) rootView, extra,
          organizationNumber, root, slogan, url);
    }
    // Resolves the failing numeric ID into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
