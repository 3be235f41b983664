/*
 * Wraps the item_campaign_viewpager_delegate layout. bind requires a ViewPager2 with id viewpager
 * and a PageIndicatorView from the com.rd library with id viewpager_indicator, both under a
 * ConstraintLayout root. The two views are only located and stored; linking the indicator to the
 * pager's page count and position is left to the caller.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvenex.delegates.R;
import com.rd.PageIndicatorView;

public final class ItemCampaignViewpagerDelegateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ViewPager2 viewpager;

  /**
   * A separate view from the pager; nothing here keeps its selection in step with viewpager.
   */
  public final PageIndicatorView viewpagerIndicator;

  private ItemCampaignViewpagerDelegateBinding(ConstraintLayout rootView, ViewPager2 viewpager,
      PageIndicatorView viewpagerIndicator) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.viewpagerIndicator = viewpagerIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCampaignViewpagerDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCampaignViewpagerDelegateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps attachment separate from inflation;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_campaign_viewpager_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCampaignViewpagerDelegateBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    // The pager is checked first, so if both views are missing the message names viewpager, not
    // viewpager_indicator.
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

      return new ItemCampaignViewpagerDelegateBinding((ConstraintLayout) rootView, viewpager,
          viewpagerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
