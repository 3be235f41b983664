/*
 * Bottom sheet that previews the period a gifted subscription would cover if it were started now,
 * and asks the user to confirm. newInstance puts the GiftedSubscriptionModel into the arguments.
 * The confirm callback is set separately with setOnCompletedCallback and is held only in a field,
 * so the system loses it when it recreates the fragment. onViewCreated fills the views, and a tap
 * on the confirm button goes through handleClick, which closes the sheet and then passes the model
 * to the callback.
 */
package com.welvenex.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.databinding.ViewStartSubscriptionPeriodHandleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import welvenex.common.extensions.setTextAndShow
import welvenex.common.extensions.show
import welvenex.core.usecases.member.GiftedSubscriptionModel

import org.threeten.bp.LocalDateTime

class StartSubscriptionPeriodDrawerSheetDialog : BottomSheetDialogFragment() {
    private var _binding: ViewStartSubscriptionPeriodHandleBinding? = null
    private val binding get() = _binding!!
    /**
     * May stay null. A confirm tap then only closes the sheet.
     */
    private var completedCallback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewStartSubscriptionPeriodHandleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns this so the call can be chained after newInstance before the sheet is shown.
     */
    internal fun setOnCompletedCallback(callback: Callback?): StartSubscriptionPeriodDrawerSheetDialog {
        this.completedCallback = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nullable cast: missing arguments or a missing key give null, which makes the sheet close
        // at once.
        val giftedSubscriptionModel = arguments
                ?.getSerializable(KEY_GIFTED_SUBSCRIPTION_ITEM) as GiftedSubscriptionModel?

        if (giftedSubscriptionModel == null) {
            dismiss()
            return
        }
        showStartSubscriptionPeriod(requireContext(), giftedSubscriptionModel)
    }

    /**
     * Implemented by the caller that starts the subscription. It receives the same model that the
     * sheet was opened with.
     */
    interface Callback {
        fun onClick(giftedSubscriptionModel: GiftedSubscriptionModel)
    }

    private fun handleClick(giftedSubscriptionModel: GiftedSubscriptionModel) {
        // The sheet closes before the callback runs, so the callback does not depend on this sheet
        // still being visible.
        dismiss()
        completedCallback?.onClick(giftedSubscriptionModel)
    }

    private fun showStartSubscriptionPeriod(context: Context, giftedSubscriptionModel: GiftedSubscriptionModel) {
        binding.txtItemName.setTextAndShow(giftedSubscriptionModel.purchasableSubscriptionGiftName)

        binding.icStarts.show()
        binding.txtStarts.setTextAndShow(context.getString(R.string.subscription_starts))
        // The start shown is the device's local time when the sheet is drawn, not a value taken
        // from the model.
        binding.txtStartsDate.setTextAndShow(HelperFunctions.formattedLocalDateTimeText(LocalDateTime.now().toString()))

        binding.icEnds.show()
        binding.txtEnds.setTextAndShow(context.getString(R.string.subscription_duration_ends))
        // End is now plus purchasedSubscriptionPeriodLength days, widened to Long. For example, a
        // length of 30 shows a time 30 days after the current moment.
        binding.txtEndsDate.setTextAndShow(HelperFunctions.formattedLocalDateTimeText(LocalDateTime.now().plusDays(giftedSubscriptionModel.purchasedSubscriptionPeriodLength.toLong()).toString()))

        binding.divider2.show()

        binding.btnActivatedSubscription.show()
        // handleClick is passed as a function reference together with the model and the confirm
        // label.
        binding.btnActivatedSubscription.setupButton(giftedSubscriptionModel, this::handleClick, getString(R.string.subscription_confirm_start))

        // The format string takes two arguments: the gift name first, then the end date, which is
        // computed from now plus the period length. The array is spread into String.format's
        // varargs.
        binding.txtDisclaimerBelowButton.setTextAndShow(String.format(context.getString(R.string.subscription_gift_activate_alert_details), *arrayOf(giftedSubscriptionModel.purchasableSubscriptionGiftName, HelperFunctions.formattedLocalDateTimeText(LocalDateTime.now().plusDays(giftedSubscriptionModel.purchasedSubscriptionPeriodLength.toLong()).toString()))))
    }

    companion object {
        private const val KEY_GIFTED_SUBSCRIPTION_ITEM = "key_gifted_subscription_item"
        internal const val TAG = "StartSubscriptionPeriodDrawerSheetDialog"

        @JvmStatic
        internal fun newInstance(giftedSubscriptionModel: GiftedSubscriptionModel) =
                StartSubscriptionPeriodDrawerSheetDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable(KEY_GIFTED_SUBSCRIPTION_ITEM, giftedSubscriptionModel)
                    }
                }
    }


}
