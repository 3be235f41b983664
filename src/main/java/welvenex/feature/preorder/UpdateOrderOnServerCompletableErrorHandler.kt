/*
 * On an error, sends the order held in the shared reference back to the store as an order-updated
 * action. The throwable itself is not used, and nothing is sent when the reference holds null.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.domain.PreOrderStateStore
import kotlin.jvm.internal.Ref

internal class UpdateOrderOnServerCompletableErrorHandler(
    private val oldOrderModel: Ref.ObjectRef<OrderModel>,
    private val viewModel: PreOrderViewModel
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        oldOrderModel.element?.let {
            viewModel.stateStore.onStoreAction(
                PreOrderStateStore.StoreAction.OrderUpdated(
                    it
                )
            )
        }
    }
}
