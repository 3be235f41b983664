package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Unlike create and finalize, this uses SingleUseCase's default mustBeOnline.
 */
class GetOrderStatusUseCase(
    private val key: DigitalOrderKey
) : SingleUseCase<OrderStatusModel>(), KoinComponent {

    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderStatusModel> {
        return orderAPI.getOrderStatus(key.value)
            .map { it.toModel() }
    }
}
