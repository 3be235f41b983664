/*
 * Binds the search_item_delegate layout to a search icon image view and a hint text view under a
 * ConstraintLayout root. Inflating goes through the three-argument inflate, which ends in bind.
 * bind can also wrap a view that was inflated elsewhere, as long as it has both child IDs.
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

public final class SearchItemDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView tvSearchHint;

  private SearchItemDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatTextView tvSearchHint) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.tvSearchHint = tvSearchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a standalone view whose root layout attributes are not
    // turned into parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater never adds the view itself;
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.search_item_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // searchIcon is checked before tvSearchHint; when the icon is missing, the message names
    // searchIcon even if the hint is missing too, because id holds the ID tried last.
    missingId: {
      id = R.id.searchIcon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tvSearchHint;
      AppCompatTextView tvSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHint == null) {
        break missingId;
      }

      // Both children are non-null at this point, and the cast requires the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new SearchItemDelegateBinding((ConstraintLayout) rootView, searchIcon, tvSearchHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
