/*
 * Binds a layout whose top view is a RecyclerView, exposed both through getRoot and as list. No
 * children are looked up, so bind only checks for null and casts.
 */
package com.welvenex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvenex.profile.R;

public final class RvItemListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same RecyclerView as rootView; both fields come from one cast in bind.
   */
  @NonNull
  public final RecyclerView list;

  private RvItemListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the list detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The list is added to the parent after inflation so that bind casts the inflated RecyclerView
    // and not the parent.
    View root = inflater.inflate(R.layout.rv_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemListBinding bind(@NonNull View rootView) {
    // A null view throws here with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a RecyclerView.
    RecyclerView list = (RecyclerView) rootView;

    return new RvItemListBinding((RecyclerView) rootView, list);
  }
}
