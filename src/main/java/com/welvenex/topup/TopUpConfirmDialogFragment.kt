/*
 * Shows a confirmation dialog for a top-up and then hands off to the send-data dialog. newInstance
 * packs the top-up value, recipient phone, payment method and two flags into the arguments.
 * onViewCreated reads topupValueModel and recipientPhoneNumber to build the message. The Next
 * button forwards those same values, the payment method and the completion callback to
 * TopUpSendDataDialogFragment.
 */
package com.welvenex.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvenex.common.util.HelperFunctions
import com.welvenex.topup.databinding.FragmentTopUpConfirmBinding
import com.google.gson.Gson

import welvenex.core.usecases.topup.TopupValueModel

class TopUpConfirmDialogFragment : TopUpBaseDialogFragment() {

    private var _binding: FragmentTopUpConfirmBinding? = null
    /**
     * Non-null accessor for the view binding; it throws if used before onCreateView has set
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopUpConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The formatted amount and the recipient phone fill the two placeholders of the dialog
        // string, in that order.
        val amount = HelperFunctions.formatCurrency(topupValueModel.amount, topupValueModel.currencyCode, true)
        binding.textView.text = view.context.getString(
            R.string.coffeecard_topup_other_dialog,
            amount,
            recipientPhoneNumber
        )

        binding.nextButton.setOnClickListener {
            // The confirm dialog is dismissed before the send-data dialog is shown on the same
            // parent fragment manager, and the completed callback is handed on so the caller's
            // listener follows the flow.
            dismiss()
            TopUpSendDataDialogFragment.newInstance(
                topupValueModel,
                recipientPhoneNumber,
                paymentMethodItem,
                tryToHandleSwishEvent = tryToHandleSwishEvent
            )
                .setOnCompletedCallback(completedCallback)
                .show(parentFragmentManager, TopUpSendDataDialogFragment.TAG)
        }
    }

    companion object {
        var TAG = "TopUpConfirmDialogFragment"

        @JvmStatic
        fun newInstance(
            topupValueModel: TopupValueModel,
            recipientPhoneNumber: String = "",
            paymentMethodItem: PaymentMethodItem,
            tryToHandleSwishEvent: Boolean = true,
            isLaunchedFromActivity: Boolean = true
        ): TopUpConfirmDialogFragment {
            val fragment = TopUpConfirmDialogFragment()
            val args = Bundle()
            // Keys are read from properties of the new instance, so the fragment must exist before
            // the bundle is filled. The payment method is stored as Gson JSON, the top-up model as
            // Serializable, and an omitted recipient phone goes in as an empty string.
            args.putBoolean(fragment.sBundleDataTryToHandleSwishEvent, tryToHandleSwishEvent)
            args.putString(fragment.sBundleDataPaymentMethod, Gson().toJson(paymentMethodItem))
            args.putString(fragment.sBundleDataRecipientPhoneNumber, recipientPhoneNumber)
            args.putSerializable(fragment.sBundleDataTopupValueModel, topupValueModel)
            args.putBoolean(fragment.isActivity, isLaunchedFromActivity)
            fragment.arguments = args
            return fragment
        }
    }
}
