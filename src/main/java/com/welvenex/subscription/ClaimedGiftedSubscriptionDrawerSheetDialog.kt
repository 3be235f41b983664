/*
 * Bottom sheet that shows the name, start date and end date of a gifted subscription that has
 * already been claimed. newInstance stores the SubscriptionItemModel in the fragment arguments as
 * a Serializable. onViewCreated reads it back, closes the sheet if it is absent, and otherwise
 * fills the views. Both dates are parsed from ISO local date-time strings, turned back into
 * strings and passed to HelperFunctions for display formatting.
 */
package com.welvenex.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.databinding.ViewClaimedGiftedSubscriptionDetailHandleBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import welvenex.core.usecases.subscription.models.SubscriptionItemModel

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class ClaimedGiftedSubscriptionDrawerSheetDialog : BottomSheetDialogFragment() {
    private var _binding: ViewClaimedGiftedSubscriptionDetailHandleBinding? = null
    /**
     * Non-null accessor that works only after onCreateView has assigned _binding; any earlier
     * access throws NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the sheet uses
        // BottomSheetDialog.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewClaimedGiftedSubscriptionDetailHandleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast is to a nullable type, so missing arguments or a missing key give null instead
        // of an exception. A value of some other type would still throw ClassCastException.
        val giftedSubscriptionModel = arguments
                ?.getSerializable(KEY_GIFTED_SUBSCRIPTION_ITEM) as SubscriptionItemModel?

        if (giftedSubscriptionModel == null) {
            // With no model there is nothing to show, so the sheet closes instead of rendering
            // empty fields.
            dismiss()
            return
        }
        showStartSubscriptionPeriod(giftedSubscriptionModel)
    }

    private fun showStartSubscriptionPeriod(giftedSubscriptionModel: SubscriptionItemModel) {
        binding.txtItemName.text = giftedSubscriptionModel.subscriptionMenuHeadingText

        // parse throws DateTimeParseException if the string is not ISO local date-time. toString
        // prints ISO form again but leaves out zero seconds, so 10:15:00 comes back as 10:15.
        val startDate = LocalDateTime.parse(giftedSubscriptionModel.startDateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        binding.txtStartsDate.text =  HelperFunctions.formattedLocalDateTimeText(startDate.toString())

        val endDate = LocalDateTime.parse(giftedSubscriptionModel.endDateTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        binding.txtEndDate.text = HelperFunctions.formattedLocalDateTimeText(endDate.toString())
    }

    companion object {
        /**
         * The same key is used to write the arguments in newInstance and to read them in
         * onViewCreated.
         */
        private const val KEY_GIFTED_SUBSCRIPTION_ITEM = "key_gifted_subscription_item"
        internal const val TAG = "ClaimedGiftedSubscriptionDrawerSheetDialog"

        @JvmStatic
        internal fun newInstance(giftedSubscriptionModel: SubscriptionItemModel) =
                ClaimedGiftedSubscriptionDrawerSheetDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable(KEY_GIFTED_SUBSCRIPTION_ITEM, giftedSubscriptionModel)
                    }
                }
    }
}
