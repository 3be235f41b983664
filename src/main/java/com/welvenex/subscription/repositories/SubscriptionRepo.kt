/*
 * Keeps a member's subscription state (the purchasable menu, received gifts and current
 * subscriptions) and loads it through use cases keyed by the member number. There are two paths.
 * The Single-returning methods first get the number from MemberRepo and hand the result to their
 * caller. fetchSubscription, getGiftedSubscription and getSubscriptionMenu take the number
 * directly and push each outcome into BehaviorSubjects that observers read. Both paths write the
 * same three cache fields, so readers see whichever load finished last, while purchase,
 * unsubscribe and claim touch no cache or subject.
 */
package com.welvenex.subscription.repositories

import welvenex.core.analytics.EventLogger
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.repositories.MemberRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.GetGiftedSubscriptionsUseCase
import welvenex.core.usecases.member.GiftedSubscriptionsResponseModel
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.subscription.GetSubscriptionMenuUseCase
import welvenex.core.usecases.subscription.GetSubscriptionResponseModel
import welvenex.core.usecases.subscription.GetSubscriptionUseCase
import welvenex.core.usecases.subscription.PurchaseSubscriptionMenuUseCase
import welvenex.core.usecases.subscription.UnsubscribeSubscriptionUseCase
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuPurchaseResponseModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuResponseModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuUnsubscribeResponseModel
import welvenex.core.usecases.subscription.models.isUserSubscribedToAnyItem
import welvenex.core.usecases.member.PostClaimGiftedSubscriptionUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * memberRepo supplies the member number for the Single-returning methods; eventLogger is used only
 * to record the subscribed flag after a menu load through the helper.
 */
