/*
 * Tracks a direct pre-order payment after it starts, showing a progress dialog and settling it
 * from whichever of two sources reports first. The first source is the event stream: a live-data
 * observer on the event handler, fed by five event fetches between 2 and 10 seconds. The second,
 * used only when a transaction key is given, is a status poll that begins after 45 seconds and can
 * end in a retry dialog. A local flag shared by both paths marks the payment as handled. The
 * main-thread handler carries the 5-second "still in progress" update and the UI work posted by
 * the poll, and both paths end in handlePaymentEvent, which calls the supplied callbacks.
 */
package com.welvenex.events.payment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.welvenex.common.ui.EhDialog
import com.welvenex.dbEventModels.R
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.model.DirectPaymentFailed
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.model.EventModel
import com.welvenex.events.model.PaymentEventData
import com.welvenex.events.model.PaymentMethod
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import welvenex.core.livedata.observeNonNull
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.payment.GetDirectPaymentStatusUseCase

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * onPaymentSuccess receives either a real DirectPaymentSuccess event or one built from a PAID
 * status reply.
 */
class DirectPaymentPreOrderHandler(
    val context: Context,
    private val eventViewModel: EventViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val eventHandler: EventHandler,
    private val directPaymentRepo: DirectPaymentRepo,
    private val onPaymentSuccess: (paymentEvent: DirectPaymentSuccess) -> Unit,
    private val onPaymentError: () -> Unit
) {
    /**
     * Calling removeCallbacksAndMessages(null) on this main-looper handler cancels the pending
     * delayed-dialog update along with any posts the poll has queued.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Holds the 5-second dialog update, which is cancelled by clearing the handler rather than
     * through this reference.
     */
    var runnable: Runnable? = null
    /**
     * Only one retry dialog is kept: showRetryDialog dismisses the previous one before replacing
     * it, and a PAID or already-handled reply dismisses it.
     */
    private var retryDialog: AlertDialog? = null

    fun handleDirectPaymentEvents(
        paymentTransactionKey: String = "",
    ) {
        // Clearing earlier observers and queued callbacks first keeps a repeated call from leaving
        // an old observer or 5-second update acting on a stale dialog.
        eventHandler.showDirectPaymentLiveEvents.removeObservers(lifecycleOwner)
        handler.removeCallbacksAndMessages(null)
        val dialog = showPaymentInProgressDialog(context)
        fetchEvents(context, dialog, paymentTransactionKey)
        // After 5 seconds the same dialog is switched to its delayed state, unless an outcome
        // arrives first and clears the handler.
        runnable = Runnable {
            updatePaymentInProgressDelayedDialog(dialog)
        }
        handler.postDelayed(runnable!!, 5000)
    }

    private fun fetchEvents(
        context: Context, dialog: AlertDialog, paymentTransactionKey: String
    ) {
        // The observer, the timed fetches and the status poll all capture this variable, so a
        // change made by one path is seen by the others the next time they read it.
        var isPaymentEventReceived = false;
        eventHandler.showDirectPaymentLiveEvents.observeNonNull(lifecycleOwner) { event ->
            event?.let {
                isPaymentEventReceived = true;
                handlePaymentEvent(it, dialog,)
            }
            // The observer is removed after the first delivery, so each call handles one outcome
            // from the stream.
            eventHandler.showDirectPaymentLiveEvents.removeObservers(lifecycleOwner)
        }
        // Fetch events after 2, 4, 6, 8 and 10 seconds
        for (i in 1..5) {
            // Timer i fires after 2*i seconds (i = 3 gives 6 s), and it reads the flag only when
            // it fires.
            Completable.timer(2 * i.toLong(), TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleOwner.scope())
                .subscribe {
                    fetchEvent(isPaymentEventReceived, this)
                }
        }

        // Polls the payment status until checking is stopped
        fun getPaymentStatus(
            handler: DirectPaymentPreOrderHandler,
            paymentTransactionKey: String,
            dialog: AlertDialog,
            context: Context,
            isPrint: Boolean = false,
            delayTimeInSeconds: Long = 15
        ) {
            // This count belongs to one getPaymentStatus call, so a retry starts a fresh call with
            // its count back at 0.
            var checkCount = 0
            // With isPrint true the stop flag starts true, so repeatUntil ends after a single
            // check.
            var makeCheckPaymentStatus = isPrint
            // delay runs on its own scheduler (computation by default), so the subscriber
            // callbacks run off the main thread, which is why UI work is posted to
            // handler.handler. Each repetition waits delayTimeInSeconds before its reply arrives.
            handler.directPaymentRepo.getDirectPaymentStatus(paymentTransactionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .delay(delayTimeInSeconds, TimeUnit.SECONDS)
                .repeatUntil { makeCheckPaymentStatus }
                .autoDispose(handler.lifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe({ getPaymentTransactionModel ->
                    Timber.tag("PaymentStatus")
                        .v("getPaymentTransactionModel:>%s", getPaymentTransactionModel.paymentTransactionState)
                    if (!isPaymentEventReceived) {
                        // The comparison is case-sensitive, and any other state goes to the retry
                        // logic.
                        if (getPaymentTransactionModel.paymentTransactionState.equals(
                                "PAID", false
                            )
                        ) {
                            // Setting both flags ends the repeats and makes the observer path and
                            // any remaining event fetches skip their work.
                            makeCheckPaymentStatus = true
                            isPaymentEventReceived = true
                            handler.handler.post {
                                handler.eventHandler.showDirectPaymentLiveEvents.removeObservers(handler.lifecycleOwner)
                                // Clears the 5-second update before the success is handled.
                                handler.handler.removeCallbacksAndMessages(null)
                                retryDialog?.dismiss()
                                callHandleEventCheck(handler, dialog, getPaymentTransactionModel)
                            }
                        } else {
                            Timber.tag("PaymentStatus")
                                .v("Status type.%s", getPaymentTransactionModel.paymentType)
                            // With the default 15 s delay, the first non-PAID reply (checkCount 0)
                            // only repeats, the second (1) posts the stop, and a reply with
                            // checkCount 2, if one arrives, replaces the progress dialog with the
                            // retry dialog. The retry option re-polls once with no delay.
                            handleRetryCase(handler, dialog, context, checkCount, isPrint, makeCheckPaymentStatus = {
                                makeCheckPaymentStatus = true
                            }, callAgainGetStatus = {
                                getPaymentStatus(handler, paymentTransactionKey, dialog, context,
                                    isPrint = true, delayTimeInSeconds = 0
                                )
                            })
                        }
                    }else {
                        Timber.tag("PaymentStatus").v("Direct payment event is already handled.")
                        handler.handler.post {
                            retryDialog?.dismiss()
                        }
                    }
                    checkCount++
                }, { it ->
                    if (!isPaymentEventReceived) {
                        // Errors pass isPrint as true, so any failed request posts the stop and
                        // shows the retry dialog right away.
                        handleRetryCase(handler, dialog, context, checkCount, true, makeCheckPaymentStatus = {
                            makeCheckPaymentStatus = true
                        }, callAgainGetStatus = {
                            getPaymentStatus(handler, paymentTransactionKey, dialog, context,
                                true, 0
                            )
                        })
                    }else {
                        Timber.tag("PaymentStatus").v("Direct payment event is already handled.")
                        handler.handler.post {
                            retryDialog?.dismiss()
                        }
                    }
                    checkCount++
                    Timber.tag("PaymentStatus").v("getPaymentTransactionModel fail:>%s", it.message)
                })
        }

        // The first status request goes out after 45 s and its reply is then delayed 15 s, so the
        // first check resolves roughly 60 s after start plus the request time.
        if (paymentTransactionKey.isNotEmpty()) {
            Completable.timer(45, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    getPaymentStatus(this, paymentTransactionKey, dialog, context)
                }
        }
    }

    /**
     * The flag arrives by value, so it reflects the state at the moment the timer fired. Each
     * fetched event is passed to eventHandler.handleEvent, which can then reach the observer set
     * up in fetchEvents.
     */
    private fun fetchEvent(isPaymentEventReceived: Boolean, handler: DirectPaymentPreOrderHandler){
        if(!isPaymentEventReceived){
            handler.eventViewModel.eventsRepo.fetchEvents()
                .flatMap { handler.eventViewModel.observeEvents() }
                .autoDispose(handler.lifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
                .subscribe({ list ->
                    list.forEach { event ->
                        handler.eventHandler.handleEvent(event)
                    }
                }, { error ->
                    Timber.e(error)
                })
        }
    }

    private fun handleRetryCase(
        handler: DirectPaymentPreOrderHandler,
        dialog: AlertDialog,
        context: Context,
        checkCount: Int,
        isPrint: Boolean,
        makeCheckPaymentStatus: () -> Unit,
        callAgainGetStatus: () -> Unit
    ) {
        // From the second reply on, or on any single-check run, the stop is posted so repeatUntil
        // can see it.
        if (checkCount >= 1 || isPrint) {
            handler.handler.post {
                Timber.tag("PaymentStatus").v("making true.")
                makeCheckPaymentStatus.invoke()
            }
        }
        // Only a count of exactly 2 shows the dialog, so later replies in the same poll do not
        // show it again.
        if (checkCount == 2 || isPrint) {
            handler.handler.post {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                Timber.tag("PaymentStatus").v("making true again.")
                // Retry starts a new single check, while stop dismisses the dialog and ends the
                // polling.
                showRetryDialog(handler = handler, context = context,
                    callAgainGetStatus = {
                        Timber.tag("PaymentStatus").v("retry option.")
                        callAgainGetStatus.invoke()
                    },
                    stopGetStatus = {
                        retryDialog?.dismiss()
                        makeCheckPaymentStatus.invoke()
                    }
                )
            }
        }
    }

    private fun showRetryDialog(
        handler: DirectPaymentPreOrderHandler,
        context: Context,
        callAgainGetStatus: () -> Unit,
        stopGetStatus: () -> Unit,
    ) {
        // Dismissing first keeps earlier dialogs from piling up when the dialog is shown again.
        retryDialog?.dismiss()
        retryDialog = EhDialog.updatePaymentInProgressDelayedForRetryPreOrderDialog(
            context, callAgainGetStatus, stopGetStatus
        )
        retryDialog?.show()
    }

    private fun callHandleEventCheck(
        handler: DirectPaymentPreOrderHandler,
        dialog: AlertDialog,
        getPaymentTransactionModel: GetDirectPaymentStatusUseCase.GetPaymentTransactionModel,
    ) {
        // The number, created and raw data fields are filled with empty strings, and only the
        // payment type and identifier come from the status reply.
        handler.handlePaymentEvent(
            DirectPaymentSuccess(
                myWelveNexNumber = "",
                created = "",
                rawEventData = "",
                eventData = PaymentEventData(
                    paymentMethod = PaymentMethod(
                        paymentType = getPaymentTransactionModel.paymentType,
                        paymentIdentifier = getPaymentTransactionModel.paymentIdentifier
                    )
                )
            ), dialog
        )
    }

    private fun handlePaymentEvent(
        event: EventModel,
        dialog: AlertDialog,
    ) {
        when (event) {
            is DirectPaymentSuccess -> {
                // Cancels the delayed-dialog update so it cannot redraw a dialog that is already
                // dismissed.
                handler.removeCallbacksAndMessages(null)
                dialog.dismiss()
                onPaymentSuccess.invoke(event)
                // The delete runs fire-and-forget, and its disposable is not kept.
                eventViewModel.deleteEvent(event).ignoreElement().subscribe()
                    .ignoreDisposable()

            }

            is DirectPaymentFailed -> {
                handler.removeCallbacksAndMessages(null)
                onPaymentError.invoke()
                // On failure the progress dialog is turned into the error dialog instead of being
                // dismissed.
                showPaymentErrorDialog(context, dialog)
                eventViewModel.deleteEvent(event).ignoreElement()
                    .subscribe()
                    .ignoreDisposable()
            }

            else -> {
                // Other event types are logged and change nothing, so the dialog and timers keep
                // running.
                Timber.d("Unknown event for payment")
            }
        }
    }

    private fun showPaymentInProgressDialog(context: Context): AlertDialog {
        val dialog = EhDialog.createFirstPaymentProcessPreorderDialog(
            context,
            true,
            context.getString(R.string.direct_payment_loading_text),
            null,
            Gravity.CENTER
        )
        // The dialog is shown before it is returned, and callers later update or dismiss this same
        // instance.
        dialog.show()
        return dialog
    }

    private fun updatePaymentInProgressDelayedDialog(dialog: AlertDialog) {
        EhDialog.updatePaymentInProgressDelayedPreOrderDialog(context, dialog)
    }

    private fun showPaymentErrorDialog(context: Context, dialog: AlertDialog) {
        EhDialog.updatePaymentErrorPreOrderDialog(context, dialog)
    }
}
