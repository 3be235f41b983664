/*
 * Sends an edited OrderModel to the Koin-injected OrderAPI, keyed by its digital order key, and
 * maps the API's reply back into an OrderModel.
 */
package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.fromModel
import welvenex.core.usecases.preorder.models.toModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateOrderUseCase(private val order: OrderModel): SingleUseCase<OrderModel>(false), KoinComponent {
    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderModel> {
        // The !! requires digitalOrderKey to be set, since a null key throws NullPointerException
        // while createSingle runs, before any Single exists.
        return orderAPI.updateOrder(order.digitalOrderKey!!.value, order.fromModel()).map {
            it.toModel()
        }
    }
}
