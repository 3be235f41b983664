/*
 * Binds the item_viewpager_delegate layout, exposing its ViewPager2 and its PageIndicatorView as
 * typed, non-null fields. inflate builds the layout and calls bind. bind finds the two children by
 * id in order and throws, naming the first missing one, instead of building a partial instance.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvenex.delegates.R;
import com.rd.PageIndicatorView;

public final class ItemViewpagerDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * A third-party PageIndicatorView found under the viewpager_indicator id, which is spelled with
   * an underscore, unlike the field name.
   */
  @NonNull
  public final PageIndicatorView viewpagerIndicator;

  private ItemViewpagerDelegateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewpager, @NonNull PageIndicatorView viewpagerIndicator) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because addView is called on it; with
   * a null parent, the inflater has no parent to build the root's layout params from.
   */
  @NonNull
  public static ItemViewpagerDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the optional add below controls attachment.
    View root = inflater.inflate(R.layout.item_viewpager_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerDelegateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // viewpager is checked first, so if both children are absent, the message names viewpager.
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.viewpager_indicator;
      PageIndicatorView viewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerIndicator == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even though both children were found.
      return new ItemViewpagerDelegateBinding((ConstraintLayout) rootView, viewpager,
          viewpagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
