/*
 * Wraps the item_bubble_delegate layout, whose root is itself the text view. bind casts the given
 * view to AppCompatTextView and stores it as both rootView and textView. There is no child lookup,
 * so the only explicit check is for a null rootView.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welvenex.delegates.R;

public final class ItemBubbleDelegateBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView textView;

  private ItemBubbleDelegateBinding(AppCompatTextView rootView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static ItemBubbleDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBubbleDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bubble_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBubbleDelegateBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView; textView and
    // rootView end up as the same object.
    AppCompatTextView textView = (AppCompatTextView) rootView;

    return new ItemBubbleDelegateBinding((AppCompatTextView) rootView, textView);
  }
}
