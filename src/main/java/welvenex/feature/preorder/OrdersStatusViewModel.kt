/*
 * Keeps the current orders in two forms. data combines the repo's order observable with the banner
 * observable into LiveData. stateStore holds the plain order list taken from each Content
 * emission. fetch only starts both loads, and refreshStatuses works from the stateStore's latest
 * list, so it finds no orders until a Content emission has arrived. Subscriptions end with the
 * view model through AutoDispose.
 */
package welvenex.feature.preorder

import androidx.lifecycle.LiveData
import com.uber.autodispose.AutoDispose
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toLiveData
import welvenex.core.repositories.CorporateSocialResponsibilitiesRepo
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.store.StateStore
import welvenex.core.usecases.preorder.GetOrderStatusUseCase
import welvenex.core.usecases.preorder.models.OrderModel

/**
 * Follows the member's current orders: the list comes from CurrentOrdersRepo (refreshed there on
 * OrderStatusChanged events), and the status of each order shown can be fetched anew.
 */
class OrdersStatusViewModel(
    private val currentOrdersRepo: CurrentOrdersRepo,
    private val corporateSocialResponsibilitiesRepo: CorporateSocialResponsibilitiesRepo,
    private val favoriteOrderRepo: FavoriteOrderRepo
) : AutoDisposeViewModel() {

    data class State(val orders: List<OrderModel> = emptyList())

    /**
     * Starts with an empty order list, which is what refreshStatuses sees before the first Content
     * emission.
     */
    val stateStore = StateStore(State())

    /**
     * Load state of the orders beside the waiting-room banners.
     */
    val data: LiveData<Data> = Observables.combineLatest(
        currentOrdersRepo.ordersObservable,
        corporateSocialResponsibilitiesRepo.getCorporateSocialResponsibilitiesObservable()
    ) { orders, banners -> Data(orders, banners) }.toLiveData()

    /**
     * Only Content emissions are copied into the store; other LceResource emissions leave the last
     * list in place.
     */
    init {
        currentOrdersRepo.ordersObservable
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { orders ->
                if (orders is LceResource.Content) stateStore.update { it.copy(orders = orders.data) }
            }
    }

    /**
     * Results arrive through the observables above, not as return values.
     */
    fun fetch() {
        currentOrdersRepo.fetchOrders()
        corporateSocialResponsibilitiesRepo.fetch()
    }

    /**
     * Asks for the status of every order shown and writes it into that order.
     */
    fun refreshStatuses() {
        // One request goes out per order that has a key; orders without a digitalOrderKey are
        // skipped, so three orders with two keys send two requests. Each result is merged into the
        // state current when it arrives, not into this snapshot, so a list replaced by the repo in
        // between is kept. A null field in the status keeps the order's old value.
        stateStore.getLatestState()?.orders.orEmpty().mapNotNull { it.digitalOrderKey }.forEach { key ->
            GetOrderStatusUseCase(key).single()
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ status ->
                    stateStore.update { state ->
                        state.copy(orders = state.orders.map { order ->
                            if (order.digitalOrderKey == key) order.copy(
                                orderStatus = status.orderStatus ?: order.orderStatus,
                                estimatedPickupTime = status.estimatedPickupTime ?: order.estimatedPickupTime
                            ) else order
                        })
                    }
                }, { Timber.w(it, "Could not fetch the status of order ${key.value}") })
        }
    }

    fun addAsFavourite(order: OrderModel) = favoriteOrderRepo.setFavoriteOrder(order)
}
