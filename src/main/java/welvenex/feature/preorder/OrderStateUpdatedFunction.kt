/*
 * A function object that lets a stream of order-state resources be flattened into the Completable
 * that PreOrderViewModel.onOrderStateUpdated returns, so only completion or failure flows on.
 */
package welvenex.feature.preorder

import welvenex.core.livedata.LceResource
import welvenex.core.repositories.OrderModelWithTimeStamp
import io.reactivex.Completable

internal class OrderStateUpdatedFunction(
    private val viewModel: PreOrderViewModel
) : Function1<LceResource<OrderModelWithTimeStamp>, Completable> {
    override fun invoke(orderStateLce: LceResource<OrderModelWithTimeStamp>): Completable {
        // Hands each resource, whatever its state, to onOrderStateUpdated and returns its
        // Completable.
        return viewModel.onOrderStateUpdated(orderStateLce)
    }
}
