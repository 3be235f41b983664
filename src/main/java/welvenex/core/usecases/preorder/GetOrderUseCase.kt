/*
 * Fetches one order by its digital key through the Koin-injected OrderAPI and maps the API's
 * response to an OrderModel.
 */
package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.toModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetOrderUseCase(val key: DigitalOrderKey): SingleUseCase<OrderModel>(), KoinComponent {
    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderModel> {
        // getOrder is called each time createSingle runs, and only the key's value goes to the
        // API.
        return orderAPI.getOrder(key.value).map { it.toModel() }
    }
}
