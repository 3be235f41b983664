/*
 * Provides a shared base for subscription screens that switch between a loading view and list
 * content, and that run the subscribe, resume, upgrade, cancel and gift-activation flows. A
 * subclass calls super.onViewCreated to look up the views. It then pins the list above a button
 * with setViewConstraints and opens the drawer with showSubscriptionDrawer or
 * checkPayCardsAndShowPurchaseDialogIfGotAny. A drawer action goes to a confirmation bottom sheet
 * when a preferred card is known, and to the add-card screen when it is not. Confirming starts a
 * request on the activity-shared view model, and AutoDispose disposes that request at ON_DESTROY.
 * On success the screen navigates to a confirmation screen chosen by the calling fragment's type;
 * on failure it shows the content again along with an error.
 */
package com.welvenex.subscription.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.showConfirmActionBottomSheet
import com.welvenex.subscription.R
import com.welvenex.subscription.SubscriptionDrawerSheetDialog
import com.welvenex.subscription.buttons.ButtonAction
import com.welvenex.subscription.buttons.StartGiftPeriodButtonState
import com.welvenex.subscription.buttons.UpgradeSubscriptionHasPreferredCardButtonState
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.SubscriptionStates
import welvenex.core.error.showError
import welvenex.core.model.PaymentTokenModel
import welvenex.core.usecases.member.GiftedSubscriptionModel
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDateTime

import timber.log.Timber

/**
 * Abstract so each screen supplies its own list content; layoutId defaults to the shared LCE
 * layout, whose view ids onViewCreated and setViewConstraint look up.
 */
