/*
 * Shows a top-up step where the user picks how to pay, then passes the chosen method to the next
 * top-up dialog. When the view is created, it requests direct-payment methods from
 * DirectPaymentRepo. Success and failure both hide the progress bar and fill the list, but failure
 * leaves out the direct methods. Each list is built in a fixed order: Swish if it qualifies, then
 * one card per saved payment token, then direct methods. Picking an item stores it and enables
 * Continue, which opens a confirm or send-data dialog and dismisses this one.
 */
package com.welvenex.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.welvenex.common.util.SwishHandler
import com.welvenex.topup.databinding.FragmentTopUpPaymentMethodBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.PaymentOptionsUseCase
import welvenex.core.usecases.topup.TopupValueModel
import org.koin.android.ext.android.get

class TopUpPaymentMethodDialogFragment : TopUpBaseDialogFragment() {
    /**
     * Written by the adapter callback and read by the Continue button. It stays null until the
     * user picks a method, and that keeps the button disabled.
     */
    private var selectedPaymentMethodItem: PaymentMethodItem? = null
    private var _binding: FragmentTopUpPaymentMethodBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentTopUpPaymentMethodBinding
        get() = _binding!!

    /**
     * Each dependency is resolved from Koin on first use, not when the fragment is constructed.
     */
    private val memberRepo: MemberRepo by lazy { get<MemberRepo>() }
    private val directPaymentRepo: DirectPaymentRepo by lazy { get<DirectPaymentRepo>() }
    private val featureToggles: EhFeatureToggles by lazy { get<EhFeatureToggles>() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here, because the fragment manager adds the returned view to
        // the container itself.
        _binding = FragmentTopUpPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step 1: Fetch Payment Methods.
        fetchPaymentMethods()

        // Step 2: Set up Continue Button.
        setUpContinueButton()
    }

    private fun setUpContinueButton() {
        with(binding.viewButton) {
            // This is re-evaluated on every call, so calling setUpContinueButton again after a
            // selection is what turns the button on.
            isEnabled = selectedPaymentMethodItem != null
            setOnClickListener {
                // Guards against a click arriving while nothing is selected.
                selectedPaymentMethodItem?.let {
                    onValueSelected(it)
                }
            }
        }
    }