class SubscriptionRepo(
    private val memberRepo: MemberRepo,
    private val eventLogger: EventLogger,

    ) {

    /**
     * Caches start as empty-list models rather than null, so reads before any load find no items;
     * they are public vars, so outside code can also replace them.
     */
    var subscriptionMenuResponseCache: SubscriptionMenuResponseModel = SubscriptionMenuResponseModel(emptyList())
    var giftedSubscriptionsResponseCache = GiftedSubscriptionsResponseModel(emptyList())
    var getSubscriptionResponseCache = GetSubscriptionResponseModel(emptyList())

    /**
     * Each subject starts in loading and replays its latest resource to every new subscriber, so a
     * screen that subscribes after a load still receives the result.
     */
    private val subscriptionSubject = BehaviorSubject.createDefault<LceResource<GetSubscriptionResponseModel>>(LceResource.loading())
    private val giftedSubscriptionSubject =
        BehaviorSubject.createDefault<LceResource<GiftedSubscriptionsResponseModel>>(LceResource.loading())
    private val subscriptionMenuSubject =
        BehaviorSubject.createDefault<LceResource<SubscriptionMenuResponseModel>>(LceResource.loading())

    fun getSubscriptionResourceObservable(): Observable<LceResource<GetSubscriptionResponseModel>> = subscriptionSubject

    fun getGiftedSubscriptionResourceObservable(): Observable<LceResource<GiftedSubscriptionsResponseModel>> =
        giftedSubscriptionSubject

    /**
     * Same subject passed through contentOnly, so subscribers get plain models; it is fed by
     * fetchSubscription and by getSubscriptionSingle through updateSubscriptionCache.
     */
    fun getSubscriptionModelObservable(): Observable<GetSubscriptionResponseModel> =
        getSubscriptionResourceObservable().contentOnly()

    fun getSubscriptionMenuResourceObservable(): Observable<LceResource<SubscriptionMenuResponseModel>> =
        subscriptionMenuSubject

    /**
     * The menu and gift updaters only store the model and emit nothing, so those subjects change
     * only through getSubscriptionMenu and getGiftedSubscription.
     */
    private fun updateMenuCache(subscriptionMenuResponseModel: SubscriptionMenuResponseModel) {
        subscriptionMenuResponseCache = subscriptionMenuResponseModel
    }

    private fun updateGiftsCache(giftedSubscriptionsResponseModel: GiftedSubscriptionsResponseModel) {
        giftedSubscriptionsResponseCache = giftedSubscriptionsResponseModel
    }

    /**
     * Emits the model as Content and then stores it, so results from getSubscriptionSingle also
     * reach observers of subscriptionSubject.
     */
    private fun updateSubscriptionCache(getSubscriptionResponseModel: GetSubscriptionResponseModel) {
        subscriptionSubject.onNext(LceResource.Content(getSubscriptionResponseModel))
        getSubscriptionResponseCache = getSubscriptionResponseModel
    }

    /**
     * Searches only the cached menu, so it returns null until a menu load has succeeded; with
     * duplicate keys the first item wins.
     */
    fun subscriptionMenuItemByKey(key: String): SubscriptionMenuItemModel? =
        subscriptionMenuResponseCache.subscriptionMenuItems.firstOrNull { it.subscriptionMenuKey == key }

    /**
     * If fetching the member number fails, the purchase use case is never built, and nothing here
     * refreshes the caches after a purchase.
     */
    fun purchaseSubscriptionMenuSingle(
        subscriptionMenuKey: String,
        paymentMethodModel: PaymentMethodModel
    ): Single<SubscriptionMenuPurchaseResponseModel> =
        memberRepo.getMyWelveNexNumberSingle().flatMap { welveNexNumber ->
            PurchaseSubscriptionMenuUseCase(
                memberNumber = welveNexNumber,
                subscriptionMenuKey = subscriptionMenuKey,
                paymentMethodModel = paymentMethodModel
            ).single()
        }

    fun unsubscribeSubscriptionMenuSingle(
        subscriptionMenuKey: String
    ): Single<SubscriptionMenuUnsubscribeResponseModel> =
        memberRepo.getMyWelveNexNumberSingle().flatMap { welveNexNumber ->
            UnsubscribeSubscriptionUseCase(
                memberNumber = welveNexNumber,
                subscriptionMenuKey = subscriptionMenuKey
            ).single()
        }

    /**
     * The helper already stores the menu and sets the user property, and doOnSuccess then stores
     * the same model again; retryOnFailure stays false on this path.
     */
    fun subscriptionMenuResponseSingle(): Single<SubscriptionMenuResponseModel> =
        memberRepo.getMyWelveNexNumberSingle()
            .flatMap { subscriptionMenuResponseSingleAndSetUserProperty(memberNumber = it) }
            .doOnSuccess { updateMenuCache(it) }

    fun giftedSubscriptionSingle(): Single<GiftedSubscriptionsResponseModel> =
        memberRepo.getMyWelveNexNumberSingle()
            .flatMap { GetGiftedSubscriptionsUseCase(it).single() }
            .doOnSuccess { updateGiftsCache(it) }

    fun getSubscriptionSingle(): Single<GetSubscriptionResponseModel> =
        memberRepo.getMyWelveNexNumberSingle()
            .flatMap { GetSubscriptionUseCase(memberNumber = it).single() }
            .doOnSuccess { updateSubscriptionCache(it) }

    /**
     * Completable.fromSingle keeps only success or error and drops the use case's response; the
     * gifts cache is not refreshed.
     */
    fun claimGiftedSubscriptionSingle(giftedSubscriptionKey: String): Completable =
        Completable.fromSingle(
            memberRepo.getMyWelveNexNumberSingle()
                .flatMap { welveNexNumber ->
                    PostClaimGiftedSubscriptionUseCase(
                        memberNumber = welveNexNumber,
                        giftedSubscriptionKey = giftedSubscriptionKey
                    ).single()
                }
        )

    /**
     * The emptiness check runs when this method is called, but fromCallable reads the cache when
     * the Single is subscribed. For example, if an earlier load left three items, no request is
     * made; if the list is empty, the use case runs with retryOnFailure true. A menu that loaded
     * with zero items also counts as empty and is fetched again.
     */
    fun subscriptionMenuResponseSingleCalledFromSplash(memberNumber: String): Single<SubscriptionMenuResponseModel> =
        if (subscriptionMenuResponseCache.subscriptionMenuItems.isEmpty()) {
            subscriptionMenuResponseSingleAndSetUserProperty(memberNumber = memberNumber, retryOnFailure = true)
        } else {
            Single.fromCallable { subscriptionMenuResponseCache }
        }

    /**
     * Shared by the MemberRepo path and the splash path; on success it stores the menu and sets
     * the analytics property to whether the user is subscribed to any item.
     */
    private fun subscriptionMenuResponseSingleAndSetUserProperty(
        memberNumber: String,
        retryOnFailure: Boolean = false
    ): Single<SubscriptionMenuResponseModel> =
        GetSubscriptionMenuUseCase(
            memberNumber = memberNumber,
            retryOnFailure = retryOnFailure
        ).single()
            .doOnSuccess { model ->
                updateMenuCache(model)
                eventLogger.setUserPropertyIsSubscribed(model.isUserSubscribedToAnyItem())
            }

    /**
     * The disposable is dropped through ignoreDisposable, so the request can't be cancelled from
     * here. Only Content resources update the cache, and every resource, plus any error wrapped as
     * LceResource.error, goes to subscriptionSubject.
     */
    fun fetchSubscription(memberNumber: String) {
        GetSubscriptionUseCase(memberNumber = memberNumber)
            .single().toStandardLceResource()
            .subscribe({ dataResource ->
                (dataResource as? LceResource.Content)?.let {
                    updateSubscriptionCache(it.data)
                }
                subscriptionSubject.onNext(dataResource)
            }, { exception -> subscriptionSubject.onNext(LceResource.error(exception)) })
            .ignoreDisposable()
    }

    /**
     * Follows the same pattern as fetchSubscription for gifts; only Content updates
     * giftedSubscriptionsResponseCache.
     */
    fun getGiftedSubscription(memberNumber: String) {
        GetGiftedSubscriptionsUseCase(memberNumber).single()
            .toStandardLceResource()
            .subscribe(
                { dataResource ->
                    (dataResource as? LceResource.Content)?.let {
                        updateGiftsCache(it.data)
                    }
                    giftedSubscriptionSubject.onNext(dataResource)
                }
            ) { exception ->
                giftedSubscriptionSubject.onNext(LceResource.error(exception))
            }
            .ignoreDisposable()
    }

    /**
     * Calls the use case directly instead of the helper, so a menu loaded here updates the cache
     * and subject but not the analytics subscribed property, and it uses the use case's default
     * retry setting.
     */
    fun getSubscriptionMenu(memberNumber: String) {
        GetSubscriptionMenuUseCase(memberNumber).single()
            .toStandardLceResource()
            .subscribe(
                { dataResource ->
                    (dataResource as? LceResource.Content)?.let {
                        updateMenuCache(it.data)
                    }
                    subscriptionMenuSubject.onNext(dataResource)
                }
            ) { exception ->
                subscriptionMenuSubject.onNext(LceResource.error(exception))
            }
            .ignoreDisposable()
    }
}
