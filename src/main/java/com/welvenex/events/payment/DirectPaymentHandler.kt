/*
 * Shows a payment-in-progress dialog and waits for the outcome of a direct payment from two
 * sources: events fetched through the event view model and delivered on eventHandler's
 * showDirectPaymentLiveEvents, and, when a transaction key is given, status polling through
 * DirectPaymentRepo. handleDirectPaymentEvents starts both. It clears earlier observers and
 * pending main-thread work, shows the dialog, schedules event fetches between 2 and 10 seconds and
 * a status poll at 45 seconds, and switches the dialog to a delayed state after 5 seconds.
 * Whichever source reports first sets a flag shared by that call's closures, so the other source
 * stops acting. handlePaymentEvent then updates or dismisses the dialog, runs the matching
 * callback, deletes the event and logs it.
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
import com.welvenex.events.model.MoneyReceivedAccountNotUpdated
import com.welvenex.events.model.PaymentEventData
import com.welvenex.events.model.PaymentMethod
import com.uber.autodispose.android.lifecycle.autoDispose
import welvenex.core.analytics.EventLogger
import welvenex.core.livedata.observeNonNull
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.payment.GetDirectPaymentStatusUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DirectPaymentHandler(
    val screen: Any,
    val context: Context,
    private val eventViewModel: EventViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val eventHandler: EventHandler,
    private val eventLogger: EventLogger,
    private val directPaymentRepo: DirectPaymentRepo,
    private val onPaymentSuccess: (DirectPaymentSuccess) -> Unit,
    private val startTopUp: () -> Unit,
    private val onPaymentError: () -> Unit
) {
    /**
     * Main-thread handler for all dialog work. removeCallbacksAndMessages(null) drops the pending
     * 5-second delayed-dialog runnable along with any posted retry or stop work, both when a new
     * flow starts and when an outcome is handled.
     */
    val handler = Handler(Looper.getMainLooper())

    var runnable: Runnable? = null
    /**
     * At most one retry dialog is kept, because showRetryDialog dismisses the previous one before
     * replacing it.
     */
    private var retryDialog: AlertDialog? = null


    /**
     * With the default empty key no status poll is scheduled, so the outcome can only come from
     * fetched events.
     */
    fun handleDirectPaymentEvents(paymentTransactionKey: String = "") {
        // Removes the observer left by an earlier call, so a new payment's event is not handled
        // against that call's stale dialog and flag.
        eventHandler.showDirectPaymentLiveEvents.removeObservers(lifecycleOwner)
        handler.removeCallbacksAndMessages(null)
        val dialog = showPaymentInProgressDialog(context)

        fetchEvents(dialog, paymentTransactionKey)

        runnable = Runnable { updatePaymentInProgressDelayedDialog(dialog) }

        // After 5000 ms the same dialog is updated to its delayed state, unless an outcome has
        // already cleared the handler's callbacks.
        handler.postDelayed(runnable!!, 5000)
    }

    private fun fetchEvents(dialog: AlertDialog, paymentTransactionKey: String) {
        // Each call to fetchEvents gets its own flag. It is set either by the live-event observer
        // or by a PAID status, and both paths check it before acting.
        var isPaymentEventReceived = false

        fun fetchEvent() {
            if (!isPaymentEventReceived) {
                // Fetches events, then observes them, and passes each event in every emitted list
                // to eventHandler.handleEvent. The observer registered below reacts to whatever
                // reaches showDirectPaymentLiveEvents.
                eventViewModel.eventsRepo.fetchEvents().flatMap { eventViewModel.observeEvents() }
                    .autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe({ events ->
                        for (event in events) {
                            eventHandler.handleEvent(event)
                        }
                    }, { e -> Timber.e(e) })
            }
        }

        // repeatUntil re-subscribes after each result until checkPaymentStatus is true, with each
        // request delayed by `delay` seconds: 15 by default, 0 on retry. count and
        // checkPaymentStatus are local to each call, so a retry starts counting from zero.
        fun getPaymentStatus(skipCountCheck: Boolean = false, delay: Long = 15) {
            var count = 0
            var checkPaymentStatus = skipCountCheck
            directPaymentRepo.getDirectPaymentStatus(paymentTransactionKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .delay(delay, TimeUnit.SECONDS).repeatUntil { checkPaymentStatus }
                .autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe({ model ->
                    Timber.tag("PaymentStatus").v("getPaymentTransactionModel:>%s", model.paymentTransactionState)

                    if (!isPaymentEventReceived) {
                        // PAID is the only state treated as success here. It stops the polling,
                        // marks the outcome as received and builds a success event from the poll
                        // result.
                        if (model.paymentTransactionState == "PAID") {
                            checkPaymentStatus = true
                            isPaymentEventReceived = true

                            // Posted to the main thread. Clearing the handler inside this post
                            // also drops the pending delayed-dialog update, so it cannot overwrite
                            // the success handling.
                            handler.post {
                                eventHandler.showDirectPaymentLiveEvents.removeObservers(lifecycleOwner)
                                handler.removeCallbacksAndMessages(null)
                                if (retryDialog != null) {
                                    retryDialog?.dismiss()
                                }
                                callHandleEventCheck(dialog, model)
                            }
                        } else {
                            Timber.tag("PaymentStatus").v("Status type.%s", model.paymentType)
                            // With default arguments, the first non-PAID result (count 0) only
                            // lets polling repeat. From count 1 on, stopping is requested through
                            // a main-thread post, and the retry dialog is shown at count 2. A
                            // retry call passes skipCountCheck, so its first non-PAID result both
                            // stops polling and offers the retry dialog.
                            if (count >= 1 || skipCountCheck) {
                                handler.post {
                                    Timber.tag("PaymentStatus").v("making true.")
                                    checkPaymentStatus = true
                                }
                            }

                            if (count == 2 || skipCountCheck) {
                                handler.post {
                                    if (dialog.isShowing) {
                                        dialog.dismiss()
                                    }

                                    Timber.tag("PaymentStatus").v("making true again.")
                                    // Retry starts a fresh poll with no delay and skips the count
                                    // check. Cancel dismisses the retry dialog and stops this
                                    // poll.
                                    showRetryDialog(context, {
                                        Timber.tag("PaymentStatus").v("retry option.")
                                        getPaymentStatus(true, 0)
                                    }, {
                                        if (retryDialog != null) {
                                            retryDialog?.dismiss()
                                        }
                                        checkPaymentStatus = true
                                    })
                                }
                            }
                        }
                    } else {
                        // The outcome already came from the other source, so any leftover retry
                        // dialog is dismissed instead of acting on this result.
                        Timber.tag("PaymentStatus").v("Direct payment event is already handled.")
                        handler.post {
                            if (retryDialog != null) {
                                retryDialog?.dismiss()
                            }
                        }
                    }

                    // Incremented after every result, PAID or not, and read by the count checks of
                    // the next result.
                    count++
                }, { e ->
                    if (!isPaymentEventReceived) {
                        // The error path uses the same stop rule as a non-PAID result.
                        if (count >= 1 || skipCountCheck) {
                            handler.post {
                                Timber.tag("PaymentStatus").v("making true.")
                                checkPaymentStatus = true
                            }
                        }

                        // An error ends the stream, so the retry dialog is offered whatever the count.
                        handler.post {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }

                            Timber.tag("PaymentStatus").v("making true again.")
                            showRetryDialog(context, {
                                Timber.tag("PaymentStatus").v("retry option.")
                                getPaymentStatus(true, 0)
                            }, {
                                if (retryDialog != null) {
                                    retryDialog?.dismiss()
                                }
                                checkPaymentStatus = true
                            })
                        }
                    } else {
                        Timber.tag("PaymentStatus").v("Direct payment event is already handled.")
                        handler.post {
                            if (retryDialog != null) {
                                retryDialog?.dismiss()
                            }
                        }
                    }

                    count++
                    Timber.tag("PaymentStatus").v("getPaymentTransactionModel fail:>%s", e.message)
                })
        }

        // The first non-null event marks the outcome as received and is handled with this call's
        // dialog. The observer then removes itself, so this call handles at most one live event.
        eventHandler.showDirectPaymentLiveEvents.observeNonNull(lifecycleOwner) { event ->
            if (event != null) {
                isPaymentEventReceived = true
                Timber.tag("PaymentStatus").v("fetchEvents calling payment success.")
                handlePaymentEvent(event, dialog)
            }

            eventHandler.showDirectPaymentLiveEvents.removeObservers(lifecycleOwner)
        }

        // Fetch events after 2, 4, 6, 8 and 10 seconds
        for (i in 1..5) {
            // Five timers fire at 2 s × i. Each one checks the flag only when it fires, so fetches
            // scheduled after an outcome do nothing.
            Completable.timer(2L * i, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleOwner).subscribe {
                    fetchEvent()
                }
        }


        // Poll the payment status directly after 45 seconds
        if (paymentTransactionKey.isNotEmpty()) {
            // Polling begins 45 seconds after the event fetches were scheduled, and only when a
            // transaction key was passed.
            Completable.timer(45L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(lifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
                    getPaymentStatus()
                }
        }
    }

    /**
     * Dismisses the current retry dialog before creating the next, so repeated failures leave a
     * single retry dialog on screen.
     */
    private fun showRetryDialog(context: Context, onRetry: () -> Unit, onCancel: () -> Unit) {
        retryDialog?.dismiss()
        retryDialog = EhDialog.updatePaymentInProgressDelayedForRetryPreOrderDialog(
            context, onRetry, onCancel
        )
        retryDialog?.show()
    }

    /**
     * Builds a success event from the poll result, taking only the payment method from it: type
     * and identifier. The three string arguments are passed as empty strings.
     */
    private fun callHandleEventCheck(
        dialog: AlertDialog,
        model: GetDirectPaymentStatusUseCase.GetPaymentTransactionModel
    ) {
        Timber.tag("PaymentStatus").v("callHandleEventCheck calling payment success.")
        handlePaymentEvent(
            DirectPaymentSuccess(
                "", "", "",
                PaymentEventData(
                    paymentMethod = PaymentMethod(model.paymentType, model.paymentIdentifier)
                )
            ), dialog
        )
    }

    /**
     * Each handled branch first clears the handler's callbacks, so the delayed-dialog runnable
     * cannot replace the result. Success dismisses the progress dialog, while both failure
     * branches reuse it for their message. Null amount, currency, payment type or message are
     * logged as empty strings. Any other event type is only logged and leaves the dialog and
     * callbacks untouched.
     */
    private fun handlePaymentEvent(event: EventModel, dialog: AlertDialog) {
        when (event) {
            is DirectPaymentSuccess -> {
                handler.removeCallbacksAndMessages(null)
                dialog.dismiss()
                Timber.tag("PaymentStatus").v("calling payment success.")
                onPaymentSuccess(event)
                deleteEvent(event)

                eventLogger.logSuccessfulTopUpEvent(
                    event.eventData.amount?.toString() ?: "",
                    screen,
                    event.eventData.currency ?: "",
                    event.eventData.paymentMethod?.paymentType ?: ""
                )
            }

            is MoneyReceivedAccountNotUpdated -> {
                handler.removeCallbacksAndMessages(null)
                showMoneyReceivedAccountNotUpdatedDialog(context, dialog)
                onPaymentError()
                deleteEvent(event)

                eventLogger.logFailedTopUpEvent(
                    event.eventData.amount?.toString() ?: "",
                    screen,
                    event.eventData.currency ?: "",
                    event.eventData.paymentMethod?.paymentType ?: "",
                    event.eventData.message ?: ""
                )
            }

            is DirectPaymentFailed -> {
                handler.removeCallbacksAndMessages(null)
                showPaymentErrorDialog(context, dialog)
                onPaymentError()
                deleteEvent(event)

                eventLogger.logFailedTopUpEvent(
                    event.eventData.amount?.toString() ?: "",
                    screen,
                    event.eventData.currency ?: "",
                    event.eventData.paymentMethod?.paymentType ?: "",
                    event.eventData.message ?: ""
                )
            }

            else -> Timber.d("Unknown event for payment")
        }
    }

    private fun deleteEvent(event: EventModel) {
        // Fire-and-forget: the deletion result is neither awaited nor checked, and its disposable
        // is discarded.
        eventViewModel.deleteEvent(event).ignoreElement().subscribe().ignoreDisposable()
    }

    private fun updatePaymentInProgressDelayedDialog(dialog: AlertDialog) {
        // Updates the existing progress dialog in place rather than opening a new one.
        EhDialog.updatePaymentInProgressDelayedDialog(context, dialog)
    }

    /**
     * The dialog is shown at once. The returned instance is the one every later update, dismissal
     * and result dialog works on.
     */
    private fun showPaymentInProgressDialog(context: Context): AlertDialog {
        val dialog = EhDialog.createPaymentProcessDialog(
            context,
            showProgressbar = true,
            title = context.getString(R.string.direct_payment_loading_text),
            titleTextGravity = Gravity.CENTER
        )
        dialog.show()
        return dialog
    }

    private fun showPaymentErrorDialog(context: Context, dialog: AlertDialog) {
        // Passes startTopUp to the error dialog, which receives the action to start a top-up
        // again.
        EhDialog.updatePaymentErrorDialog(context, dialog, startTopUp)
    }

    private fun showMoneyReceivedAccountNotUpdatedDialog(context: Context, dialog: AlertDialog) {
        EhDialog.updateMoneyReceivedAccountNotUpdatedDialog(context, dialog)
    }
}
