/*
 * Turns stored events from EventViewModel into user-facing reactions. handleEvent routes each
 * EventModel by its concrete type to one handler. That handler shows a dialog or bottom sheet,
 * posts to a LiveData, or quietly deletes the event and refreshes member, top-up and order data.
 * Events shown on screen are deleted only from their confirm callback, so they stay stored until
 * the user acts, while background-only events are deleted at once, often together with every other
 * event of the same type. Every UI path reads the context field, so setContext must run first, and
 * bottom sheets need that context to be an AppCompatActivity.
 */
package com.welvenex.events.handler

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.welvenex.common.R
import com.welvenex.common.ui.EhDialog
import com.welvenex.delegates.delegates.CloseButtonItem
import com.welvenex.delegates.delegates.GiftedSubscriptionReceivedEventItem
import com.welvenex.delegates.delegates.PunchReceivedEventItem
import com.welvenex.delegates.delegates.TopNotchItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhEventMessagesDisplayBottomSheet
import com.welvenex.delegates.view.showChallengeCompletedBottomSheet
import com.welvenex.events.EventViewModel
import com.welvenex.events.EventViewModel.EventType
import com.welvenex.events.model.ChallengeCompleted
import com.welvenex.events.model.ChallengeCreated
import com.welvenex.events.model.ChallengeUpdated
import com.welvenex.events.model.CouponReceived
import com.welvenex.events.model.DirectPaymentFailed
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.model.EventModel
import com.welvenex.events.model.GiftReceived
import com.welvenex.events.model.GiftedSubscriptionReceived
import com.welvenex.events.model.InAppMessageReceived
import com.welvenex.events.model.MemberSurveyCreated
import com.welvenex.events.model.MessagePushed
import com.welvenex.events.model.MoneyReceivedAccountNotUpdated
import com.welvenex.events.model.OrderStatusChanged
import com.welvenex.events.model.PaymentCardRegistrationFailed
import com.welvenex.events.model.PaymentCardRegistrationPending
import com.welvenex.events.model.PaymentCardVerified
import com.welvenex.events.model.PunchCardCompleted
import com.welvenex.events.model.PunchReceived
import com.welvenex.events.model.SubscriptionRenewalFailed
import com.welvenex.events.model.SubscriptionRenewed
import com.welvenex.events.model.SwishPaymentRefundCompleted
import com.welvenex.events.model.TopUpSwishCompleted
import com.welvenex.events.model.TopUpSwishFailed
import com.welvenex.events.model.TopUpSwishPending
import com.welvenex.subscription.repositories.SubscriptionRepo

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.livedata.SingleLiveEvent
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.rx.ignoreDisposable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Observes a lifecycle and holds the repositories each handler refreshes. It also holds the
 * EventViewModel that owns the stored events and the logger used for failed top-ups and completed
 * punch cards.
 */
