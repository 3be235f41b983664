/*
 * Builds the subscription screens' view states from Rx streams of subscription and member data,
 * and runs the purchase, unsubscribe and gift-claim requests. It also sends analytics events to
 * two loggers. The menu state combines four repository streams. The details state combines the
 * member's payment tokens with a loading flag, which purchase and unsubscribe switch on and off.
 * Every stream property is a getter, so each access builds a new chain, and repository calls
 * happen again per subscriber. Set selectedItem through setSelectedSubscriptionMenuItem before
 * unsubscribing, purchasing or logging; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.welvenex.subscription.viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.subscription.R
import com.welvenex.subscription.repositories.SubscriptionRepo

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.onLceErrorResumeNext
import welvenex.core.livedata.toLiveData
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.PaymentTokenModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.GiftedSubscriptionsResponseModel
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.subscription.GetSubscriptionResponseModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuResponseModel
import welvenex.core.usecases.subscription.models.isUserSubscribedToThisItem

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

internal class SubscriptionViewModel(
    private val subscriptionRepo: SubscriptionRepo,
    private val memberRepo: MemberRepo,
    private val featureToggles: EhFeatureToggles,
    private val eventLogger: EventLogger,
    private val facebookLogger: FacebookLogger,
    val prefs: EhPrefs
) : AutoDisposeViewModel() {

    /**
     * Read by unsubscribe, purchase, both logging methods and findPaymentMethodUsedForPurchase
     * when no item is passed; use isSelectedItemInitialized to check it first.
     */
    lateinit var selectedItem: SubscriptionMenuItemModel
    /**
     * Starts at false so the details state can emit at once, before any request has run.
     */
    private val isPurchaseOrUnsubscribeLoading = BehaviorSubject.createDefault(false)

    fun isSelectedItemInitialized() = ::selectedItem.isInitialized

    /**
     * Returns an Observable, not LiveData. combineLatest emits nothing until all four sources have
     * emitted once. After that, any source emission rebuilds the state. Data class equality lets
     * distinctUntilChanged drop identical states.
     */
    internal val subscriptionMenuViewStateLiveData: Observable<SubscriptionMenuViewState>
        get() = Observables.combineLatest(
            memberPaymentTokensObservable,
            subscriptionMenuResponseObservable,
            giftedSubscriptionsResponseObservable,
            subscriptionsResponseObservable
        ) { memberPaymentTokens, subscriptionMenu, giftedSubscriptions, memberSubscriptions ->
            SubscriptionMenuViewState(memberPaymentTokens, subscriptionMenu, giftedSubscriptions, memberSubscriptions)
        }.distinctUntilChanged()

    /**
     * If no purchase or unsubscribe has run, the first state emitted pairs the first token list
     * with isPurchaseOrUnsubscribeLoading false.
     */
    internal val subscriptionDetailsViewStateLiveData: LiveData<SubscriptionDetailsViewState>
        get() = Observables.combineLatest(
            memberPaymentTokensObservable,
            isPurchaseOrUnsubscribeLoading
        ) { memberPaymentTokens, isLoading ->
            SubscriptionDetailsViewState(memberPaymentTokens, isLoading)
        }.distinctUntilChanged().toLiveData()

    /**
     * fromCallable reads the toggle at subscription time, not when the getter runs. A value
     * written by checkSubscriptionAvailability therefore counts if it finished before
     * subscription.
     */
    private val subscriptionMenuResponseObservable: Observable<SubscriptionMenuResponseModel>
        get() = Single
            .fromCallable { featureToggles.isSubscriptionEnabled }
            .flatMapObservable { isSubscriptionEnabled ->
                val cache = subscriptionRepo.subscriptionMenuResponseCache
                val empty = SubscriptionMenuResponseModel(emptyList())
                // When disabled, the repository is not called and a menu with no items is emitted.
                // When enabled, a failed request falls back to the cached menu response.
                if (isSubscriptionEnabled) {
                    subscriptionRepo
                        .subscriptionMenuResponseSingle()
                        .onErrorReturn { cache }
                        .toObservable()
                } else Observable.just(empty)
            }

    /**
     * A failed request emits the repository's cached gifted-subscriptions value instead of an
     * error.
     */
    internal val giftedSubscriptionsResponseObservable: Observable<GiftedSubscriptionsResponseModel>
        get() = subscriptionRepo
            .giftedSubscriptionSingle()
            .onErrorReturn { subscriptionRepo.giftedSubscriptionsResponseCache }
            .toObservable()
            .distinctUntilChanged()

    /**
     * Same fallback as the gifted stream, using the cached subscriptions response.
     */
    private val subscriptionsResponseObservable: Observable<GetSubscriptionResponseModel>
        get() = subscriptionRepo
            .getSubscriptionSingle()
            .onErrorReturn { subscriptionRepo.getSubscriptionResponseCache }
            .toObservable()
            .distinctUntilChanged()

    /**
     * If the member resource stream reports an error, it switches to a one-shot fetch of the
     * latest member. The member content is then mapped to its payment token list, and an equal
     * list in a row is not emitted again.
     */
    internal val memberPaymentTokensObservable: Observable<List<PaymentTokenModel>>
        get() = memberRepo.getMemberResourceObservable()
            .onLceErrorResumeNext { memberRepo.getLatestMemberSingle().toStandardLceResource() }
            .contentOnly()
            .map { it.paymentTokens }
            .distinctUntilChanged()

    /**
     * The menu key passed to the repository is read from selectedItem when this property is
     * accessed. The names in the log events are read again only on success, so both loggers fire
     * only when unsubscribing succeeds.
     */
    internal val unsubscribeSubscription: Completable
        get() = subscriptionRepo
            .unsubscribeSubscriptionMenuSingle(selectedItem.subscriptionMenuKey)
            .doOnSuccess {
                eventLogger.logEventSubscriptionUnsubscribed(
                    subscriptionName = selectedItem.subscriptionName,
                    subscriptionKey = selectedItem.subscriptionMenuKey
                )
                facebookLogger.logEventSubscriptionUnsubscribed(
                    subscriptionName = selectedItem.subscriptionName,
                    subscriptionKey = selectedItem.subscriptionMenuKey
                )
            }.toCompletableWithLoadingTrigger()

    /**
     * Emits 0L once after 500 ms and completes. By default RxJava runs it on the computation
     * scheduler.
     */
    internal val extraDelayForWebViewRendering: Observable<Long>
        get() = Observable.timer(
            500, TimeUnit.MILLISECONDS
        )

    /**
     * Enables subscriptions only when the returned item list is non-null and non-empty; a null
     * list or an empty list disables them. On error the toggle is set to false and the error is
     * swallowed, so the returned Completable always completes.
     */
    fun checkSubscriptionAvailability(): Completable = subscriptionRepo
        .subscriptionMenuResponseSingleCalledFromSplash(prefs.memberNumber ?: "")
        .doOnSuccess { featureToggles.IS_SUBSCRIPTION_ENABLED = it.subscriptionMenuItems?.isNotEmpty() == true }
        .doOnError { featureToggles.IS_SUBSCRIPTION_ENABLED = false }
        .ignoreElement()
        .onErrorComplete()

    /**
     * The purchase Single is created when this function is called, with selectedItem's key read at
     * that point. It is subscribed only after authentication completes, so an authentication error
     * skips the purchase. The loading flag covers only the purchase, not the authentication
     * prompt.
     */
    internal fun authAndPurchaseSubscriptionLce(
        paymentToken: String,
        fragment: Fragment
    ): Completable = AuthenticationHandler
        .authenticate(
            fragment = fragment,
            title = fragment.getString(R.string.authentication_title_pre_order),
            description = fragment.getString(R.string.authentication_description_pre_order)
        ).andThen(
            subscriptionRepo.purchaseSubscriptionMenuSingle(
                subscriptionMenuKey = selectedItem.subscriptionMenuKey,
                paymentMethodModel = PaymentMethodModel.PayCard(paymentToken)
            ).doOnSuccess {
                // Checked against the cached menu, which still holds the state from before this
                // purchase. That shows whether the item was already subscribed.
                val isUserAlreadySubscribed = subscriptionRepo
                    .subscriptionMenuResponseCache
                    .isUserSubscribedToThisItem(it.subscriptionMenuKey)
                // Sent on every successful purchase. The three events below are sent only when the
                // item was not already subscribed. For example, buying an item that is already
                // subscribed logs only this event.
                facebookLogger.logEventSubscribe(
                    contentType = selectedItem.subscriptionName,
                    contentId = selectedItem.subscriptionMenuKey,
                    currency = selectedItem.currencyCode,
                    value = selectedItem.price
                )
                if (!isUserAlreadySubscribed) {
                    eventLogger.logEventSubscriptionPurchaseFinished(
                        subscriptionName = selectedItem.subscriptionName,
                        subscriptionKey = selectedItem.subscriptionMenuKey,
                        currencyCode = selectedItem.currencyCode,
                        price = selectedItem.price
                    )
                    facebookLogger.logEventSubscriptionPurchaseFinished(
                        subscriptionName = selectedItem.subscriptionName,
                        subscriptionKey = selectedItem.subscriptionMenuKey
                    )
                    facebookLogger.logEventPurchase(
                        contentType = selectedItem.subscriptionName,
                        contentId = selectedItem.subscriptionMenuKey,
                        currency = selectedItem.currencyCode,
                        value = selectedItem.price
                    )
                }
            }.toCompletableWithLoadingTrigger()
        )

    internal fun fetchMember() {
        memberRepo.fetchMember()
    }

    /**
     * The first token whose tokenKey equals the item's payment identifier wins. The result is null
     * for an empty list or when nothing matches. Passing no forItem uses selectedItem, which must
     * be initialized.
     */
    internal fun findPaymentMethodUsedForPurchase(
        memberPaymentTokens: List<PaymentTokenModel>,
        forItem: SubscriptionMenuItemModel? = null
    ): PaymentTokenModel? = memberPaymentTokens.firstOrNull { it.tokenKey == (forItem ?: selectedItem).paymentMethodModel.paymentIdentifier }

    internal fun setSelectedSubscriptionMenuItem(item: SubscriptionMenuItemModel) {
        selectedItem = item
    }

    /**
     * Accepts null to clear the active subscription. The property is also a public var, so it can
     * be written directly.
     */
    internal fun setActiveSubscriptionForSelectedItemGroupMenuItem(item: SubscriptionMenuItemModel?) {
        activeSubscriptionForSelectedItemGroup = item
    }

    var activeSubscriptionForSelectedItemGroup: SubscriptionMenuItemModel? = null

    /**
     * Sends one event to eventLogger and two to facebookLogger, all built from selectedItem.
     */
    internal fun logEventViewSubscription() {
        eventLogger.logEventViewSubscription(
            subscriptionName = selectedItem.subscriptionName,
            subscriptionKey = selectedItem.subscriptionMenuKey
        )
        facebookLogger.logEventViewSubscription(
            subscriptionName = selectedItem.subscriptionName,
            subscriptionKey = selectedItem.subscriptionMenuKey
        )
        facebookLogger.logEventViewContent(
            contentType = selectedItem.subscriptionName,
            contentId = selectedItem.subscriptionMenuKey,
            currency = selectedItem.currencyCode,
            value = selectedItem.price
        )
    }

    internal fun logEventInitiateCheckout() {
        facebookLogger.logEventInitiateCheckout(
            contentType = selectedItem.subscriptionName,
            contentId = selectedItem.subscriptionMenuKey,
            currency = selectedItem.currencyCode,
            value = selectedItem.price
        )
    }

    // Flags loading while the request runs so the details view can show progress
    private fun <T> Single<T>.toCompletableWithLoadingTrigger(): Completable =
        ignoreElement()
            .doOnSubscribe { isPurchaseOrUnsubscribeLoading.onNext(true) }
            .doOnTerminate { isPurchaseOrUnsubscribeLoading.onNext(false) }

    /**
     * Unlike purchase and unsubscribe, this neither switches the loading flag nor logs events.
     */
    internal fun claimGiftedSubscription(giftedSubscriptionKey: String): Completable =
        subscriptionRepo.claimGiftedSubscriptionSingle(giftedSubscriptionKey)

    /**
     * Equality over all four fields decides which menu states distinctUntilChanged drops.
     */
    data class SubscriptionMenuViewState(
        val memberPaymentTokens: List<PaymentTokenModel>,
        val subscriptionMenu: SubscriptionMenuResponseModel,
        val giftedSubscriptions: GiftedSubscriptionsResponseModel,
        val memberSubscriptions: GetSubscriptionResponseModel
    )

    /**
     * The loading flag is part of equality, so switching it alone emits a new details state.
     */
    data class SubscriptionDetailsViewState(
        val memberPaymentTokens: List<PaymentTokenModel>,
        val isPurchaseOrUnsubscribeLoading: Boolean
    )
}
