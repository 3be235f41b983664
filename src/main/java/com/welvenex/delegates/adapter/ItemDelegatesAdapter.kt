/*
 * Shows a list of AdapterDelegateItem through a fixed set of delegates, diffing each new list off
 * the main thread with AdapterDelegateItemDiffer. Every delegate that implements HasActionCallback
 * is given the single internal callback when it is registered. That callback forwards each action
 * to whatever external callback setActionCallback last stored. Because delegates hold the internal
 * object rather than the external one, the external callback can be set or replaced after
 * construction without touching any delegate, and actions raised before one is set are dropped.
 */
package com.welvenex.delegates.adapter

import androidx.recyclerview.widget.DiffUtil

import com.welvenex.delegates.delegates.BarcodeDelegate
import com.welvenex.delegates.delegates.Body1Delegate
import com.welvenex.delegates.delegates.BubbleDelegate
import com.welvenex.delegates.delegates.BubblesDelegate
import com.welvenex.delegates.delegates.ButtonDelegate
import com.welvenex.delegates.delegates.CampaignTallDelegate
import com.welvenex.delegates.delegates.ChallengeDelegate
import com.welvenex.delegates.delegates.ContactFormAttachmentsDelegate
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.DividerDelegate
import com.welvenex.delegates.delegates.EmptyStateViewDelegate
import com.welvenex.delegates.delegates.FallbackItemDelegate
import com.welvenex.delegates.delegates.FlashMessageDelegate
import com.welvenex.delegates.delegates.Header1Delegate
import com.welvenex.delegates.delegates.Header2Delegate
import com.welvenex.delegates.delegates.IconAndTextDelegate
import com.welvenex.delegates.delegates.ImageItemDelegate
import com.welvenex.delegates.delegates.MenuCategoryDelegate
import com.welvenex.delegates.delegates.MenuProductDelegate
import com.welvenex.delegates.delegates.NoCouponsDelegate
import com.welvenex.delegates.delegates.PaymentCardDelegate
import com.welvenex.delegates.delegates.SimpleErrorDelegate
import com.welvenex.delegates.delegates.SimpleLoadingDelegate
import com.welvenex.delegates.delegates.SpaceDelegate
import com.welvenex.delegates.delegates.StampCardDelegate
import com.welvenex.delegates.delegates.Subtitle1Delegate
import com.welvenex.delegates.delegates.SubtitleAndBody1Delegate
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.delegates.ViewPagerEmptyItemDelegate
import com.welvenex.delegates.delegates.ViewPagerItemsDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ItemDelegatesAdapter : AsyncListDifferDelegationAdapter<AdapterDelegateItem>(AdapterDelegateItemDiffer), EhDelegatesAdapter {

    /**
     * Items decide their own identity and content equality, so each item type controls whether a
     * changed list moves, updates or replaces its rows.
     */
    object AdapterDelegateItemDiffer : DiffUtil.ItemCallback<AdapterDelegateItem>() {

        override fun areItemsTheSame(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Boolean {
            return oldItem.isItemTheSame(newItem)
        }

        override fun areContentsTheSame(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Boolean {
            return oldItem.isContentTheSame(newItem)
        }

        /**
         * Any non-null value makes a content change reach bind as a payload; the delegates shown
         * here pass the payloads to super and then rebind every field anyway.
         */
        override fun getChangePayload(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Any {
            return "" // We currently don't need to handle any specific changes
        }
    }

    /**
     * Null until setActionCallback is called, and read at each action, so a later call redirects
     * the actions of all delegates at once.
     */
    private var externalActionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Declared before init so it is already assigned when the init block hands it to delegates,
     * because properties and init blocks run in declaration order.
     */
    private val internalActionCallback = object : AdapterDelegateAction.Callback  {
        override fun onAction(action: AdapterDelegateAction) {
            externalActionCallback?.onAction(action)
        }
    }

    init {
        // Always add common delegates here
        addDelegates(
            IconAndTextDelegate(),
            BarcodeDelegate(),
            StampCardDelegate(),
            CouponDelegate(),
            VerticalCouponDelegate(),
            NoCouponsDelegate(),
            SpaceDelegate(),
            DividerDelegate(),
            FlashMessageDelegate(),
            CampaignTallDelegate(),
            ButtonDelegate(),
            PaymentCardDelegate(),
            ViewPagerItemsDelegate(),
            ViewPagerEmptyItemDelegate(),
            Header1Delegate(),
            Header2Delegate(),
            Subtitle1Delegate(),
            Body1Delegate(),
            MenuCategoryDelegate(),
            MenuProductDelegate(),
            BubblesDelegate(),
            BubbleDelegate(),
            SimpleErrorDelegate(),
            SimpleLoadingDelegate(),
            SubtitleAndBody1Delegate(),
            ImageItemDelegate(),
            EmptyStateViewDelegate(),
            ContactFormAttachmentsDelegate(),
            ChallengeDelegate()
        )
        // Items that no registered delegate claims go here; it is set straight on the manager, so
        // it skips addDelegates and receives no injected callback.
        delegatesManager.setFallbackDelegate(FallbackItemDelegate())
        addDelegates()
    }

    override fun setActionCallback(actionCallback: AdapterDelegateAction.Callback) {
        externalActionCallback = actionCallback
    }

    /**
     * Open to users of the adapter for registering extra delegates; each one is added to the
     * manager in the order given.
     */
    override fun addDelegates(vararg delegates: AdapterDelegate<List<AdapterDelegateItem>>) {
        delegates.forEach { delegate ->
            // Inject a listener for delegates that forwards their action to our own
            if (delegate is HasActionCallback) {
                delegate.actionCallback = internalActionCallback
            }
            delegatesManager.addDelegate(delegate)
        }
    }
}
