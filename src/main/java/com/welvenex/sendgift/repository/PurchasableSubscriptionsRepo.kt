/*
 * Keeps the latest purchasable-subscription load state in a BehaviorSubject and sends subscription
 * gifts. fetchPurchasableSubscriptions runs the get use case, converts its result with
 * toStandardLceResource and pushes it into the subject. Observers of
 * subscriptionsResourceObservable receive the most recent state when they subscribe. resetValue
 * puts the state back to loading so that stale data is not replayed before the next fetch.
 */
package com.welvenex.sendgift.repository

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.GetPurchasableSubscriptionUseCase
import welvenex.core.usecases.member.PurchasableSubscriptionGiftRequestModel
import welvenex.core.usecases.member.SendPurchasableSubscriptionGiftUseCase
import welvenex.core.usecases.subscription.models.PurchasableSubscriptionModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PurchasableSubscriptionsRepo(val prefs:EhPrefs) {

    /**
     * Starts as loading, so a subscriber that arrives before any fetch sees a loading state rather
     * than nothing.
     */
    private val subscriptionsSubject = BehaviorSubject.createDefault<LceResource<PurchasableSubscriptionModel>>(LceResource.loading())

    /**
     * Typed as a plain Observable so that callers can read states but cannot push them.
     */
    val subscriptionsResourceObservable: Observable<LceResource<PurchasableSubscriptionModel>> get() = subscriptionsSubject

    fun resetValue() {
        subscriptionsSubject.onNext(LceResource.loading())
    }

    fun fetchPurchasableSubscriptions() {
        // The disposable goes to ignoreDisposable and is not stored, so this call returns no
        // handle that could cancel the fetch.
        GetPurchasableSubscriptionUseCase(prefs.memberNumberOrLogout)
                .single()
                .toStandardLceResource()
                .subscribe({
                    subscriptionsSubject.onNext(it)
                }, {
                    // The failure is turned into an error resource and not passed to onError,
                    // because a BehaviorSubject that gets onError ends and emits nothing further.
                    subscriptionsSubject.onNext(LceResource.error(it))
                })
                .ignoreDisposable()
    }

    fun sendSubscriptionGift(purchasableSubscriptionGiftRequestModel: PurchasableSubscriptionGiftRequestModel): Completable {
        // The Completable subscribes to the use case's Single only when it is itself subscribed,
        // and it drops the success value.
        return Completable.fromSingle(
                SendPurchasableSubscriptionGiftUseCase(
                        prefs.memberNumberOrLogout,
                        purchasableSubscriptionGiftRequestModel.couponTemplateKey,
                        purchasableSubscriptionGiftRequestModel)
                        .single()
        )
    }
}