abstract class BaseSubscriptionLceFragment(layoutId: Int = R.layout.fragment_lce_subscription) : BaseFragment(layoutId),
    AdapterDelegateAction.Callback {
    protected var toolbar: Toolbar? = null
    /**
     * Null means no preferred card is known, and the handle*ButtonClick methods then open the
     * add-card screen instead of a confirmation sheet; checkPayCardsAndShowPurchaseDialogIfGotAny
     * sets it from the member's tokens.
     */
    protected var preferredPayCard: PaymentTokenModel? = null

    private var paddingHolder: View? = null
    private var recyclerView: View? = null
    private var loadingHolder: ConstraintLayout? = null
    private var delayedLoadingHolder: ConstraintLayout? = null
    private var confirmationDialog: AlertDialog? = null
    /**
     * Hidden while a gift claim is in flight and shown again if the claim fails.
     */
    private var btnStartSubscriptionPeriod: StartGiftPeriodButtonState? = null
    /**
     * Hidden while an upgrade request is in flight and shown again if the request fails.
     */
    private var btnUpgradeSubscriptionNoCard: UpgradeSubscriptionHasPreferredCardButtonState? = null
    /**
     * Kept so that each new call to checkPayCardsAndShowPurchaseDialogIfGotAny disposes the
     * previous token subscription first, leaving at most one active.
     */
    private var payCardsDisposable: Disposable? = null

    val eventLogger by inject<EventLogger>()

    /**
     * Shared with the hosting activity, so a selected item and active subscription set by one
     * subscription screen are seen by the others.
     */
    private val subscriptionViewModel: SubscriptionViewModel by sharedViewModel()

    protected val hasPreferredCard
        get() = preferredPayCard != null

    /**
     * Passed to findPaymentMethodUsedForPurchase when the drawer is built; it stays empty unless a
     * subclass assigns it.
     */
    protected var memberPaymentTokens: List<PaymentTokenModel> = listOf()
    protected var subscriptionMenuItemModelList: List<SubscriptionMenuItemModel> = listOf()

    /**
     * Subclasses must call this before using any view field. A view missing from the layout stays
     * null, and every later use goes through ?., so calls on that view are skipped without error.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        recyclerView = view.findViewById(R.id.recyclerView)

        loadingHolder = view.findViewById(R.id.loadingHolder)
        delayedLoadingHolder = view.findViewById(R.id.delayedLoadingHolder)
        btnStartSubscriptionPeriod = view.findViewById(R.id.btn_start_subscription_period)
        btnUpgradeSubscriptionNoCard = view.findViewById(R.id.btn_upgrade_subscription_no_card)

        // The top window inset becomes the top padding of paddingHolder, which pushes the content
        // below the status bar.
        withTopInset(view) { paddingHolder?.topPadding = it }

        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The when covers every SubscriptionState, so a new state fails to compile until it gets a
     * button here; for example, UPGRADE_SUBSCRIPTION pins the list above
     * btn_upgrade_subscription_no_card.
     */
    protected fun setViewConstraints(subscriptionState: SubscriptionState) {
        val viewToConnectResId = when (subscriptionState) {
            SubscriptionState.ACTIVATED_SUBSCRIPTION -> R.id.btn_activated_subscription
            SubscriptionState.ACTIVATED_SUBSCRIPTION_CANCELLED -> R.id.btn_activated_subscription_cancelled
            SubscriptionState.NOT_ACTIVATED_HAS_PREFERRED_CARD -> R.id.btn_not_activated_subscription_has_preferred_card
            SubscriptionState.NOT_ACTIVATED_NO_PREFERRED_CARD -> R.id.btn_not_activated_subscription_no_card
            SubscriptionState.UPGRADE_SUBSCRIPTION -> R.id.btn_upgrade_subscription_no_card
        }
        setViewConstraint(viewToConnectResId)
    }

    /**
     * Used for the gift flow, which has no SubscriptionState of its own; it pins the list above
     * the start-period button.
     */
    protected fun setViewConstraintsForStartSubscriptionPeriod() {
        val viewToConnectResId = R.id.btn_start_subscription_period
        setViewConstraint(viewToConnectResId)
    }

    /**
     * Copies the parent layout's current constraints, re-attaches the bottoms of both the list and
     * its shadow to the top of the given button, then applies the set. It must run while the
     * fragment's view exists.
     */
    private fun setViewConstraint(viewToConnectResId: Int) {
        val cl = view?.findViewById<ConstraintLayout>(R.id.parent_fragment_lce_subscription)

        val constraintSet = ConstraintSet()
        constraintSet.clone(cl)
        constraintSet.connect(R.id.recyclerView, ConstraintSet.BOTTOM, viewToConnectResId, ConstraintSet.TOP)
        constraintSet.connect(R.id.view_shadow, ConstraintSet.BOTTOM, viewToConnectResId, ConstraintSet.TOP)
        constraintSet.applyTo(cl)

        recyclerView?.setPadding(0, 0, 0, 0)
    }

    /**
     * Loading and content are exclusive: this pair only swaps the list with the loading holder and
     * leaves the delayed-loading holder alone.
     */
    protected fun showLceLoading() {
        recyclerView?.hide()
        loadingHolder?.show()
    }

    protected fun showLceContent() {
        recyclerView?.show()
        loadingHolder?.hide()
    }

    /**
     * Independent of showLceLoading and showLceContent; only hideDelayedLoading hides it again.
     */
    protected fun showDelayedLoading() {
        this.delayedLoadingHolder?.show()
    }

    protected fun hideDelayedLoading() {
        this.delayedLoadingHolder?.hide()
    }

    protected fun getColor(colorResId: Int): Int = ContextCompat.getColor(requireContext(), colorResId)

    /**
     * Returns an empty list when the list view is absent or not yet looked up. The top block is a
     * white space and then a divider, and getBottomItems gives the mirror order, so the two frame
     * list content symmetrically.
     */
    protected fun getTopItems(size: String = SPACE_MEDIUM): List<AdapterDelegateItem> {
        val v = recyclerView?.context ?: return listOf()
        return listOf(SpaceItem(size, ContextCompat.getColor(v, R.color.white)),
            DividerItem(ContextCompat.getColor(v, R.color.white_four)))
    }

    protected fun getBottomItems(size: String = SPACE_MEDIUM): List<AdapterDelegateItem> {
        val v = recyclerView?.context ?: return listOf()
        return listOf(
            DividerItem(ContextCompat.getColor(v, R.color.white_four)),
            SpaceItem(size, ContextCompat.getColor(v, R.color.white))
        )
    }

    /**
     * When the view model has no selected item yet, both the drawer's item and the card used for
     * purchase are null. The callback reads preferredPayCard at the moment a button is pressed,
     * not when the drawer opens, so a card found in between is used.
     */
    protected fun showSubscriptionDrawer(
        fromFragment: Fragment,
        addCardRequestCode: Int,
        memberSubscriptionItemModel: SubscriptionItemModel? = null,
        isAvailableForSale: Boolean = true
    ) {
        val subscriptionDrawerSheetDialog =
            SubscriptionDrawerSheetDialog.newInstance(
                subscriptionItem = if (subscriptionViewModel.isSelectedItemInitialized()) {
                    subscriptionViewModel.selectedItem
                } else null,
                activeSubscriptionItem = subscriptionViewModel.activeSubscriptionForSelectedItemGroup,
                memberSubscriptionItem = memberSubscriptionItemModel,
                preferredCard = preferredPayCard,
                payCardUsedForPurchase = if (subscriptionViewModel.isSelectedItemInitialized()) {
                    subscriptionViewModel.findPaymentMethodUsedForPurchase(
                        memberPaymentTokens,
                        subscriptionViewModel.selectedItem
                    )
                } else null,
                isAvailableForSale = isAvailableForSale,
            ).setOnCompletedCallback(object : SubscriptionDrawerSheetDialog.Callback {
                // START reaches handleSubscribeButtonClick, which builds its sheet from the view
                // model's selectedItem, while RESUME builds it from the item passed in here. Any
                // ButtonAction without a branch does nothing.
                override fun onClick(action: ButtonAction, subscriptionItem: SubscriptionMenuItemModel) {
                    when (action) {
                        ButtonAction.START_SUBSCRIPTION -> handleSubscribeButtonClick(
                            fromFragment,
                            subscriptionItem,
                            preferredPayCard,
                            addCardRequestCode
                        )
                        // The dialog-shown event is logged before the sheet opens, and it is
                        // logged even if the fragment has no context and no sheet appears.
                        ButtonAction.CANCEL_SUBSCRIPTION -> {
                            eventLogger.logSubscriptionConfirmationDialogShown(SubscriptionStates.CANCEL_SUBSCRIPTION)
                            askIfSureToUnsubscribe(fromFragment, subscriptionItem)
                        }
                        ButtonAction.RESUME_SUBSCRIPTION -> handleResumeSubscribeButtonClick(
                            fromFragment,
                            subscriptionItem,
                            preferredPayCard,
                            addCardRequestCode
                        )
                        ButtonAction.CHANGE_PAY_CARD -> navigateToChangePayCardsFragment()
                        ButtonAction.UPGRADE_SUBSCRIPTION -> handleUpgradeSubscribeButtonClick(
                            fromFragment,
                            subscriptionItem,
                            preferredPayCard,
                            addCardRequestCode
                        )
                        else -> {
                        }
                    }
                }
            })
        // Shown through childFragmentManager, so the drawer belongs to this fragment and is
        // removed along with it.
        subscriptionDrawerSheetDialog.show(childFragmentManager, "SubscriptionDrawerSheetDialog")
    }

    /**
     * The checkout event is logged for items not yet subscribed, whether or not a card exists.
     * With a card, the sheet reads the view model's selectedItem, so that item must already be
     * set.
     */
    protected fun handleSubscribeButtonClick(
        fromFragment: Fragment,
        menuItemModel: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel?,
        addCardRequestCode: Int
    ) {
        if (!menuItemModel.isSubscribed) {
            subscriptionViewModel.logEventInitiateCheckout()
        }
        if (preferredCard != null) {
            eventLogger.logSubscriptionConfirmationDialogShown(SubscriptionStates.START_SUBSCRIPTION)
            askIfSureToSubscribe(fromFragment, subscriptionViewModel.selectedItem, preferredCard)
        } else {
            navigateToAddPayCardFragment(addCardRequestCode)
        }
    }

    /**
     * Unlike subscribe, no checkout event is logged here; the sheet shows the item's paidUntil
     * date.
     */
    protected fun handleResumeSubscribeButtonClick(
        fromFragment: Fragment,
        menuItemModel: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel?,
        addCardRequestCode: Int
    ) {
        if (preferredCard != null) {
            eventLogger.logSubscriptionConfirmationDialogShown(SubscriptionStates.RESUME_SUBSCRIPTION)
            askIfSureToResumeSubscribe(fromFragment, menuItemModel, preferredCard)
        } else {
            navigateToAddPayCardFragment(addCardRequestCode)
        }
    }

    /**
     * The item passed in is not used; the upgrade sheet text does not depend on it.
     */
    protected fun handleUpgradeSubscribeButtonClick(
        fromFragment: Fragment,
        menuItemModel: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel?,
        addCardRequestCode: Int
    ) {
        if (preferredCard != null) {
            eventLogger.logSubscriptionConfirmationDialogShown(SubscriptionStates.UPGRADE_SUBSCRIPTION)
            askIfSureToUpgradeSubscribe(fromFragment, preferredCard)
        } else {
            navigateToAddPayCardFragment(addCardRequestCode)
        }
    }

    /**
     * Opens the add-card screen through an ACTION_VIEW intent; the result comes back to this
     * fragment under addCardRequestCode, and the subclass handles it.
     */
    protected fun navigateToAddPayCardFragment(addCardRequestCode: Int) {
        startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SettingsIntents.ADD_CARD.uri)), addCardRequestCode)
    }

    /**
     * Opens the card list without a request code, so no result comes back to this fragment.
     */
    protected fun navigateToChangePayCardsFragment() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SettingsIntents.PAY_CARDS.uri)))
    }

    /**
     * The action is chosen by the runtime type of from, and safeNavigate runs on this fragment. A
     * fragment of any other type matches no branch, so nothing navigates and the screen stays in
     * its loading state.
     */
    private fun navigateToConfirmationFragment(from: Fragment, purchase: Boolean, message: String) {
        when (from) {
            is SubscriptionMenuFragment -> {
                safeNavigate(
                    SubscriptionMenuFragmentDirections.actionSubscriptionMenuFragmentToSubscriptionConfirmationFragment(
                        purchase,
                        message
                    )
                )
            }
            is SubscriptionMenuItemFragment -> {
                safeNavigate(
                    SubscriptionMenuItemFragmentDirections.actionSubscriptionMenuItemFragmentToSubscriptionConfirmationFragment(
                        purchase,
                        message
                    )
                )
            }
            is SubscriptionReceivedGiftItemFragment -> { navigateToSubscriptionConfirmationFragment(purchase, message) }
        }
    }

    private fun navigateToSubscriptionConfirmationFragment(purchase: Boolean, message: String) {
        safeNavigate(
            SubscriptionReceivedGiftItemFragmentDirections.actionSubscriptionGiftItemFragmentToSubscriptionConfirmationFragment(
                purchase,
                message
            )
        )
    }

    /**
     * Like the other ask* methods, this does nothing when the fragment is not attached to a
     * context. The cancel sheet shows nextBillingDate.
     */
    protected fun askIfSureToUnsubscribe(
        fromFragment: Fragment,
        selectedItem: SubscriptionMenuItemModel
    ) {
        context?.let { buildIfSureToUnsubscribeDialog(it, fromFragment, selectedItem.nextBillingDate) }
    }

    private fun askIfSureToSubscribe(
        fromFragment: Fragment,
        selectedItem: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel
    ) {
        context?.let { buildIfSureToPurchaseDialog(it, fromFragment, selectedItem, preferredCard) }
    }

    private fun askIfSureToResumeSubscribe(
        fromFragment: Fragment,
        selectedItem: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel
    ) {
        context?.let {
            buildIfSureToResumePurchaseDialog(
                it,
                fromFragment,
                selectedItem.paidUntil,
                preferredCard
            )
        }
    }

    private fun askIfSureToUpgradeSubscribe(
        fromFragment: Fragment,
        preferredCard: PaymentTokenModel
    ) {
        context?.let { buildIfSureToUpgradePurchaseDialog(it, fromFragment, preferredCard) }
    }

    protected fun askIfSureWantToStartSubscriptionPeriod(
        fromFragment: Fragment,
        giftedSubscriptionModel: GiftedSubscriptionModel
    ) {
        context?.let { buildIfWantToStartSubscriptionPeriod(it, fromFragment, giftedSubscriptionModel) }
    }

    /**
     * The date shown is now plus the gift's period length in days; for example, a length of 30
     * gives the date 30 days from now. On confirm, the start button is hidden and loading is shown
     * before the claim. On failure, both come back and the error is passed to showError.
     */
    private fun buildIfWantToStartSubscriptionPeriod(
        context: Context,
        fromFragment: Fragment,
        giftedSubscriptionModel: GiftedSubscriptionModel
    ) {
        showConfirmActionBottomSheet(
            requireContext(),
            title = context.getString(R.string.subscription_confirm),
            description = String.format(
                context.getString(R.string.subscription_gift_activate_alert_details),
                giftedSubscriptionModel.purchasableSubscriptionGiftName,
                HelperFunctions.formattedLocalDateTimeText(
                    LocalDateTime.now().plusDays(giftedSubscriptionModel.purchasedSubscriptionPeriodLength.toLong())
                        .toString()
                )
            ),
            positiveButtonText = context.getString(R.string.subscription_confirm),
            negativeButtonText = context.getString(R.string.dialog_topup_exittext),
            onPositiveBtnClick = {
                btnStartSubscriptionPeriod?.hide()
                showLceLoading()
                subscriptionViewModel.claimGiftedSubscription(giftedSubscriptionModel.giftedSubscriptionKey)
                    .`as`(
                        AutoDispose.autoDisposable<Any>(
                            AndroidLifecycleScopeProvider.from(this@BaseSubscriptionLceFragment, Lifecycle.Event.ON_DESTROY)
                        )
                    )
                    .subscribe(
                        {
                            // This stream has no observeOn(mainThread) step, unlike the purchase
                            // flows, so the callbacks run on whatever thread the claim stream
                            // delivers on.
                            navigateToConfirmationFragment(
                                fromFragment,
                                true,
                                context.getString(R.string.subscription_gift_activate_confirmation)
                            )
                        },
                        {
                            btnStartSubscriptionPeriod?.show()
                            showLceContent()
                            showError(it)
                        }
                    )
            },

            onNegativeBtnClick = { },

            onDismiss = { }
        )
    }

    /**
     * The description shows the item's price formatted with its currency code. Dismissing or
     * pressing the negative button does nothing.
     */
    private fun buildIfSureToPurchaseDialog(
        context: Context,
        fromFragment: Fragment,
        selectedItem: SubscriptionMenuItemModel,
        preferredCard: PaymentTokenModel
    ) {
        showConfirmActionBottomSheet(
            requireContext(),
            title = context.getString(R.string.subscription_confirm),
            description = String.format(
                context.getString(R.string.subscription_confirmation_details),
                HelperFunctions.formatCurrency(selectedItem.price, selectedItem.currencyCode, false)
            ),
            positiveButtonText = context.getString(R.string.subscription_confirm),
            negativeButtonText = context.getString(R.string.dialog_topup_exittext),
            onPositiveBtnClick = { startAuthAndPurchaseSubscription(fromFragment, preferredCard) },

            onNegativeBtnClick = { },

            onDismiss = { }
        )
    }

    /**
     * Resume runs the same purchase request as a new subscription; only the sheet text, which
     * shows the paid-until date, differs.
     */
    private fun buildIfSureToResumePurchaseDialog(
        context: Context,
        fromFragment: Fragment,
        validSubscriptionDate: String,
        preferredCard: PaymentTokenModel
    ) {
        showConfirmActionBottomSheet(
            requireContext(),
            title = context.getString(R.string.subscription_confirm),
            description = String.format(
                context.getString(R.string.subscription_resume_confirmation_message),
                HelperFunctions.formattedLocalDateTimeText(validSubscriptionDate)
            ),
            positiveButtonText = context.getString(R.string.subscription_confirm),
            negativeButtonText = context.getString(R.string.dialog_topup_exittext),
            onPositiveBtnClick = { startAuthAndPurchaseSubscription(fromFragment, preferredCard) },

            onNegativeBtnClick = { },

            onDismiss = { }
        )
    }

    /**
     * Confirming runs startAuthAndUpgradeSubscription, which hides the upgrade button while the
     * request runs.
     */
    private fun buildIfSureToUpgradePurchaseDialog(
        context: Context,
        fromFragment: Fragment,
        preferredCard: PaymentTokenModel
    ) {
        showConfirmActionBottomSheet(
            requireContext(),
            title = context.getString(R.string.subscription_confirm),
            description = context.getString(R.string.subscription_upgrade_alert_description),
            positiveButtonText = context.getString(R.string.subscription_confirm),
            negativeButtonText = context.getString(R.string.dialog_topup_exittext),
            onPositiveBtnClick = { startAuthAndUpgradeSubscription(fromFragment, preferredCard) },

            onNegativeBtnClick = { },

            onDismiss = { }
        )
    }

    /**
     * The positive button unsubscribes; negative and dismiss do nothing, so the current
     * subscription stays as it is.
     */
    private fun buildIfSureToUnsubscribeDialog(
        context: Context,
        fromFragment: Fragment,
        validSubscriptionDate: String
    ) {
        showConfirmActionBottomSheet(
            requireContext(),
            title = context.getString(R.string.subscription_cancel_popup_header),
            description = String.format(
                context.getString(R.string.subscription_cancel_popup_details),
                HelperFunctions.formattedLocalDateTimeText(validSubscriptionDate)
            ),
            positiveButtonText = context.getString(R.string.subscription_confirm),
            negativeButtonText = context.getString(R.string.dialog_topup_exittext),
            onPositiveBtnClick = { unsubscribeSubscription(fromFragment) },

            onNegativeBtnClick = { },

            onDismiss = { }
        )
    }

    /**
     * Every caller passes a non-null card, which the !! relies on. The card's tokenKey and this
     * fragment go to the view model. Results are observed on the main thread because the callbacks
     * navigate or touch views.
     */
    private fun startAuthAndPurchaseSubscription(
        fromFragment: Fragment,
        preferredCard: PaymentTokenModel?
    ) {
        showLceLoading()

        subscriptionViewModel.authAndPurchaseSubscriptionLce(preferredCard!!.tokenKey, this)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                {
                    // purchase = true tells the confirmation screen that this was a purchase, as
                    // opposed to the false that unsubscribeSubscription passes.
                    navigateToConfirmationFragment(
                        fromFragment,
                        true,
                        getString(R.string.subscription_onboarding_details)
                    )
                },
                {
                    // Content is shown before the payment dialog, so the list is visible behind
                    // the dialog.
                    showLceContent()
                    showPaymentErrorDialog(it)
                    Timber.e(it)
                }
            )
    }

    /**
     * Uses the same view-model request as a purchase. It differs only in hiding the upgrade button
     * while loading, showing it again on failure, and the confirmation text.
     */
    private fun startAuthAndUpgradeSubscription(fromFragment: Fragment, preferredCard: PaymentTokenModel?) {
        showLceLoading()
        btnUpgradeSubscriptionNoCard?.hide()

        subscriptionViewModel.authAndPurchaseSubscriptionLce(preferredCard!!.tokenKey, this)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                {
                    navigateToConfirmationFragment(
                        fromFragment,
                        true,
                        getString(R.string.subscription_upgrade_confirmation_details)
                    )
                },
                {
                    showLceContent()
                    btnUpgradeSubscriptionNoCard?.show()
                    showPaymentErrorDialog(it)
                    Timber.e(it)
                }
            )
    }

    /**
     * The result is not moved to the main thread here. On failure it uses the general error dialog
     * rather than the payment one.
     */
    private fun unsubscribeSubscription(fromFragment: Fragment) {
        showLceLoading()

        subscriptionViewModel.unsubscribeSubscription
            .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                {
                    // purchase = false marks the confirmation as a cancellation.
                    navigateToConfirmationFragment(
                        fromFragment,
                        false,
                        getString(R.string.subscription_unsubscribed_body)
                    )
                },
                {
                    showLceContent()
                    showErrorDialog(it)
                    Timber.e(it)
                }
            )
    }

    /**
     * Shows loading, asks the view model to refetch the member, and replaces any earlier token
     * subscription. The drawer opens only if a preferred card is found; otherwise the content
     * simply returns. numberOfAttempt is not read.
     */
    protected fun checkPayCardsAndShowPurchaseDialogIfGotAny(addCardRequestCode: Int, numberOfAttempt: Int = 1) {
        showLceLoading()

        subscriptionViewModel.fetchMember()

        payCardsDisposable?.dispose()
        payCardsDisposable = subscriptionViewModel.memberPaymentTokensObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable<List<PaymentTokenModel>>(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(
                { paymentCards ->
                    showLceContent()
                    // Takes the first token flagged preferred: for tokens [A not preferred, B
                    // preferred, C preferred] the result is B. An emission with no preferred token
                    // sets the field back to null.
                    preferredPayCard = paymentCards.firstOrNull { it.preferred }
                    if (hasPreferredCard) {
                        showSubscriptionDrawer(this, addCardRequestCode)
                    }
                },
                {
                    showLceContent()
                    Timber.e(it)
                }
            )
    }

    /**
     * SPACE_MEDIUM is the default spacer size for getTopItems and getBottomItems.
     */
    companion object {
        private const val SPACE_MEDIUM = "medium"
    }

    /**
     * A user-cancelled authentication ends silently after logging. Any other error is sent to
     * Crashlytics tagged with the selected item's menu key, which must be set, and then a generic
     * dialog appears if the fragment still has a context.
     */
    protected fun showErrorDialog(throwable: Throwable) {
        Timber.e(throwable)
        showLceContent()
        // Closes an open confirmation dialog so the error dialog does not sit on top of it.
        if (confirmationDialog?.isShowing == true) confirmationDialog?.dismiss()
        when (throwable) {
            is AuthenticationHandler.UserCancelledThrowable -> {
            }
            else -> {
                val crashlyticsException =
                    Exception("SubscriptionMenuItem: ${subscriptionViewModel.selectedItem.subscriptionMenuKey}, Error: $throwable")
                FirebaseCrashlytics.getInstance().recordException(crashlyticsException)

                context?.let { ctx ->
                    val errorDialog = EhDialog.createDialog(
                        context = ctx,
                        title = getString(R.string.dialog_general_error_title),
                        subtitle = getString(R.string.dialog_general_error_text),
                        positiveActionButtonText = getString(R.string.general_ok_text)
                    )
                    errorDialog.show()
                }
            }
        }
    }

    /**
     * Filters errors the same way as showErrorDialog but shows the payment-specific error. Because
     * it uses requireContext, the fragment must still be attached.
     */
    private fun showPaymentErrorDialog(throwable: Throwable) {
        Timber.e(throwable)
        showLceContent()

        if (confirmationDialog?.isShowing == true) confirmationDialog?.dismiss()
        when (throwable) {
            is AuthenticationHandler.UserCancelledThrowable -> {
            }
            else -> {
                val crashlyticsException =
                    Exception("SubscriptionMenuItem: ${subscriptionViewModel.selectedItem.subscriptionMenuKey}, Error: $throwable")
                FirebaseCrashlytics.getInstance().recordException(crashlyticsException)

                EhDialog.showPaymentError(requireContext(), throwable)
            }
        }
    }
}
