/*
 * Finalizes an already created order by posting the chosen payment method and member number under
 * the order's digital key, then maps the reply to an OrderModel; failures are not retried.
 */
package welvenex.core.usecases.preorder

import welvenex.api.doeapi.OrderAPI
import welvenex.api.doeapi.models.FinalizeOrderRequest
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.toModel
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class FinalizeOrderUseCase(
    private val order: OrderModel,
    private val paymentMethod: PaymentMethodModel
): SingleUseCase<OrderModel>(retryOnFailure = false), KoinComponent {

    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<OrderModel> {
        return orderAPI.finalizeOrder(
            digitalOrderKey = order.digitalOrderKey!!.value,
            finalizeOrderRequest = FinalizeOrderRequest(
                myWelveNexNumber = order.myWelveNexNumber,
                paymentMethod = paymentMethod.fromModel()
            )
        ).map { it.toModel() }
    }
}
