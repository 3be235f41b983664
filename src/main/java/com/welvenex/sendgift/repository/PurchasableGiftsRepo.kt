/*
 * Holds the member's purchasable gifts as a stream of loading, content or error states, and sends
 * gifts. fetchPurchasableGifts runs the get use case and pushes each result or failure into a
 * BehaviorSubject that starts in the loading state. Because of this, every subscriber immediately
 * receives the latest state. The other getters derive their streams and singles from that subject.
 * sendGift wraps the send use case as a Completable.
 */
package com.welvenex.sendgift.repository

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.GetPurchasableGiftUseCase
import welvenex.core.usecases.member.PurchasableGiftModel
import welvenex.core.usecases.member.PurchasableGiftRequestModel
import welvenex.core.usecases.member.SendPurchasableGiftUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class PurchasableGiftsRepo(val prefs: EhPrefs) {

    private val giftsSubject: BehaviorSubject<LceResource<List<PurchasableGiftModel>>> = BehaviorSubject.createDefault(LceResource.loading())
    var latestGifts: List<PurchasableGiftModel>? = null

    fun getGiftsResourceObservable(): Observable<LceResource<List<PurchasableGiftModel>>> = giftsSubject

    fun getGiftModelObservable(): Observable<List<PurchasableGiftModel>> = getGiftsResourceObservable().contentOnly()

    /**
     * Returns latestGifts at once when it is set. Otherwise it waits for the first value of
     * getGiftModelObservable, so it stays pending until a fetch delivers content.
     */
    fun getLatestGiftsSingle(): Single<List<PurchasableGiftModel>> =
            latestGifts?.let { Single.just(it) } ?: getGiftModelObservable().firstOrError()

    fun fetchPurchasableGifts() {
        val useCase = GetPurchasableGiftUseCase(prefs.MEMBERCOUNTRY ?: "",
                                                1,
                                                prefs.memberNumberOrLogout)
        // Failures are emitted as an error resource instead of terminating the subject, so later
        // fetches can still push new states to existing subscribers.
        useCase
                .single()
                .toStandardLceResource()
                .subscribe(
                { giftsSubject.onNext(it) },
                { giftsSubject.onNext(LceResource.error(it)) }
        )
                .ignoreDisposable()
    }

    fun sendGift(purchasableGiftRequestModel: PurchasableGiftRequestModel): Completable {
        // The use case is built when sendGift is called, so the member country and number are read
        // at that point, not at subscription. The send result value is discarded, and only success
        // or error is passed on.
        return Completable.fromSingle(SendPurchasableGiftUseCase(prefs.MEMBERCOUNTRY!!, 1, prefs.memberNumberOrLogout,
                                          purchasableGiftRequestModel).single())
    }
}
