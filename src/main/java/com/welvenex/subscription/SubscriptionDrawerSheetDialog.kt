/*
 * Shows a bottom sheet with one subscription's details and at most one action button, choosing the
 * layout from values passed in its arguments. newInstance packs the items, cards and sale flag
 * into a Bundle, and onViewCreated reads them back. It then sends a member subscription to
 * handleMemberSubscriptions and anything else to handleMenuSubscriptions; each fills part of the
 * binding and shows one button. Every button routes to handleClick, which dismisses the sheet and
 * passes the action plus the shared view model's selectedItem to the callback. That callback is
 * held only in a field, not in the arguments, so setOnCompletedCallback must be called on each new
 * instance.
 */
package com.welvenex.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.welvenex.common.util.HelperFunctions.Companion.formatCurrency
import com.welvenex.common.util.HelperFunctions.Companion.formattedLocalDateTimeText
import com.welvenex.subscription.buttons.ButtonAction
import com.welvenex.subscription.databinding.ViewSubscriptionHandleBinding
import com.welvenex.subscription.util.Extensions.formattedPriceText
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.extensions.hide
import welvenex.common.extensions.hideIfNoText
import welvenex.common.extensions.setTextAndShow
import welvenex.common.extensions.show
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.SubscriptionStates
import welvenex.core.model.PaymentTokenModel
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionState
import welvenex.core.usecases.subscription.models.currentSubscriptionState
import welvenex.core.usecases.subscription.models.hasDiscount
import welvenex.core.usecases.subscription.models.isPausedSubscription
import welvenex.core.usecases.subscription.models.isPausedSubscriptionAndAvailableToManageSubscription
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDateTime

/**
 * Every view helper below writes through binding, so they may only run after onCreateView has
 * assigned _binding.
 */
class SubscriptionDrawerSheetDialog : BottomSheetDialogFragment() {
    private var _binding: ViewSubscriptionHandleBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Resolved lazily by Koin on first use, which is the first logSubscriptionDrawerShown call.
     */
    val eventLogger: EventLogger by inject()

    /**
     * When null, a button click still dismisses the sheet but reports nothing.
     */
    private var completedCallback: Callback? = null
    /**
     * Scoped to the hosting activity, so selectedItem is whatever that screen last stored; it is
     * read at click time and for the upgrade button label.
     */
    private val subscriptionViewModel: SubscriptionViewModel by sharedViewModel()

