package com.welvenex.topup

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import welvenex.core.analytics.EventLogger
import welvenex.core.usecases.topup.TopupValueModel
import org.koin.android.ext.android.inject

/**
 * Base of the top-up dialogs (amount, recipient, payment method, confirm, send). Each step reads
 * what it works on from its arguments, under the keys below, and hands the same callback on to the
 * next step.
 */
abstract class TopUpBaseDialogFragment : BottomSheetDialogFragment() {

    /**
     * The callback lives in a plain field, not in the arguments. A dialog recreated by the system
     * has none until setOnCompletedCallback is called again.
     */
    interface Callback {
        fun onSuccess(topupValueModel: TopupValueModel?)
        fun onCancelled()
        fun onError()

        /**
         * Called before the web payment opens, so the host can show the result when the payment
         * event arrives after this dialog is gone.
         */
        fun directPaymentTopupValue(topupValueModel: TopupValueModel?)
    }

    // The keys are the names themselves.
    val sBundleDataTryToHandleSwishEvent = "sBundleDataTryToHandleSwishEvent"
    val sBundleDataRecipientPhoneNumber = "sBundleDataRecipientPhoneNumber"
    val sBundleDataTopupValueModel = "sBundleDataTopupValueModel"
    val sBundleDataPaymentMethod = "sBundleDataPaymentMethod"
    val sBundleDataScreenName = "sBundleDataScreenName"
    val isActivity = "isActivity"

    protected var completedCallback: Callback? = null

    protected val eventLogger: EventLogger by inject()

    /**
     * Only for steps whose arguments hold a model. Without arguments requireArguments throws, and
     * without the key the cast of null throws.
     */
    protected val topupValueModel: TopupValueModel
        get() = requireArguments().getSerializable(sBundleDataTopupValueModel) as TopupValueModel

    /**
     * Blank when the member tops up their own card.
     */
    protected val recipientPhoneNumber: String
        get() = arguments?.getString(sBundleDataRecipientPhoneNumber).orEmpty()

    /**
     * The item is kept as JSON and parsed on every read, so each access returns a new object.
     */
    protected val paymentMethodItem: PaymentMethodItem
        get() = Gson().fromJson(requireArguments().getString(sBundleDataPaymentMethod), PaymentMethodItem::class.java)

    /**
     * Reads true both when there are no arguments and when the key is absent.
     */
    protected val tryToHandleSwishEvent: Boolean
        get() = arguments?.getBoolean(sBundleDataTryToHandleSwishEvent, true) ?: true

    protected val screenName: String
        get() = arguments?.getString(sBundleDataScreenName).orEmpty()

    /**
     * A number of only whitespace counts as the member's own card.
     */
    protected val isTopUpToFriend: Boolean
        get() = recipientPhoneNumber.isNotBlank()

    /**
     * Whether the host of the flow is an activity (it then receives the web payment's result)
     * rather than a fragment.
     */
    protected val isLaunchedFromActivity: Boolean
        get() = arguments?.getBoolean(isActivity) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * Returns this so a call can chain straight into show().
     */
    fun setOnCompletedCallback(callback: Callback?): TopUpBaseDialogFragment {
        completedCallback = callback
        return this
    }
}
