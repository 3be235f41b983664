/*
 * Gives the UI access to the events repository and watches for the outcome of a Swish top-up or a
 * card registration. Repository calls run on the io scheduler and deliver results on the main
 * thread. Polling fetches events over and over until the observed stream for the wanted types
 * holds a non-empty list, and that list disposes the poll. If the poll fails or runs out of
 * retries, a fallback failure event goes straight into the Room database. Both subscriptions are
 * bound to this view model through AutoDispose.
 */
package com.welvenex.events

import android.content.Context

import com.welvenex.events.entities.DbEventModel
import com.welvenex.events.model.EventModel
import com.uber.autodispose.AutoDispose

import welvenex.common.ui.rx.AutoDisposeViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class EventViewModel(val eventsRepo: EventsRepo, private val context: Context): AutoDisposeViewModel() {
    fun observeEvents(): Observable<List<EventModel>> {
        return eventsRepo.observeEvents().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun observeEvents(vararg eventTypes: EventType): Observable<List<EventModel>> {
        return eventsRepo.observeEvents(*eventTypes).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteEvent(eventModel: EventModel): Single<Int> {
        return eventsRepo.deleteEvent(eventModel).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteAll(vararg eventTypes: EventType): Single<Int> {
        return eventsRepo.deleteAll(*eventTypes).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteAllEvents(): Single<Int> {
        return eventsRepo.deleteAllEvents().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Waits for a completed, failed or pending top-up. The fallback is a TOP_UP_SWISH_FAILED event
     * whose fields and JSON payload values are all blank.
     */
    fun checkForSwishEvents() {
        checkForEventsRepeatedly(
            DbEventModel("", "", EventType.TOP_UP_SWISH_FAILED.type, "{\"myWelveNexNumber\":\"\", \"failedAt\":\"\", \"amount\":\"\", \"currency\":\"\", \"paymentFailedReason\":\"\", \"message\":\"\"}"),
            EventType.TOP_UP_SWISH_COMPLETED, EventType.TOP_UP_SWISH_FAILED, EventType.TOP_UP_SWISH_PENDING)
    }

    /**
     * Waits for a verified card or a failed registration. The fallback is a
     * PAYMENT_CARD_REGISTRATION_FAILED event with blank fields and blank payload values.
     */
    fun checkForPaymentEvents() {
        checkForEventsRepeatedly(
            DbEventModel("", "", EventType.PAYMENT_CARD_REGISTRATION_FAILED.type, "{\"transactionId\":\"\", \"verificationFailedDateTime\":\"\", \"errorMessage\":\"\", \"causingTriggeredEventId\":\"\"}"),
            EventType.PAYMENT_CARD_VERIFIED, EventType.PAYMENT_CARD_REGISTRATION_FAILED)
    }

    // Polls for events until one of the given types shows up; after too many attempts
    // the fallback error event is stored locally instead.
    private fun checkForEventsRepeatedly(errorEvent: DbEventModel, vararg eventTypes: EventType) {
        // The lambda captures this counter, so each call to this method keeps its own count.
        var currentRetry = 0
        val eventsToCheck = eventsRepo.fetchEvents()
            .subscribeOn(Schedulers.io())
            .delay(200, TimeUnit.MILLISECONDS)
            .repeatUntil {
                // This runs after each fetch completes. It returns false on counts 1 to 15, which
                // means 16 fetches happen before the count reaches 16 and the throw ends the loop.
                currentRetry++
                if (currentRetry > 15) {
                    // The error gives onErrorResumeNext its turn. The delay adds about 200 ms to
                    // each pass, so giving up takes at least about 3.2 seconds.
                    throw MaxRetriesReached()
                }
                // False always starts another fetch, so the loop ends only by this throw, by a
                // fetch error, or by disposal.
                return@repeatUntil false
            }
            .ignoreElements()
            .onErrorResumeNext {
                // Any error, including a failed fetch and not only the retry limit, stores the
                // fallback event.
                EventsDatabase.getEventsDatabase(context).eventDao().insert(errorEvent)
            }
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe()

        observeEvents(*eventTypes)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe {
                // An empty list means none of the wanted types has arrived yet, so polling goes
                // on.
                if (it.isNotEmpty()) {
                    // Disposing stops both the polling and the fallback insert. This subscription
                    // itself stays alive until the view model's scope ends.
                    eventsToCheck.dispose()
                }
            }
    }

    /**
     * Serves only as the signal that ends polling. onErrorResumeNext turns it into the fallback
     * insert.
     */
    class MaxRetriesReached: Throwable()

    /**
     * Events are matched by the type string, not by the constant name. The two can differ; for
     * example, DIRECT_PAYMENT_MONEY_RECEIVED_ACCOUNT_NOT_UPDATED maps to a string without its
     * prefix.
     */
    enum class EventType(val type: String) {
        PUNCH_CARD_COMPLETED("PunchCardCompleted"),
        GIFT_RECEIVED("GiftReceived"),
        COUPON_RECEIVED("CouponReceived"),
        MESSAGE_PUSHED("MessagePushed"),
        MEMBER_SURVEY_CREATED("MemberSurveyCreated"),
        SWISH_PAYMENT_REFUND_COMPLETED("SwishPaymentRefundCompleted"),
        PUNCH_RECEIVED("PunchReceived"),
        TOP_UP_SWISH_COMPLETED("TopUpSwishCompleted"),
        TOP_UP_SWISH_FAILED("TopUpSwishFailed"),
        TOP_UP_SWISH_PENDING("TopUpSwishPending"),
        PAYMENT_CARD_VERIFIED("PaymentCardVerified"),
        PAYMENT_CARD_REGISTRATION_FAILED("PaymentCardRegistrationFailed"),
        ORDER_STATUS_CHANGED("OrderStatusChanged"),
        SUBSCRIPTION_RENEWED("SubscriptionRenewed"),
        SUBSCRIPTION_RENEWAL_FAILED("SubscriptionRenewalFailed"),
        GIFTED_SUBSCRIPTION_RECEIVED("GiftedSubscriptionReceived"),
        IN_APP_MESSAGE__RECEIVED("InAppMessageReceived"),
        DIRECT_PAYMENT_SUCCESS("DirectPaymentSuccess"),
        DIRECT_PAYMENT_MONEY_RECEIVED_ACCOUNT_NOT_UPDATED("MoneyReceivedAccountNotUpdated"),
        DIRECT_PAYMENT_FAILED("DirectPaymentFailed"),
        CHALLENGE_COMPLETED("ChallengeCompleted"),
        CHALLENGE_CREATED("ChallengeCreated"),
        CHALLENGE_UPDATED("ChallengeUpdated")
    }
}
