/*
 * Wraps the item_campaign_tall_delegate layout. bind collects five required children under the
 * ConstraintLayout root: an ImageView background, three TextViews for headline, link text and
 * title, and a Guideline. Each lookup sets id before searching, so when a child is missing the
 * labeled block is left and the NullPointerException names exactly that view. The instance is
 * created only after all five are found.
 */
package com.welvenex.delegates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvenex.delegates.R;

public final class ItemCampaignTallDelegateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView background;

  public final TextView campaignHeadline;

  public final TextView campaignLinkText;

  public final TextView campaignTitle;

  /**
   * Held like the visible views and still a required child, so removing it from the layout makes
   * bind throw.
   */
  public final Guideline centerGuideline;

  private ItemCampaignTallDelegateBinding(ConstraintLayout rootView, ImageView background,
      TextView campaignHeadline, TextView campaignLinkText, TextView campaignTitle,
      Guideline centerGuideline) {
    this.rootView = rootView;
    this.background = background;
    this.campaignHeadline = campaignHeadline;
    this.campaignLinkText = campaignLinkText;
    this.campaignTitle = campaignTitle;
    this.centerGuideline = centerGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCampaignTallDelegateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCampaignTallDelegateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, with attachment done afterwards by addView when requested, so the same
    // bind path runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.item_campaign_tall_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCampaignTallDelegateBinding bind(View rootView) {
    // Fails with the ID of the first required view that is missing.
    int id;
    // Checks run in field order and stop at the first failure. If both campaign_headline and
    // campaign_title are missing, id is campaign_headline when the break happens, and only that
    // name appears in the message.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.campaign_headline;
      TextView campaignHeadline = ViewBindings.findChildViewById(rootView, id);
      if (campaignHeadline == null) {
        break missingId;
      }

      id = R.id.campaign_link_text;
      TextView campaignLinkText = ViewBindings.findChildViewById(rootView, id);
      if (campaignLinkText == null) {
        break missingId;
      }

      id = R.id.campaign_title;
      TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new ItemCampaignTallDelegateBinding((ConstraintLayout) rootView, background,
          campaignHeadline, campaignLinkText, campaignTitle, centerGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
