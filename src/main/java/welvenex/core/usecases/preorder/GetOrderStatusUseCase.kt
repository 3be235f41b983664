/*
 * Fetches the status of one order by its digital key and maps the response to an OrderStatusModel;
 * unlike the create and finalize use cases, it keeps SingleUseCase's default retry setting.
 */
package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import welvenex.api.doeapi.models.GetOrderStatusResponse

class GetOrderStatusUseCase(
    private val key: DigitalOrderKey
) : SingleUseCase<OrderStatusModel>(), KoinComponent {

    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderStatusModel> {
        return orderAPI.getOrderStatus(key.value)
            .map { it.toModel() }
    }
}

fun GetOrderStatusResponse.toModel(): OrderStatusModel {
    return OrderStatusModel(
            digitalOrderKey = digitalOrderKey?.let(::DigitalOrderKey),
            estimatedPickupTime = estimatedPickupTime,
            orderNumber = orderNumber,
            orderStatus = orderStatus
    )
}
