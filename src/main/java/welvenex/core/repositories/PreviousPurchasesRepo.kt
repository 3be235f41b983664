package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.menu.GetPreviousPurchasesUseCase
import welvenex.core.usecases.menu.PreviousPurchaseModel

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Provides access to the current member's previous purchases, fetched through
 * [GetPreviousPurchasesUseCase] and exposed as an observable stream.
 */
class PreviousPurchasesRepo(
    private val memberRepo: MemberRepo
) {
    /**
     * The subject starts in loading, so new subscribers see loading until the first fetch
     * completes.
     */
    private val previousPurchasesSubject =
        BehaviorSubject
            .createDefault<LceResource<List<PreviousPurchaseModel>>>(LceResource.loading())

    private val previousPurchasesResourceObservable: Observable<LceResource<List<PreviousPurchaseModel>>>
        get() = previousPurchasesSubject

    /**
     * Returns an observable stream containing the user's previous purchases.
     */
    val previousPurchasesObservable: Observable<List<PreviousPurchaseModel>>
        get() = previousPurchasesResourceObservable.contentOnly()

    /**
     * Fetches previous purchases and updates the observable stream.
     */
    fun fetchPreviousPurchases() {
        // Only the current member is read; later member changes do not trigger a new fetch on
        // their own.
        memberRepo.getMemberModelObservable()
            .firstOrError()
            .flatMap { member ->
                previousPurchasesSingle(member)
            }
            .toStandardLceResource()
            .subscribe(
                { t: LceResource<List<PreviousPurchaseModel>> ->
                    updatePreviousPurchases(
                        t
                    )
                }, { e: Throwable ->
                    updatePreviousPurchases(LceResource.error(e))
                }
            )
            .ignoreDisposable()
    }

    /**
     * Returns a Single containing the previous purchases for a member.
     */
    private fun previousPurchasesSingle(member: MemberModel) =
        GetPreviousPurchasesUseCase(member.myWelveNexNumber)
            .single()
            .map { previousPurchases -> previousPurchases.purchasedOrders }
            .onErrorReturn {
                // A failed purchase request is logged and then treated as having no purchases, so
                // the stream receives empty content instead of an error.
                Timber.w(it, "previousPurchasesSingle error")
                // Because of this fallback, the error callback below is reached only by failures
                // outside this call, such as a member stream that completes empty.
                emptyList()
            }

    /**
     * Updates the observable stream with the latest previous purchases.
     */
    private fun updatePreviousPurchases(resource: LceResource<List<PreviousPurchaseModel>>) {
        // Once content is present, only new content replaces it; loading and error states are dropped.
        if (previousPurchasesSubject.value !is LceResource.Content<*> ||
            resource is LceResource.Content<*>
        ) {
            // Once content has been shown, a later loading or error state never replaces it, so
            // the list does not flicker or vanish while it is being refreshed.
            previousPurchasesSubject.onNext(resource)
        }
    }
}
