/*
 * A bottom sheet that lists each period of a subscription group with its price and lets the user
 * pick one. newInstance stores the list in the fragment arguments. onViewCreated reads it back,
 * attaches the injected delegate adapter with a custom divider and builds one row per item. A row
 * click logs the chosen period, price and currency, reports the period to a Callback and then
 * dismisses the sheet.
 */
package com.welvenex.sendgift

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.sendgift.databinding.SubscriptionPeriodsFragmentBinding
import com.welvenex.sendgift.delegates.SubscriptionPeriodDelegate
import com.welvenex.sendgift.delegates.SubscriptionPeriodItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.EventLogger
import welvenex.core.usecases.member.PurchasableSubscriptionItem
import org.koin.android.ext.android.inject

class SubscriptionPeriodsDrawerSheetDialog : BottomSheetDialogFragment(),
    AdapterDelegateAction.Callback {

    private var _binding: SubscriptionPeriodsFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    /**
     * The adapter is resolved lazily through Koin on first use in onViewCreated.
     */
    private val adapter: EhDelegatesAdapter by inject()
    private var periodSelectedCallback: Callback? = null
    val eventLogger: EventLogger by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created for the bottom sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, because the fragment framework attaches the returned view
        // itself.
        _binding = SubscriptionPeriodsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The callback lives only in this field and is not saved in the arguments, so a dialog
     * recreated by the system has none and a click then reports to a parent fragment or
     * activity that implements [Callback].
     */
    internal fun setOnCompletedCallback(callback: Callback): SubscriptionPeriodsDrawerSheetDialog {
        periodSelectedCallback = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when no arguments were set. The cast is unchecked, so the element type is
        // assumed rather than verified.
        val subscriptionGiftDetails: ArrayList<PurchasableSubscriptionItem>? =
            arguments?.getSerializable(KEY_GIFT_SUBSCRIPTION_ITEM) as ArrayList<PurchasableSubscriptionItem>?

        //  Setup RecyclerView
        adapter.addDelegates(SubscriptionPeriodDelegate())
        // Clicks on period rows come back to onAction below.
        adapter.setActionCallback(this)
        binding.rvSubscriptionPeriods.adapter = adapter as RecyclerView.Adapter<*>

        val periodSeparator =
            DividerItemDecoration(binding.rvSubscriptionPeriods.context, DividerItemDecoration.VERTICAL)
        binding.rvSubscriptionPeriods.addItemDecoration(periodSeparator)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.recyclerview_item_divider, null)
        // The default divider is replaced with the app's drawable. The !! throws if the resource
        // cannot be loaded.
        periodSeparator.setDrawable(drawable!!)

        populateViews(subscriptionGiftDetails)
    }

    /**
     * Rows follow the list order. A null list leaves the adapter with an empty item list.
     */
    private fun populateViews(purchasableSubscriptionItem: ArrayList<PurchasableSubscriptionItem>?) {
        val items = mutableListOf<SubscriptionPeriodItem>()

        purchasableSubscriptionItem?.forEach { item ->
            var durationText = getString(R.string.subscription_duration)
            // Builds the row's description from the duration template string and the item. Inside
            // apply, this refers to that returned description.
            HelperFunctions.getDescriptionLineForSubscriptionPeriod(
                durationText,
                item
            ).apply {
                items.add(
                    SubscriptionPeriodItem(
                        this,
                        item.amount.toString(),
                        item.currency
                    )
                )
            }
        }
        adapter.setItems(items)
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Only ClickAction is handled, and any other action is ignored.
        when (action) {
            is SubscriptionPeriodDelegate.Action.ClickAction -> {
                eventLogger.logSubscriptionPeriodValueSelected(
                    action.item.subscriptionPrice,
                    action.item.selectedPeriod.toString(),
                    action.item.currency
                )
                (periodSelectedCallback ?: parentFragment as? Callback ?: activity as? Callback)
                    ?.onClick(action.item.selectedPeriod)
                // Dismissed only after the callback has run, so the receiver is notified while
                // this fragment is still attached.
                dismiss()
            }
        }
    }

    /**
     * Receives the selected period length as an Int.
     */
    interface Callback {
        fun onClick(selectedPeriod: Int)
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onViewCreated.
         */
        private const val KEY_GIFT_SUBSCRIPTION_ITEM = "key_gift_subscription_item"

        @JvmStatic
        internal fun newInstance(purchasableSubscriptionItem: ArrayList<PurchasableSubscriptionItem>): SubscriptionPeriodsDrawerSheetDialog {
            val fragment = SubscriptionPeriodsDrawerSheetDialog()
            val arguments = Bundle()
            arguments.putSerializable(
                KEY_GIFT_SUBSCRIPTION_ITEM,
                purchasableSubscriptionItem
            )
            fragment.arguments = arguments
            return fragment
        }

        /**
         * The tag used when showing the sheet in the fragment manager.
         */
        const val TAG = "SubscriptionPeriodsDrawerSheetDialog"
    }
}
