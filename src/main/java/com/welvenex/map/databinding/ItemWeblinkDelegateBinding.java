/*
 * Binds a ConstraintLayout row from R.layout.item_weblink_delegate that holds one
 * AppCompatTextView, tvHyperLink. inflate creates the view tree and defers to bind. bind casts the
 * root, looks up tvHyperLink and throws a NullPointerException naming the id if it is missing.
 */
package com.welvenex.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.map.R;

public final class ItemWeblinkDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the one getRoot() returns, since bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvHyperLink;

  private ItemWeblinkDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvHyperLink) {
    this.rootView = rootView;
    this.root = root;
    this.tvHyperLink = tvHyperLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeblinkDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeblinkDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching; parent, when given, only shapes layout params,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_weblink_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeblinkDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the hyperlink
      // view is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvHyperLink;
      AppCompatTextView tvHyperLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHyperLink == null) {
        break missingId;
      }

      return new ItemWeblinkDelegateBinding((ConstraintLayout) rootView, root, tvHyperLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
