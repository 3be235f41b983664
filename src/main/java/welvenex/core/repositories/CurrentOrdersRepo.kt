/*
 * Keeps the member's current orders in a BehaviorSubject that starts in the loading state, and
 * exposes it both as a stream and as a snapshot. fetchOrders reads the first member model, loads
 * that member's orders, keeps only those whose status should be shown, and wraps the result into
 * an LceResource. The result then passes through updateOrders, which keeps cached content.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.orders.GetCurrentOrdersUseCase
import welvenex.core.usecases.preorder.models.OrderModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CurrentOrdersRepo(private val memberRepo: MemberRepo) {

    private val ordersSubject = BehaviorSubject.createDefault<LceResource<List<OrderModel>>>(LceResource.loading())

    val ordersObservable: Observable<LceResource<List<OrderModel>>>
        get() = ordersSubject

    val orders: LceResource<List<OrderModel>>
        get() = ordersSubject.value ?: LceResource.loading()

    fun clearCachedOrders() {
        // This calls onNext directly, so unlike updateOrders it does replace cached content with
        // loading.
        ordersSubject.onNext(LceResource.loading())
    }

    fun fetchOrders() {
        // Only the first emitted member model is used, so later member updates do not trigger a
        // reload.
        memberRepo.getMemberModelObservable()
            .firstOrError()
            .flatMap { ordersSingle(it.myWelveNexNumber) }
            .toStandardLceResource()
            .subscribe({ updateOrders(it) }, { updateOrders(LceResource.error(it)) })
            .ignoreDisposable()
    }

    private fun ordersSingle(memberNumber: String): Single<List<OrderModel>> {
        return GetCurrentOrdersUseCase(memberNumber)
            .single()
            .map { it.orders.filter { order -> order.statusIsShouldBeShown() } }
            .onErrorReturn {
                Timber.w(it, "orderSingle error")
                emptyList()
            }
    }

    private fun updateOrders(resource: LceResource<List<OrderModel>>) {
        // Once content is cached, only new content replaces it; loading and
        // error states are dropped.
        if (ordersSubject.value !is LceResource.Content || resource is LceResource.Content)
            ordersSubject.onNext(resource)
    }

}