    /**
     * These four fields are filled from the arguments in onViewCreated; the helpers read them
     * instead of taking them as parameters.
     */
    private var preferredCard: PaymentTokenModel? = null
    private var payCardUsedForPurchase: PaymentTokenModel? = null
    private var subscriptionItem: SubscriptionMenuItemModel? = null
    private var isAvailableForSale: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, for the BottomSheetDialog
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewSubscriptionHandleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns this dialog through apply, so it can be chained onto newInstance.
     */
    internal fun setOnCompletedCallback(callback: Callback?) = apply {
        completedCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key yields null through the nullable cast, but a stored value of a different
        // type would throw ClassCastException.
        subscriptionItem =
            arguments?.getSerializable(KEY_SUBSCRIPTION_ITEM) as SubscriptionMenuItemModel?
        val activeSubscriptionItem =
            arguments?.getSerializable(KEY_ACTIVE_SUBSCRIPTION_ITEM) as SubscriptionMenuItemModel?
        val memberSubscriptionItemModel =
            arguments?.getSerializable(KEY_MEMBER_SUBSCRIPTION_ITEM) as SubscriptionItemModel?
        preferredCard =
            arguments?.getSerializable(KEY_PREFERRED_CARD) as PaymentTokenModel?
        payCardUsedForPurchase =
            arguments?.getSerializable(KEY_CARD_USED_FOR_PURCHASE) as PaymentTokenModel?
        isAvailableForSale =
            arguments?.getBoolean(KEY_IS_AVAILABLE_FOR_SALE) ?: true

        // A member subscription takes priority: when one is passed, activeSubscriptionItem is
        // ignored entirely.
        if (memberSubscriptionItemModel != null) {
            handleMemberSubscriptions(memberSubscriptionItemModel, view, subscriptionItem)
        } else {
            handleMenuSubscriptions(subscriptionItem, view, activeSubscriptionItem)
        }

        // The heading falls back to the member's menu heading when the item's heading is null or
        // empty; for example, headingText "" gives isNotEmpty false and uses
        // subscriptionMenuHeadingText.
        binding.txtItemName.text =
            if (subscriptionItem?.headingText?.isNotEmpty() == true)
                subscriptionItem?.headingText
            else
                memberSubscriptionItemModel?.subscriptionMenuHeadingText

        // When the item is not for sale, the literal "0" is shown; when subscriptionItem is null,
        // the price text is set to null.
        binding.txtPrice.text =
            if (isAvailableForSale) subscriptionItem?.let { it.price.formattedPriceText(it.currencyCode) } else "0"

        // Open the sheet fully expanded
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Runs once the dialog is shown. BottomSheetDialogFragment creates a
            // BottomSheetDialog, and design_bottom_sheet is the Material container that holds the
            // content view.
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            // Skips the collapsed peek height, so the whole content is visible at once.
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun handleMenuSubscriptions(
        subscriptionItem: SubscriptionMenuItemModel?,
        view: View,
        activeSubscriptionItem: SubscriptionMenuItemModel?
    ) {
        // A null item configures nothing here, leaving only the heading and price.
        subscriptionItem?.run {
            // Having a card means only that a preferred card was passed in; payCardUsedForPurchase
            // plays no part in the state.
            val state = currentSubscriptionState(hasPreferredCard = preferredCard != null)

            when (state) {
                SubscriptionState.UPGRADE_SUBSCRIPTION -> {
                    // The preferred card is passed into the parameter named
                    // payCardUsedForPurchase.
                    upgradeSubscription(view.context, this, activeSubscriptionItem, preferredCard)
                    eventLogger.logSubscriptionDrawerShown(SubscriptionStates.UPGRADE_SUBSCRIPTION)
                }
                // Unlike the other two states, this one logs no drawer-shown event.
                SubscriptionState.NOT_ACTIVATED_NO_PREFERRED_CARD -> {
                    notActivatedSubscriptionNoPreferredCard(this)
                }
                SubscriptionState.NOT_ACTIVATED_HAS_PREFERRED_CARD -> {
                    // Throws IllegalStateException if preferredCard is null at this point.
                    notActivatedSubscriptionHasPreferredCard(view.context, this, checkNotNull(preferredCard))
                    eventLogger.logSubscriptionDrawerShown(SubscriptionStates.START_SUBSCRIPTION)
                }
                else -> {}
            }
        }
    }

    private fun handleMemberSubscriptions(
        memberSubscriptionItemModel: SubscriptionItemModel,
        view: View,
        subscriptionItem: SubscriptionMenuItemModel?,
    ) {
        // Branch order matters. A non-paused member with no preferred card gets the continue
        // button even when autoRenewal is true. A paused member with no card falls through to the
        // auto-renewal check.
        when {
            (preferredCard == null && !memberSubscriptionItemModel.isPausedSubscription) -> {
                // Shows nothing and logs nothing when the item is not for sale or no menu item was
                // passed.
                if (isAvailableForSale) subscriptionItem?.let { notActivatedSubscriptionNoPreferredCard(it) }
            }
            memberSubscriptionItemModel.autoRenewal -> {
                activatedSubscription(view.context, payCardUsedForPurchase, memberSubscriptionItemModel, isAvailableForSale)
                eventLogger.logSubscriptionDrawerShown(SubscriptionStates.CANCEL_SUBSCRIPTION)
            }
            else -> {
                // Reached when auto-renewal is off; it uses the preferred card, not the card used
                // for purchase.
                activatedSubscriptionCancelled(view.context, preferredCard, memberSubscriptionItemModel, isAvailableForSale)
                eventLogger.logSubscriptionDrawerShown(SubscriptionStates.RESUME_SUBSCRIPTION)
            }
        }
    }

    private fun handleClick(buttonAction: ButtonAction) {
        // Dismisses before notifying, so the callback runs with the sheet already closing; the
        // item sent is the view model's selection, not subscriptionItem.
        dismiss()
        completedCallback?.onClick(buttonAction, subscriptionViewModel.selectedItem)
    }

    private fun activatedSubscription(
        context: Context,
        payCardUsedForPurchase: PaymentTokenModel?,
        memberSubscriptionItemModel: SubscriptionItemModel?,
        isAvailableForSale: Boolean,
    ) {
        // A null model dismisses the sheet instead of rendering.
        memberSubscriptionItemModel?.run {
            binding.apply {
                txtTitle.setTextAndShow(context.getString(R.string.subscription_manage))
                icStarts.show()
                txtStarts.setTextAndShow(context.getString(R.string.subscription_starts))
                txtStartsDate.setTextAndShow(formattedLocalDateTimeText(startDateTime))
                icEnds.show()
                // On this path autoRenewal is true, so the caller always gets the renew label
                // here.
                txtEnds.setTextAndShow(getDateLabel(context, this@run))
                txtEndsDate.setTextAndShow(formattedLocalDateTimeText(endDateTime))
                divider2.show()

                if (isAvailableForSale) {
                    btnActivatedSubscription.apply {
                        show()
                        // The button is shown but disabled while the subscription is paused.
                        setupButton(
                            payCardUsedForPurchase,
                            ::handleClick,
                            isEnabled = memberSubscriptionItemModel.isPausedSubscription.not()
                        )
                    }
                }

                if (isAvailableForSale) {
                    txtDisclaimerBelowButton.setTextAndShow(
                        context.getString(
                            R.string.subscription_cancel_description,
                            formattedLocalDateTimeText(startDateTime),
                            formattedLocalDateTimeText(endDateTime)
                        )
                    )
                } else {
                    // Takes the place of the button, which is not shown when the item cannot be
                    // sold.
                    viewGap.show()
                    txtDisclaimerBelowButton.setTextAndShow(
                        context.getString(
                            R.string.unsaleable_subscription_restart_description,
                            formattedLocalDateTimeText(endDateTime)
                        )
                    )
                }
            }
        } ?: dismiss()
    }

    private fun upgradeSubscription(
        context: Context,
        selectedItem: SubscriptionMenuItemModel,
        activeSubscription: SubscriptionMenuItemModel?,
        payCardUsedForPurchase: PaymentTokenModel?,
    ) {
        binding.apply {
            txtTitle.setTextAndShow(context.getString(R.string.subscription_upgrade_confirmation))
            // Swaps the activation info block for the upgrade comparison block.
            viewActivateSubscriptionInfo.hide()

            binding.viewUpgradeSubscription.root.show()

            // The old-plan rows are filled only when an active item was passed; its end date shows
            // as the current moment, formatted from the ISO string of LocalDateTime.now().
            activeSubscription?.let {
                binding.viewUpgradeSubscription.txtOldItemName.setTextAndShow(activeSubscription.headingText)
                binding.viewUpgradeSubscription.txtOldPrice.setTextAndShow(
                    formatCurrency(activeSubscription.price, activeSubscription.currencyCode, false)
                )
                binding.viewUpgradeSubscription.txtOldEndDate.setTextAndShow(formattedLocalDateTimeText(LocalDateTime.now().toString()))
            }

            binding.viewUpgradeSubscription.tvNewSubscriptionHeading.text = selectedItem.headingText
            // The trailing asterisk is part of the price text in both the discount and the plain
            // case.
            val newPriceText = "${formatCurrency(selectedItem.price, selectedItem.currencyCode, false)}*"
            with(binding.viewUpgradeSubscription) {
                // With a discount, the text reads as the new price with an asterisk, followed by
                // the original per-month price in parentheses. Without one, only the text is set,
                // and visibility stays whatever the layout declares.
                if (selectedItem.hasDiscount()) {
                    tvNewSubscriptionOriginalPrice.isVisible = true
                    tvNewSubscriptionOriginalPrice.text = newPriceText +
                        " (${getString(R.string.subscription_price_per_month_title, formatCurrency(selectedItem.originalPrice, selectedItem.currencyCode, false))})"
                } else {
                    tvNewSubscriptionOriginalPrice.text = newPriceText
                }
                tvNewSubscriptionStartDate.text = formattedLocalDateTimeText(LocalDateTime.now().toString())
            }

            btnUpgradeSubscriptionNoCard.show()
            // Throws IllegalStateException when no preferred card was passed; after this check the
            // parameter is smart-cast to non-null for setupButton.
            checkNotNull(payCardUsedForPurchase)
            // The label uses the view model's selectedItem heading, which can differ from the
            // selectedItem parameter shown above it.
            btnUpgradeSubscriptionNoCard.setupButton(
                payCardUsedForPurchase,
                ::handleClick,
                selectedItem.availableForSubscribingUnsubscribing,
                String.format(getString(R.string.subscription_upgrade_till), subscriptionViewModel.selectedItem.headingText)
            )
            txtDisclaimerBelowButton.setTextAndShow(getString(R.string.subscription_starts_description))
        }
    }

    private fun activatedSubscriptionCancelled(
        context: Context,
        preferredCard: PaymentTokenModel?,
        memberSubscriptionItemModel: SubscriptionItemModel?,
        isAvailableForSale: Boolean,
    ) {
        memberSubscriptionItemModel?.run {
            binding.apply {
                txtTitle.setTextAndShow(context.getString(R.string.subscription_manage))
                icStarts.show()
                txtStarts.setTextAndShow(
                    String.format(context.getString(R.string.subscription_starts))
                )
                txtStartsDate.setTextAndShow(formattedLocalDateTimeText(this@run.startDateTime))
                icEnds.show()
                txtEnds.setTextAndShow(getDateLabel(context, this@run))
                txtEndsDate.setTextAndShow(formattedLocalDateTimeText(this@run.endDateTime))

                // Without a sale, the divider stays hidden, since no button follows it.
                if (isAvailableForSale) divider2.show()

                // The resume button needs the menu item from the arguments; without it, no button
                // appears even when the item is for sale.
                subscriptionItem?.let {
                    if (isAvailableForSale) {
                        btnActivatedSubscriptionCancelled.apply {
                            show()
                            setupButton(
                                preferredCard,
                                ::handleClick,
                                this@run.isPausedSubscriptionAndAvailableToManageSubscription(it)
                            )
                        }
                    }
                }

                if (isAvailableForSale) {
                    txtDisclaimerBelowButton.setTextAndShow(
                        context.getString(
                            R.string.subscription_restart_description,
                            formattedLocalDateTimeText(this@run.endDateTime)
                        )
                    )
                } else {
                    viewGap.show()
                    txtDisclaimerBelowButton.setTextAndShow(
                        context.getString(
                            R.string.unsaleable_subscription_restart_description,
                            formattedLocalDateTimeText(this@run.endDateTime)
                        )
                    )
                }
            }
        } ?: dismiss()
    }

    /**
     * Builds a start summary from the current moment, not from any stored dates.
     */
    private fun notActivatedSubscriptionHasPreferredCard(
        context: Context,
        selectedItem: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel
    ) {
        binding.apply {
            txtTitle.setTextAndShow(context.getString(R.string.subscription_summary))
            icStarts.show()
            txtStarts.setTextAndShow(context.getString(R.string.subscription_starts))
            txtStartsDate.setTextAndShow(formattedLocalDateTimeText(LocalDateTime.now().toString()))
            icEnds.show()
            txtEnds.setTextAndShow(context.getString(R.string.subscription_renew))
            // Renewal is shown as now plus 30 days; for example, a start at noon shows renewal at
            // noon thirty days later.
            txtEndsDate.setTextAndShow(formattedLocalDateTimeText(LocalDateTime.now().plusDays(30).toString()))
            divider2.show()

            txtDescription.setTextAndShow(
                context.getString(
                    R.string.subscription_summary_no_active_subscription_description,
                    formatCurrency(selectedItem.price, selectedItem.currencyCode, false)
                )
            )
            // Hides the HTML description view when the text is empty.
            viewDescriptionHtml.hideIfNoText(selectedItem.longDescriptionHtmlText)

            // isNotBlank treats whitespace-only HTML as absent, so no divider appears above an
            // empty-looking block.
            if (selectedItem.longDescriptionHtmlText.isNotBlank()) divider3.show()

            btnNotActivatedSubscriptionHasPreferredCard.show()
            btnNotActivatedSubscriptionHasPreferredCard.setupButton(
                preferredCard,
                ::handleClick,
                selectedItem.availableForSubscribingUnsubscribing,
                context.getString(R.string.subscription_confirm_start)
            )
            txtDisclaimerBelowButton.setTextAndShow(context.getString(R.string.subscription_picker_disclaimer))
        }
    }

    /**
     * This path uses the overload without a card and hides the disclaimer, so the sheet shows just
     * the heading, price and continue button.
     */
    private fun notActivatedSubscriptionNoPreferredCard(selectedItem: SubscriptionMenuItemModel) {
        binding.apply {
            btnNotActivatedSubscriptionNoCard.show()
            btnNotActivatedSubscriptionNoCard.setupButton(
                ::handleClick,
                selectedItem.availableForSubscribingUnsubscribing,
                this@SubscriptionDrawerSheetDialog.getString(R.string.subscription_select_continue)
            )
            txtDisclaimerBelowButton.hide()
        }
    }

    /**
     * The renew label is used while auto-renewal is on; otherwise the end-of-duration label is
     * used.
     */
    private fun getDateLabel(
        context: Context,
        subscriptionItemModel: SubscriptionItemModel
    ): String =
        if (subscriptionItemModel.autoRenewal) context.getString(R.string.subscription_renew)
        else context.getString(R.string.subscription_duration_ends)

    companion object {
        const val TAG = "SubscriptionDrawerSheetDialog"

        // These keys are private, so only newInstance writes them and only onViewCreated reads
        // them.
        private const val KEY_SUBSCRIPTION_ITEM = "key_subscription_item"
        private const val KEY_ACTIVE_SUBSCRIPTION_ITEM = "key_active_subscription_item"
        private const val KEY_MEMBER_SUBSCRIPTION_ITEM = "key_member_subscription_item"
        private const val KEY_PREFERRED_CARD = "key_preferred_card"
        private const val KEY_CARD_USED_FOR_PURCHASE = "key_card_used_for_purchase"
        private const val KEY_IS_AVAILABLE_FOR_SALE = "key_is_available_for_sale"

        // Each nullable value is stored even when null, and onViewCreated reads it back as null;
        // isAvailableForSale is always written, so its fallback there is not used.
        @JvmStatic
        internal fun newInstance(
            subscriptionItem: SubscriptionMenuItemModel?,
            activeSubscriptionItem: SubscriptionMenuItemModel?,
            memberSubscriptionItem: SubscriptionItemModel?,
            preferredCard: PaymentTokenModel?,
            payCardUsedForPurchase: PaymentTokenModel?,
            isAvailableForSale: Boolean = true,
        ): SubscriptionDrawerSheetDialog = SubscriptionDrawerSheetDialog().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_SUBSCRIPTION_ITEM, subscriptionItem)
                putSerializable(KEY_ACTIVE_SUBSCRIPTION_ITEM, activeSubscriptionItem)
                putSerializable(KEY_MEMBER_SUBSCRIPTION_ITEM, memberSubscriptionItem)
                putSerializable(KEY_PREFERRED_CARD, preferredCard)
                putSerializable(KEY_CARD_USED_FOR_PURCHASE, payCardUsedForPurchase)
                putBoolean(KEY_IS_AVAILABLE_FOR_SALE, isAvailableForSale)
            }
        }
    }

    /**
     * Receives the clicked button's action together with the shared view model's selected item.
     */
    interface Callback {
        fun onClick(action: ButtonAction, subscriptionItem: SubscriptionMenuItemModel)
    }
}