    private fun fetchPaymentMethods() {
        // The subscription is disposed when the fragment reaches ON_DESTROY, so a result arriving
        // later does not touch the binding.
        directPaymentRepo.getDirectPaymentMethods()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                binding.progressBar.hide()
                showAllPaymentMethods(it)
            }, {
                // On error, the list falls back to Swish and cards only.
                binding.progressBar.hide()
                showPaymentMethods()
            })
    }

    private fun showAllPaymentMethods(paymentMethods: PaymentOptionsUseCase.PaymentOptions) {
        val optionsList = arrayListOf<PaymentMethodItem>()
        showSwishPaymentOption()?.let {
            optionsList.add(it)
        }
        showPaymentCardPaymentOption(optionsList)

        // Top-ups to a friend never list direct methods. Otherwise, only options whose method
        // equals "DIRECTPAYMENT" are added, carrying their display name and key.
        if(!isTopUpToFriend) {
            paymentMethods.topUpPaymentOptions
                .filter { it.topUpPaymentMethod == "DIRECTPAYMENT" }
                .forEach {
                    optionsList.add(
                        PaymentMethodItem(
                            PaymentMethodItem.Type.DIRECT,
                            it.topUpPaymentDisplayName,
                            it.topUpPaymentMethodKey
                        )
                    )
                }
        }

        binding.recyclerView.show()
        // The selection callback stores the item and refreshes the button. Without that refresh,
        // Continue would stay disabled.
        binding.recyclerView.adapter =
            TopUpPaymentMethodAdapter(optionsList, object : TopUpPaymentMethodAdapter.OnPaymentMethodSelectedCallback {
                override fun onPaymentMethodSelected(paymentMethodItem: PaymentMethodItem) {
                    selectedPaymentMethodItem = paymentMethodItem
                    setUpContinueButton()
                }
            })
    }

    private fun showPaymentMethods() {
        val optionsList = arrayListOf<PaymentMethodItem>()
        showSwishPaymentOption()?.let {
            optionsList.add(it)
        }

        showPaymentCardPaymentOption(optionsList)

        binding.recyclerView.show()
        binding.recyclerView.adapter =
            TopUpPaymentMethodAdapter(optionsList, object : TopUpPaymentMethodAdapter.OnPaymentMethodSelectedCallback {
                override fun onPaymentMethodSelected(paymentMethodItem: PaymentMethodItem) {
                    selectedPaymentMethodItem = paymentMethodItem
                    setUpContinueButton()
                }
            })
    }

    private fun showSwishPaymentOption(): PaymentMethodItem? {
        // All three checks must pass. A non-blank recipient phone number suppresses Swish, and a
        // null toggle value makes the !! throw.
        if (SwishHandler.isSwishInstalled(requireContext()) &&
            featureToggles.PAYMENT_OPTION_SWISH_ENABLED!! && recipientPhoneNumber.isBlank()
        ) {
            return PaymentMethodItem(
                PaymentMethodItem.Type.SWISH,
                requireContext().getString(R.string.swish)
            )
        }
        return null
    }

    private fun showPaymentCardPaymentOption(paymentMethodItems: MutableList<PaymentMethodItem>) {
        // Cards come from the latest cached member model, so a null model or null token list adds
        // nothing. For example, an issuer "Visa" with masked number "**** 1234" is labelled "Visa
        // **** 1234".
        if (featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!!) {
            val memberModel = memberRepo.latestMemberModel
            memberModel?.paymentTokens?.forEach { paymentTokenModel ->
                paymentMethodItems.add(
                    PaymentMethodItem(
                        PaymentMethodItem.Type.PAY_CARD,
                        "${paymentTokenModel.cardIssuer} ${paymentTokenModel.cardNumberMasked}",
                        token = paymentTokenModel.tokenKey
                    )
                )
            }
        }
    }

    private fun onValueSelected(paymentMethodItem: PaymentMethodItem) {
        // Friend top-ups go to the confirm dialog, which is not given screenName. Own top-ups go
        // to the send-data dialog, which is.
        if (isTopUpToFriend) {
            TopUpConfirmDialogFragment
                .newInstance(
                    topupValueModel,
                    recipientPhoneNumber,
                    paymentMethodItem,
                    tryToHandleSwishEvent,
                    isLaunchedFromActivity
                )
                .setOnCompletedCallback(completedCallback)
                .show(parentFragmentManager, TopUpConfirmDialogFragment.TAG)
        } else {
            TopUpSendDataDialogFragment
                .newInstance(
                    topupValueModel,
                    recipientPhoneNumber,
                    paymentMethodItem,
                    screenName,
                    tryToHandleSwishEvent,
                    isLaunchedFromActivity
                )
                .setOnCompletedCallback(completedCallback)
                .show(parentFragmentManager, TopUpSendDataDialogFragment.TAG)
        }
        // The next dialog is shown before this one is dismissed, which uses the same
        // parentFragmentManager, so the flow moves on without a gap.
        dismiss()
    }

    companion object {
        var TAG = "TopUpPaymentMethodDialogFragment"

        @JvmStatic
        fun newInstance(
            topupValueModel: TopupValueModel,
            recipientPhoneNumber: String = "",
            screenName: String = "",
            tryToHandleSwishEvent: Boolean = true,
            isLuanchedFromActivity: Boolean = false
        ): TopUpPaymentMethodDialogFragment {
            // Values go into the arguments bundle rather than fields, so Android restores them if
            // the fragment is recreated.
            return TopUpPaymentMethodDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(sBundleDataTryToHandleSwishEvent, tryToHandleSwishEvent)
                    putString(sBundleDataRecipientPhoneNumber, recipientPhoneNumber)
                    putSerializable(sBundleDataTopupValueModel, topupValueModel)
                    // The key for the launch flag comes from isActivity rather than a constant.
                    putBoolean(isActivity, isLuanchedFromActivity)
                }
            }
        }
    }
}
