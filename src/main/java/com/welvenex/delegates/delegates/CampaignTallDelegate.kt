/*
 * Shows a campaign adapter item as a tall card with a title, a headline, underlined link text and
 * a background image loaded with Glide, and reports taps as ClickLink actions through
 * actionCallback. The delegate claims every CampaignTallAdapterItem, inflates the binding into a
 * ViewHolder, and bind fills the views and sets the click listener on the root. A swipe event is
 * logged whenever a holder attaches. That check compares against previousAdapterPosition, which is
 * one value shared by every holder of this delegate instance.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemCampaignTallDelegateBinding
import com.welvenex.delegates.items.CampaignTallAdapterItem
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.analytics.EventLogger
import org.jetbrains.anko.textColor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CampaignTallDelegate :
    AbsAdapterItemDelegate<CampaignTallAdapterItem, CampaignTallDelegate.ViewHolder>(),
    HasActionCallback,
    KoinComponent {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the url, whether to open it in the app, and the item's text. In the no-link
         * case, campaignText stays at its default.
         */
        data class ClickLink(
            val url: String,
            val openInApp: Boolean,
            val campaignText: String? = ""
        ) : AdapterDelegateAction
    }

    private val eventLogger: EventLogger by inject()

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is CampaignTallAdapterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemCampaignTallDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: CampaignTallAdapterItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Starts at -1, before any holder has attached, and is updated on every attach.
     */
    private var previousAdapterPosition = -1

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // To only log campaign swipe events when the user actually swipes,
        // The adapter position must have changed from what is initially set
        // Adapter position is always on the first adapter item when this view is initiated so
        // only measure when the user swipes back to this adapter item in 2 swipes and beyond
        if (holder.adapterPosition > 0 || previousAdapterPosition >= 1)
            // Example for positions 0, 1, 0: the first attach at 0 logs nothing because 0 is not
            // above 0 and the previous value is -1. The attach at 1 logs because 1 > 0. Returning
            // to 0 logs because the previous value is 1.
            eventLogger.logEventMarketingCampaignSwipe()

        // Stored after the check, so the next attach is compared with this position rather than
        // its own.
        previousAdapterPosition = holder.adapterPosition
        super.onViewAttachedToWindow(holder)
    }

    inner class ViewHolder(
        val rootView: ItemCampaignTallDelegateBinding
    ) :
        RecyclerView.ViewHolder(rootView.root) {

        /**
         * Looked up by id on the root the first time bind uses it, then reused for the holder's
         * life.
         */
        private val background: ImageView by lazy {
            rootView.root.findViewById<ImageView>(R.id.background)
        }

        private val linkText: TextView by lazy {
            rootView.root.findViewById<TextView>(R.id.campaign_link_text)
        }

        fun bind(campaignTallItem: CampaignTallAdapterItem) {
            rootView.campaignTitle.text = campaignTallItem.title
            rootView.campaignTitle.textColor = campaignTallItem.titleColor

            rootView.campaignHeadline.text = campaignTallItem.text
            rootView.campaignHeadline.textColor = campaignTallItem.titleColor

            linkText.text = campaignTallItem.linkText ?: ""
            // The underline flag is OR-ed into the existing flags, so binding again leaves it set.
            linkText.paintFlags = linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // When linkTextColor is null, the color already on the view is kept, including one
            // left by an earlier bind of a recycled holder.
            campaignTallItem.linkTextColor?.let { color -> linkText.textColor = color }

            // The link shows and the card opens a url only when linkText and url are both non-null
            // and not blank. Whitespace-only text counts as missing.
            if (campaignTallItem.linkText != null && !campaignTallItem.linkText.isBlank() &&
                campaignTallItem.url != null && !campaignTallItem.url.isBlank()
            ) {
                linkText.show()

                rootView.root.setOnClickListener {
                    if (!campaignTallItem.url.contains("http://") && !campaignTallItem.url.contains("https://")) {
                        actionCallback?.onAction(
                            Action.ClickLink(
                                "https://${campaignTallItem.url}",
                                campaignTallItem.openInApp ?: false,
                                campaignTallItem.text
                            )
                        )
                    } else {
                        actionCallback?.onAction(
                            Action.ClickLink(
                                campaignTallItem.url,
                                campaignTallItem.openInApp ?: false,
                                campaignTallItem.text
                            )
                        )
                    }
                }
            } else {
                linkText.hide()
                rootView.root.foreground = null

                rootView.root.setOnClickListener {
                    // A tap still sends an action, with an empty url and openInApp false.
                    actionCallback?.onAction(Action.ClickLink("", false))
                }
            }

            val image = campaignTallItem.image
            // With no image the background is cleared, so a recycled holder's earlier image
            // does not remain.
            if (image != null) {
                Glide
                    .with(rootView.root)
                    .load(image)
                    .apply(RequestOptions().centerCrop())
                    .into(background)
            } else {
                Glide.with(rootView.root).clear(background)
                background.setImageDrawable(null)
            }
        }
    }
}