class EventHandler(
    private val memberRepo: MemberRepo,
    private val subscriptionRepo: SubscriptionRepo,
    private val eventViewModel: EventViewModel,
    private val topUpValuesRepo: TopUpValuesRepo,
    private val currentOrdersRepo: CurrentOrdersRepo,
    private val eventLogger: EventLogger
) :
    LifecycleObserver {
    /**
     * Set through setContext before any event is handled, or reading it throws
     * UninitializedPropertyAccessException. It is used both for string resources and as the host
     * for dialogs, and it is cast to AppCompatActivity when a bottom sheet is shown.
     */
    lateinit var context: Context
    /**
     * Receives survey events from handleMessageSurveyCreated. This class never deletes those
     * events, so any cleanup is left to whoever observes this LiveData.
     */
    val showSurveyLiveEvents = SingleLiveEvent<MemberSurveyCreated>()
    val confettiLiveEvents = SingleLiveEvent<String>()
    /**
     * Nullable so that resetPreviousPaymentLiveEvents can clear an earlier direct-payment result
     * and an observer does not act on it twice.
     */
    val showDirectPaymentLiveEvents = SingleLiveEvent<EventModel?>()

    companion object {
        // Extra key on the in-app-message broadcast, carrying true only when the handled event was
        // an InAppMessageReceived.
        const val IS_IN_APP_MESSAGES_EVENT = "IS_IN_APP_MESSAGES_EVENT"
        // Action of the local broadcast sent by sendBroadInAppMessageBroadCast, once per handled
        // event.
        const val SILENT_PUSH_BROADCAST_IN_APP_MESSAGES_EVENT = "SILENT_PUSH_BROADCAST_IN_APP_MESSAGES_EVENT"
        // Action of the local broadcast sent after every handled event, whatever its type.
        const val UPDATE_MARKETING_CAMPAIGNS = "UPDATE_MARKETING_CAMPAIGNS"
        const val PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS =
            "PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS"
        const val RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED =
            "RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED"
    }

    /**
     * Uses setValue rather than postValue, so the null is visible synchronously, but the call must
     * then be made on the main thread.
     */
    fun resetPreviousPaymentLiveEvents() {
        showDirectPaymentLiveEvents.value = null
    }

    /**
     * The JVM name is changed because the public lateinit var already generates a setter
     * setContext(Context), and a second method with the same signature would not compile.
     */
    @JvmName("setContextOf")
    fun setContext(inContext: Context) {
        context = inContext
    }

    /**
     * Branches are checked in order and each event matches at most one. Any type not listed falls
     * to the else branch, which deletes the event and refreshes member and top-up data without
     * showing anything. After the branch, two local broadcasts always follow, so receivers hear
     * about every event, including unknown ones.
     */
    fun handleEvent(event: EventModel) {
        when {
            event is TopUpSwishCompleted -> {
                handleTopUpSwishCompletedEvent(event)
            }
            event is TopUpSwishFailed -> {
                handleTopUpSwishFailedEvent(event)
            }
            event is TopUpSwishPending -> {
                handleTopUpSwishPending(event)
            }
            event is SwishPaymentRefundCompleted -> {
                handleSwishPaymentRefundCompleted(event)
            }
            event is PunchReceived -> {
                handlePunchReceivedEvent(event)
            }
            event is PunchCardCompleted -> {
                handlePunchCardCompleted(event)
            }
            event is GiftReceived -> {
                handleGiftReceivedEvent(event)
            }
            event is CouponReceived -> {
                handleCouponReceived(event)
            }
            event is MessagePushed -> {
                handleMessagePushedEvent(event)
            }
            event is MemberSurveyCreated -> {
                handleMessageSurveyCreated(event)
            }
            event is PaymentCardVerified -> {
                handlePaymentCardVerifiedEvent(event)
            }
            event is PaymentCardRegistrationFailed -> {
                handlePaymentCardRegistrationFailedEvent(event)
            }
            event is PaymentCardRegistrationPending -> {
                handlePaymentCardRegistrationPending(event)
            }
            event is OrderStatusChanged -> {
                handleOrderStatusChanged(event)
            }

            event is SubscriptionRenewed -> {
                handleSubscriptionRenewed(event)
            }

            event is SubscriptionRenewalFailed -> {
                handleSubscriptionRenewalFailed(event)
            }

            event is GiftedSubscriptionReceived -> {
                handleGiftedSubscriptionReceived(event)
            }

            event is InAppMessageReceived -> {
                handleInAppMessageReceived(event)
            }
            // DirectPaymentSuccess, MoneyReceivedAccountNotUpdated and DirectPaymentFailed all
            // share one handler, and the observer of showDirectPaymentLiveEvents tells them apart
            // by type.
            event is DirectPaymentSuccess -> {
                handleDirectPaymentEvent(event)
            }
            event is MoneyReceivedAccountNotUpdated -> {
                handleDirectPaymentEvent(event)
            }
            event is DirectPaymentFailed -> {
                handleDirectPaymentEvent(event)
            }
            event is ChallengeCompleted -> {
                handleChallengeCompleteEvent(event)
            }
            // Created and updated challenge events share one handler, which clears both types
            // together.
            event is ChallengeCreated || event is ChallengeUpdated -> {
                handleChallengeChallengeCreatedUpdatedEvent()
            }
            else -> {
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {
                        memberRepo.fetchMember()
                        topUpValuesRepo.fetchTopUpValues()
                    }
                    .ignoreDisposable()
            }
        }
        // InAppMessageReceived already sent this broadcast with true inside its handler. Every
        // other event sends false here, so each event produces exactly one such broadcast.
        if (event !is InAppMessageReceived) {
            sendBroadInAppMessageBroadCast(false)
        }
        sendBroadCastToUpdateMarketingCampaigns()
    }

    /**
     * Deletes every stored CHALLENGE_CREATED and CHALLENGE_UPDATED event in one call, then forces
     * a refresh of the member's challenges. The refresh starts only after the deletion completes.
     */
    private fun handleChallengeChallengeCreatedUpdatedEvent() {
        eventViewModel.deleteAll(
            EventType.CHALLENGE_CREATED,
            EventType.CHALLENGE_UPDATED
        )
            .ignoreElement()
            .subscribe {
                memberRepo.getMemberChallenges(true)
            }
            .ignoreDisposable()
    }


    /**
     * First deletes all CHALLENGE_COMPLETED events, then shows the completion sheet for this
     * event's challengeKey. If the cached lookup yields null, because there is no cached list or
     * no matching key, it instead waits for the next challenges emission and retries the lookup
     * once against the cache. Missing step counts and reward punches default to 0, and a missing
     * success message defaults to an empty string.
     */
    private fun handleChallengeCompleteEvent(event: ChallengeCompleted) {
        eventViewModel.deleteAll(
            EventType.CHALLENGE_COMPLETED
        )
            .ignoreElement()
            .subscribe {
                // When the completed challenge isn't cached yet, wait for the next challenges update
                memberRepo.cacheMemberChallenges?.getMemberChallengesModel?.memberChallenges?.run {
                    // The step values come from the cached challenge, while the reward punch count
                    // and message come from the event itself.
                    this.firstOrNull { it.challengeKey == event.eventData.challengeKey }
                        ?.let { model ->
                            showChallengeCompletedBottomSheet(
                                context,
                                model.stepsDone ?: 0,
                                model.totalSteps ?: 0,
                                event.eventData.rewardPunchCount ?: 0,
                                event.eventData.successMessage ?: "",
                                model.imageUrl,
                                model.hasRewardCoupon
                            )
                        }
                } ?: memberRepo.getChallengesObservable()
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Reads the cache again instead of the emitted value. If the key is still
                        // absent, no sheet is shown and nothing else is retried here.
                        memberRepo.cacheMemberChallenges?.getMemberChallengesModel?.memberChallenges?.apply {
                            this.firstOrNull { it.challengeKey == event.eventData.challengeKey }
                                ?.let { model ->
                                    showChallengeCompletedBottomSheet(
                                        context,
                                        model.stepsDone ?: 0,
                                        model.totalSteps ?: 0,
                                        event.eventData.rewardPunchCount ?: 0,
                                        event.eventData.successMessage ?: "",
                                        model.imageUrl,
                                        model.hasRewardCoupon
                                    )
                                }
                        }
                    }, {
                        Timber.e("Failed to get latest member model. so, skipping to show gift, will be shown in next iteration")
                    })
                    .ignoreDisposable()
                    .also {
                        // Starts the forced challenges fetch only after the subscription above
                        // exists, so its first emission is not missed by firstOrError.
                        memberRepo.getMemberChallenges(true)
                    }
            }
            .ignoreDisposable()
    }

    /**
     * The broadcast carrying true is sent before the deletion is requested, and deletion is not
     * tied to any user action.
     */
    private fun handleInAppMessageReceived(event: InAppMessageReceived) {
        sendBroadInAppMessageBroadCast(true)
        eventViewModel.deleteEvent(event)
            .ignoreElement()
            .subscribe {
            }
            .ignoreDisposable()
    }

    /**
     * Uses postValue, so the observer receives the event on the main thread even when this runs
     * elsewhere. The event is deleted immediately, which means showDirectPaymentLiveEvents holds
     * the only remaining copy.
     */
    private fun handleDirectPaymentEvent(event: EventModel) {
        showDirectPaymentLiveEvents.postValue(event)
        eventViewModel.deleteEvent(event)
            .ignoreElement()
            .subscribe {
            }
            .ignoreDisposable()
    }

    /**
     * Sent after every event so that marketing campaign receivers reload, with no extras attached.
     */
    private fun sendBroadCastToUpdateMarketingCampaigns() {
        Intent().also { intent ->
            intent.action = UPDATE_MARKETING_CAMPAIGNS
            context.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(intent)
            }
        }
    }

    /**
     * The boolean extra under IS_IN_APP_MESSAGES_EVENT tells receivers whether the trigger was an
     * in-app message event.
     */
    private fun sendBroadInAppMessageBroadCast(isInAppMessagesEvent: Boolean) {
        Intent().also { intent ->
            intent.action = SILENT_PUSH_BROADCAST_IN_APP_MESSAGES_EVENT
            intent.putExtra(IS_IN_APP_MESSAGES_EVENT, isInAppMessagesEvent)
            context.let {
                LocalBroadcastManager.getInstance(it)
                    .sendBroadcast(intent)
            }
        }
    }

    /**
     * Clears every stored PAYMENT_CARD_VERIFIED event at once, then refreshes member and top-up
     * data. No UI is shown.
     */
    private fun handlePaymentCardVerifiedEvent(event: PaymentCardVerified) {
        eventViewModel.deleteAll(EventType.PAYMENT_CARD_VERIFIED)
            .ignoreElement()
            .subscribe {
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
            }
            .ignoreDisposable()
    }

    /**
     * Shows a generic error dialog. The event is deleted only when OK is pressed, and no data is
     * refreshed on this path.
     */
    private fun handlePaymentCardRegistrationFailedEvent(event: PaymentCardRegistrationFailed) {
        Timber.w("handlePaymentCardRegistrationFailedEvent")
        EhDialog.createDialog(
            context,
            subtitle = context.getString(R.string.registration_failed_try_again),
            title = context.getString(R.string.dialog_general_error_title),
            positiveActionButtonText = context.getString(R.string.general_ok_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            },
        ).show()
    }

    /**
     * Shows a pending notice. Pressing OK refreshes member and top-up data and then deletes this
     * single event.
     */
    private fun handlePaymentCardRegistrationPending(event: PaymentCardRegistrationPending) {
        EhDialog.createDialog(
            context,
            title = context.getString(R.string.card_registration_pending_title),
            subtitle = context.getString(R.string.card_registration_pending_text),
            positiveActionButtonText = context.getString(R.string.general_ok_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Shows a pending-payment notice. Only the OK button refreshes data and deletes the event.
     */
    private fun handleTopUpSwishPending(event: TopUpSwishPending) {
        EhDialog.createDialog(
            context,
            title = context.getString(R.string.payment_pending_title),
            subtitle = context.getString(R.string.payment_pending_text),
            positiveActionButtonText = context.getString(R.string.general_ok_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Shows the success title with an empty subtitle. Balances are refreshed only when OK is
     * pressed, together with the deletion.
     */
    private fun handleTopUpSwishCompletedEvent(event: TopUpSwishCompleted) {
        EhDialog.createDialog(
            context,
            title = context.getString(R.string.payment_success_title),
            subtitle = "",
            positiveActionButtonText = context.getString(R.string.general_ok_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * A failure whose reason is exactly "CanceledByMember" is deleted silently, with no analytics
     * and no dialog. Any other reason is logged and then shown, and the event is deleted from the
     * OK button without refreshing data.
     */
    private fun handleTopUpSwishFailedEvent(event: TopUpSwishFailed) {
        if (event.eventData.paymentFailedReason != "CanceledByMember") {

            eventLogger.logEventTopUpFailedSwish(event.eventData.paymentFailedReason)

            EhDialog.createDialog(
                context,
                title = context.getString(R.string.payment_failed_title),
                subtitle = "",
                positiveActionButtonText = context.getString(R.string.general_ok_text),
                positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                    eventViewModel.deleteEvent(event)
                        .ignoreElement()
                        .subscribe {

                        }
                        .ignoreDisposable()
                }
            ).show()
        } else {
            eventViewModel.deleteEvent(event)
                .ignoreElement()
                .subscribe {

                }
                .ignoreDisposable()
        }
    }

    /**
     * Shows the refund title with an empty subtitle. OK refreshes member and top-up data and
     * deletes the event.
     */
    private fun handleSwishPaymentRefundCompleted(event: SwishPaymentRefundCompleted) {
        EhDialog.createDialog(
            context,
            title = context.getString(R.string.payment_refund_title),
            subtitle = "",
            positiveActionButtonText = context.getString(R.string.general_ok_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Deletes all PUNCH_RECEIVED events in one call, so several punches lead to a single refresh.
     */
    private fun handlePunchReceivedEvent(event: PunchReceived) {
        eventViewModel.deleteAll(EventType.PUNCH_RECEIVED)
            .ignoreElement()
            .subscribe {
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
            }
            .ignoreDisposable()
    }

    /**
     * Builds the sheet rows top to bottom: a 4dp spacer, the notch, a 24dp spacer, the punch item
     * with the title, a 20dp spacer, the close button and a 16dp spacer. onClick runs only when
     * the sheet reports takeAction as true.
     */
    private fun punchCardCompleteReceivedShowBottomSheet(
        title: String,
        onClick: () -> Unit
    ) {
        val list = ArrayList<AdapterDelegateItem>()
        list.add(SpaceItem(customSize = 4.getDpToPx()))
        list.add(TopNotchItem())
        list.add(SpaceItem(customSize = 24.getDpToPx()))
        list.add(PunchReceivedEventItem(title))
        list.add(SpaceItem(customSize = 20.getDpToPx()))
        list.add(
            CloseButtonItem(
                name = context.getString(R.string.general_close_text),
            )
        )
        list.add(SpaceItem(customSize = 16.getDpToPx()))

        EhEventMessagesDisplayBottomSheet.newInstance()
            .setOnCompletedCallback(object : EhEventMessagesDisplayBottomSheet.Callback {
                override fun onClick(takeAction: Boolean, t: Any?) {
                    if (takeAction) onClick.invoke()
                }
            })
            .setAdapterDelegateItem(list)
            .show(
                (context as AppCompatActivity).supportFragmentManager,
                EhEventMessagesDisplayBottomSheet::class.java.simpleName
            )
    }

    /**
     * The analytics event is logged as soon as the sheet is shown. The refresh and the deletion
     * wait for the sheet's action callback.
     */
    private fun handlePunchCardCompleted(event: PunchCardCompleted) {
        eventLogger.logEventPunchCardCompleted()
        punchCardCompleteReceivedShowBottomSheet(title = event.eventData.message) {
            memberRepo.fetchMember()
            topUpValuesRepo.fetchTopUpValues()
            eventViewModel.deleteEvent(event)
                .ignoreElement()
                .subscribe {

                }
                .ignoreDisposable()
        }
    }

    /**
     * Looks up the gifted coupon by couponKey in the latest member model. If it is not there, it
     * subscribes for the next member emission and then triggers fetchMember. Once that emission
     * arrives, a missing coupon still shows the sheet, with an empty heading and an empty image
     * URL.
     */
    private fun handleGiftReceivedEvent(event: GiftReceived) {
        memberRepo.latestMemberModel?.coupons
            ?.firstOrNull { it.couponKey == event.eventData.couponKey }
            ?.let {
                showGiftReceivedDetails(it.headingText ?: "", it.imageUrl, event)
            }
            ?: memberRepo.getMemberModelObservable()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    memberRepo.latestMemberModel?.coupons
                        ?.firstOrNull { coupon -> coupon.couponKey == event.eventData.couponKey }
                        ?.let {
                            showGiftReceivedDetails(it.headingText ?: "", it.imageUrl, event)
                        }
                        ?:run {
                            // This fallback makes sure the gift sheet still appears after a
                            // successful fetch, even without any coupon details.
                            Timber.e("No valid coupon details found")
                            showGiftReceivedDetails("", "", event)
                        }
                }, {
                    // On error no sheet is shown, and the event is not deleted here.
                    Timber.e("Failed to get latest member model. so, skipping to show gift, will be shown in next iteration")
                })
                .ignoreDisposable()
                    .also {
                        // Called after the subscription is set up, so the refreshed member model
                        // is the emission that firstOrError takes.
                        memberRepo.fetchMember()
                    }


    }

    /**
     * The name and imageUrl come from the matched coupon. Deletion happens only from the sheet's
     * action callback, after member and top-up data are refreshed.
     */
    private fun showGiftReceivedDetails(
        name: String,
        imageUrl: String?,
        event: GiftReceived
    ) {
        // The sender shown falls back to the phone number when the name is blank. A non-blank
        // message is wrapped in double quotes, and a blank one becomes null, which showBottomSheet
        // turns into an empty string.
        showBottomSheet(
            senderNameAndOrNumber = event.eventData.senderName.ifBlank { event.eventData.senderPhoneNumber },
            description = context.getString(R.string.receive_gift_product_description),
            senderPhNumber = context.getString(
                R.string.ReceiveGiftFromPhoneNumber,
                event.eventData.senderPhoneNumber
            ),
            body = event.eventData.messageToReceiver.takeIf(String::isNotBlank)?.let { "\"${event.eventData.messageToReceiver}\"" },
            productName = name,
            imageUrl = imageUrl
        ) {
            memberRepo.fetchMember()
            topUpValuesRepo.fetchTopUpValues()
            eventViewModel.deleteEvent(event)
                .ignoreElement()
                .subscribe {

                }
                .ignoreDisposable()
        }
    }

    /**
     * Shows the pushed text as the dialog subtitle. Closing through the positive button refreshes
     * data and deletes the event.
     */
    private fun handleMessagePushedEvent(event: MessagePushed) {
        EhDialog.createDialog(
            context,
            title = context.getString(R.string.title_myespresoohouse),
            subtitle = event.eventData.message,
            positiveActionButtonText = context.getString(R.string.general_close_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Only posts the survey to showSurveyLiveEvents. The event stays stored as far as this class
     * is concerned.
     */
    private fun handleMessageSurveyCreated(event: MemberSurveyCreated) {
        showSurveyLiveEvents.postValue(event)
    }

    /**
     * Removes every COUPON_RECEIVED event together, then refreshes member and top-up data.
     */
    private fun handleCouponReceived(event: CouponReceived) {
        eventViewModel.deleteAll(EventType.COUPON_RECEIVED)
            .ignoreElement()
            .subscribe {
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
            }
            .ignoreDisposable()
    }

    /**
     * Refreshes current orders as well as member and top-up data, once all ORDER_STATUS_CHANGED
     * events have been deleted.
     */
    private fun handleOrderStatusChanged(event: OrderStatusChanged) {
        eventViewModel.deleteAll(EventType.ORDER_STATUS_CHANGED)
            .ignoreElement()
            .subscribe {
                currentOrdersRepo.fetchOrders()
                memberRepo.fetchMember()
                topUpValuesRepo.fetchTopUpValues()
            }
            .ignoreDisposable()
    }

    /**
     * The title and subtitle come straight from the event data. The close button deletes the event
     * without refreshing anything.
     */
    private fun handleSubscriptionRenewed(event: SubscriptionRenewed) {
        EhDialog.createDialog(
            context,
            title = event.eventData.subscriptionName,
            subtitle = event.eventData.message,
            positiveActionButtonText = context.getString(R.string.general_close_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Same dialog shape as the renewal case. Only the deletion happens on close.
     */
    private fun handleSubscriptionRenewalFailed(event: SubscriptionRenewalFailed) {
        EhDialog.createDialog(
            context,
            title = event.eventData.subscriptionName,
            subtitle = event.eventData.message,
            positiveActionButtonText = context.getString(R.string.general_close_text),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                eventViewModel.deleteEvent(event)
                    .ignoreElement()
                    .subscribe {

                    }
                    .ignoreDisposable()
            }
        ).show()
    }

    /**
     * Shared by both gift flows. Null body, productName and imageUrl are each shown as empty
     * strings. onClick runs only when the sheet reports takeAction as true, so dismissing the
     * sheet in any other way leaves the event stored.
     */
    private fun showBottomSheet(
        senderNameAndOrNumber: String,
        body: String?,
        senderPhNumber: String,
        description: String,
        productName: String? = null,
        imageUrl: String? = null,
        onClick: () -> Unit
    ) {

        val list = ArrayList<AdapterDelegateItem>()
        list.add(SpaceItem(customSize = 4.getDpToPx()))
        list.add(TopNotchItem())
        list.add(SpaceItem(customSize = 24.getDpToPx()))
        // The title is the receive_gift_overlay_title resource formatted with the sender name, or
        // with the phone number when the name is blank.
        list.add(
            GiftedSubscriptionReceivedEventItem(
                title = String.format(
                    context.getString(R.string.receive_gift_overlay_title),
                    senderNameAndOrNumber,
                ),
                message = body ?: "",
                productName = productName ?: "",
                receiveGiftInfo = description,
                receiveGiftSendNumber = String.format(senderPhNumber),
                imageUrl = imageUrl ?: ""
            )
        )
        list.add(SpaceItem(customSize = 20.getDpToPx()))
        list.add(
            CloseButtonItem(
                name = context.getString(R.string.general_close_text),
            )
        )
        list.add(SpaceItem(customSize = 16.getDpToPx()))

        EhEventMessagesDisplayBottomSheet.newInstance()
            .setOnCompletedCallback(object : EhEventMessagesDisplayBottomSheet.Callback {
                override fun onClick(takeAction: Boolean, t: Any?) {
                    if (takeAction) onClick.invoke()
                }
            })
            .setAdapterDelegateItem(list)
            .show(
                (context as AppCompatActivity).supportFragmentManager,
                EhEventMessagesDisplayBottomSheet::class.java.simpleName
            )
    }

    /**
     * Fetches gifted subscriptions and, on failure, substitutes the cached response. It then looks
     * up this event's giftedSubscriptionKey. When nothing matches, find returns null, and the
     * sheet is shown without a product name or image. Both the success and error paths end by
     * refreshing member and top-up data and deleting the event from the sheet's action callback.
     */
    private fun handleGiftedSubscriptionReceived(event: GiftedSubscriptionReceived) {
        subscriptionRepo.giftedSubscriptionSingle()
            .onErrorReturn {
                subscriptionRepo.giftedSubscriptionsResponseCache
            }
            .subscribe({ giftedSubscriptionsResponse ->
                giftedSubscriptionsResponse.giftedSubscriptions.find { model ->
                    model.giftedSubscriptionKey == event.eventData.giftedSubscriptionKey
                }.apply {
                    showBottomSheet(
                        senderNameAndOrNumber = event.eventData.senderName.ifBlank { event.eventData.senderPhoneNumber },
                        body = event.eventData.messageToReceiver.takeIf {
                            it.isNotBlank()
                        }?.let {
                            "\"$it\""
                        },
                        description = context.getString(R.string.receive_gift_product_description),
                        senderPhNumber = context.getString(
                            R.string.ReceiveGiftFromPhoneNumber,
                            event.eventData.senderPhoneNumber
                        ),
                        productName = this?.purchasableSubscriptionGiftName,
                        imageUrl = this?.purchasableSubscriptionGiftImageUrl
                    ) {
                        memberRepo.fetchMember()
                        topUpValuesRepo.fetchTopUpValues()
                        eventViewModel.deleteEvent(event)
                            .ignoreElement()
                            .subscribe {
                            }
                            .ignoreDisposable()
                    }
                }
            }, {
                // Reached when both the fetch and the cache fallback fail. The sheet still
                // appears, with only the sender details and the message.
                showBottomSheet(
                    senderNameAndOrNumber = event.eventData.senderName.ifBlank { event.eventData.senderPhoneNumber },
                    description = context.getString(R.string.receive_gift_product_description),
                    senderPhNumber = context.getString(
                        R.string.ReceiveGiftFromPhoneNumber,
                        event.eventData.senderPhoneNumber
                    ),
                    body = event.eventData.messageToReceiver.takeIf {
                        it.isNotBlank()
                    }?.let {
                        "\"$it\""
                    }
                ) {
                    memberRepo.fetchMember()
                    topUpValuesRepo.fetchTopUpValues()
                    eventViewModel.deleteEvent(event)
                        .ignoreElement()
                        .subscribe {

                        }
                        .ignoreDisposable()
                }
            })
            .ignoreDisposable()
    }
}
