/*
 * Runs a top-up payment behind a loading screen and picks a flow from the payment method type once
 * the view exists. Card payments pass through AuthenticationHandler and then a card top-up use
 * case, either for the user or for a recipient number. Swish fetches a request token, hands it to
 * SwishHandler, and on return fetches events and watches for a completed, failed or pending event.
 * Any other method fetches a terminal URL and opens a payment web activity. Failures go through
 * paymentFailed, which logs, shows an error and reports onError or onCancelled before dismissing.
 */
package com.welvenex.topup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvenex.common.util.SwishHandler
import com.welvenex.common.util.SwishNotAvailableThrowable
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.webwrapper.paymentWebActivity
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.showError
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.usecases.topup.SwishNetworkErrorThrowable
import welvenex.core.usecases.topup.SwishRequestToken
import welvenex.core.usecases.topup.TopUpWithSwishUseCase
import welvenex.core.usecases.topup.TopupOtherUseCase
import welvenex.core.usecases.topup.TopupUseCase
import welvenex.core.usecases.topup.TopupValueModel
import okhttp3.ResponseBody
import org.koin.android.ext.android.get

class TopUpSendDataDialogFragment : TopUpBaseDialogFragment() {
	companion object {
		@JvmStatic
		fun newInstance(
				topupValueModel: TopupValueModel,
				recipientPhoneNumber: String = "",
				paymentMethodItem: PaymentMethodItem,
				screenName: String = "",
				tryToHandleSwishEvent: Boolean = true,
				isLaunchedFromActivity: Boolean = false
		): TopUpSendDataDialogFragment {
			return TopUpSendDataDialogFragment().apply {
				// Back presses and outside touches cannot close the dialog while a payment runs,
				// so it closes only through its own dismiss calls.
				isCancelable = false

				// The payment method goes in as a Gson JSON string, while the top-up model goes in
				// as a Serializable.
				arguments = Bundle().apply {
					putBoolean(sBundleDataTryToHandleSwishEvent, tryToHandleSwishEvent)
					putString(sBundleDataPaymentMethod, Gson().toJson(paymentMethodItem))
					putString(sBundleDataRecipientPhoneNumber, recipientPhoneNumber)
					putSerializable(sBundleDataTopupValueModel, topupValueModel)
					putBoolean(isActivity, isLaunchedFromActivity)
				}
			}
		}

		var TAG = "TopUpSendDataDialogFragment"
	}

	/**
	 * Koin resolves each dependency on first access, so a flow that never touches one never looks
	 * it up.
	 */
	private val eventViewModel: EventViewModel by lazy {
		get<EventViewModel>()
	}


	private val directPaymentRepo: DirectPaymentRepo by lazy {
		get<DirectPaymentRepo>()
	}

	private val eventHandler: EventHandler by lazy {
		get<EventHandler>()
	}

