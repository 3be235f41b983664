/*
 * Sends a new order to the order API and maps the reply back to an OrderModel, as a Single that is
 * not retried on failure.
 */
package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.toModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CreateOrderUseCase(
    private val orderModel: OrderModel
): SingleUseCase<OrderModel>(retryOnFailure = false), KoinComponent {

    /**
     * orderAPI is resolved lazily from Koin on first use.
     */
    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderModel> {
        return orderAPI.createOrder(orderModel.buildCreateOrderModel())
            .map { it.toModel() }
    }
}