	private val prefs: EhPrefs by lazy {
		get<EhPrefs>()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding = inflater.inflate(R.layout.fragment_top_up_loading, container, false)
		return binding
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		when (paymentMethodItem.type) {
			// Success goes to completeTopUpPayCard, and any error goes to paymentFailed. That
			// includes a user cancel, which becomes onCancelled. The subscription is disposed at
			// ON_DESTROY.
			PaymentMethodItem.Type.PAY_CARD -> AuthenticationHandler.authenticate(
					this,
					getString(R.string.authentication_title_top_up),
					description = getString(R.string.authentication_description_top_up)
			)
							.`as`(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
							.subscribe({ completeTopUpPayCard() }, { paymentFailed(it) })
			PaymentMethodItem.Type.SWISH -> getSwishData()
			else -> {
				handleDirectPayment()
			}
		}
	}


	/**
	 * Sends an action-only broadcast with no extras, so it reaches receivers registered with the
	 * local manager in this process.
	 */
	private fun sendBroadEventFetchBroadCast(broadCastAction: String) {
		val intent = Intent()
		intent.action = broadCastAction
		LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
	}

	private fun handleDirectPayment() {
		// Clearing the key first means a failed request leaves no key from an earlier payment
		// behind.
		prefs.PAYMENT_TRANSACTION_KEY = null
		// The callback hears the value before the payment info request has even returned.
		completedCallback?.directPaymentTopupValue(topupValueModel)
		directPaymentRepo.getDirectPaymentInfo(
				topupValueModel.amount,
				"Topup",
				paymentMethodItem.topUpPaymentMethodKey,
				marketCountryCode = ""
		).`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe({
					eventHandler.resetPreviousPaymentLiveEvents()
					// Both branches store the same key and launch the same activity with request
					// code 7645. They differ only in whether the activity or the parent fragment
					// receives the result.
					if (isLaunchedFromActivity) {
						prefs.PAYMENT_TRANSACTION_KEY = it.paymentTransactionKey
						requireActivity().startActivityForResult(
								paymentWebActivity(requireContext(), it.terminalUrl),
								7645
						)
					} else {
						prefs.PAYMENT_TRANSACTION_KEY = it.paymentTransactionKey
						requireParentFragment().startActivityForResult(
								paymentWebActivity(requireContext(), it.terminalUrl),
								7645
						)
					}
					sendBroadEventFetchBroadCast("PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS")
					requireActivity().overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay)
					// The result goes to the activity or parent fragment, so this dialog can close
					// straight after launching.
					dismiss()
				}, {
					paymentFailed(it)
				})

	}


	private fun getSwishData() {
		TopUpWithSwishUseCase(
				prefs.memberNumberOrLogout,
				recipientPhoneNumber,
				topupValueModel.amount,
				topupValueModel.currencyCode)
				.execute(
						{ topUpResultSwish(it) },
						{ paymentFailed(it) }
				)
	}

	fun topUpResultSwish(token: SwishRequestToken) {
		// A null token starts nothing and triggers no callback.
		token.token?.let {
			eventLogger.setTopUpToFriendBoolean(isTopUpToFriend)
			try {
				SwishHandler.startSwish(this, it, "eh")
			} catch (throwable: SwishNotAvailableThrowable) {
				paymentFailed(throwable)
			}
		}
	}

	private fun completeTopUpPayCard() {
		if (isTopUpToFriend) {
			topUpOther()
		} else {
			topUpMyCard()
		}
	}

	/**
	 * Events are fetched first, then observed, then checkForSwishEvents is called. The observer
	 * reacts only to the first event of a non-empty list.
	 */
	private fun checkIfSwishIsDone() {
		eventViewModel.eventsRepo.fetchEvents()
				.`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
				.subscribe()

		eventViewModel.observeEvents(EventViewModel.EventType.TOP_UP_SWISH_COMPLETED, EventViewModel.EventType.TOP_UP_SWISH_FAILED, EventViewModel.EventType.TOP_UP_SWISH_PENDING)
				.filter { it.isNotEmpty() }
				.`as`(autoDisposable(AndroidLifecycleScopeProvider.from(this)))
				.subscribe {
					val event = it.first()
					when {
						event.eventName == EventViewModel.EventType.TOP_UP_SWISH_COMPLETED.type -> {
							dismiss()
							// When tryToHandleSwishEvent is false, the completed event stays
							// stored and onSuccess is skipped, but the analytics event is still
							// logged.
							if (tryToHandleSwishEvent) {
								eventViewModel.deleteEvent(event).ignoreElement()
										.`as`(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this)))
										.subscribe()
								completedCallback?.onSuccess(topupValueModel)
							}
							eventLogger.logEventTopUpSwish(topupValueModel.amount, screenName)
						}
						event.eventName == EventViewModel.EventType.TOP_UP_SWISH_FAILED.type -> {
							eventLogger.logEventTopUpSwishFailed("Payment Failed", topupValueModel.amount, topupValueModel.currencyCode, screenName)
							completedCallback?.onError()
							dismiss()
						}
						else -> {
							completedCallback?.onError()
							dismiss()
						}
					}
				}
		eventViewModel.checkForSwishEvents()
	}

	fun paymentFailed(throwable: Throwable? = null) {
		// A cancel reports onCancelled with no logging and no error dialog. Every other throwable,
		// including null, is logged by type, shown and reported through onError.
		if (throwable is AuthenticationHandler.UserCancelledThrowable) {
			completedCallback?.onCancelled()
		} else {

			when (throwable) {
				is SwishNetworkErrorThrowable -> {
					eventLogger.logEventTopUpFailedSwish("Could not get Swish data")
				}
				is SwishNotAvailableThrowable -> {
					eventLogger.logEventTopUpFailedSwish("Could not start Swish app")
				}
				else -> {
					eventLogger.logEventTopUpFailedCreditCard(isTopUpToFriend, "Payment Failed", screenName)
				}
			}
			showError(PaymentFailedException(requireContext()))
			completedCallback?.onError()
		}
		// The dialog dismisses on both the cancel path and the error path.
		dismiss()
	}

	/**
	 * Builds an error with code 9002 from the payment-failed title and text resources.
	 */
	class PaymentFailedException(context: Context) : BaseErrorClass(
			context.getString(R.string.payment_failed_title),
			context.getString(R.string.payment_failed_text),
			9002
	)

	private fun topUpMyCard() {
		/**
		 * A card method without a token throws a NullPointerException here, before the use case
		 * runs.
		 */
		TopupUseCase(prefs.memberNumberOrLogout,
				paymentMethodItem.token!!,
				topupValueModel.amount,
				topupValueModel.currencyCode
		).execute(
				{ topUpResult(it) },
				{ paymentFailed(it) }
		)
	}

	private fun topUpOther() {
		TopupOtherUseCase(recipientPhoneNumber, prefs.memberNumberOrLogout,
				paymentMethodItem.token!!,
				topupValueModel.amount,
				topupValueModel.currencyCode
		).execute(
				{ topUpResult(it) },
				{ paymentFailed(it) }
		)
	}

	/**
	 * The response body is not read; any successful response counts as a completed top-up.
	 */
	fun topUpResult(result: ResponseBody) {
		if (isTopUpToFriend) {
			eventLogger.logEventTopUpFriend(topupValueModel.amount, topupValueModel.currencyCode, screenName)
		} else {
			eventLogger.logEventTopUpCreditCard(topupValueModel.amount, topupValueModel.currencyCode, screenName)
		}
		dismiss()

		completedCallback?.onSuccess(topupValueModel)
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A successful Swish return starts event polling. An unsuccessful one is treated as a user
		// cancel, so it yields onCancelled instead of an error dialog. Other request codes go to
		// the superclass.
		if (SwishHandler.isResultSwish(requestCode) && SwishHandler.wasSuccessful(resultCode, data)) {
			checkIfSwishIsDone()
		} else if (SwishHandler.isResultSwish(requestCode) && !SwishHandler.wasSuccessful(resultCode, data)) {
			paymentFailed(AuthenticationHandler.UserCancelledThrowable())
		} else {
			super.onActivityResult(requestCode, resultCode, data)
		}
	}
}
