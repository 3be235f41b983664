package welvenex.core.repositories

import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.preorder.CreateOrderUseCase
import welvenex.core.usecases.preorder.FinalizeOrderUseCase
import welvenex.core.usecases.preorder.UpdateOrderUseCase
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.toOrderModel
import welvenex.core.usecases.preorder.models.withBaseOrderTotalFrom

import io.reactivex.Single

import okhttp3.ResponseBody

import org.threeten.bp.LocalDateTime

import retrofit2.HttpException

/**
 * Handles the creation, updating and finalization of orders by delegating to the
 * corresponding use cases, and extracts error information from failed requests.
 */
class OrdersRepo {

    /**
     * Creates or updates an order on the server based on the presence of a digital order key.
     * Updates the order if it exists, otherwise creates a new one.
     *
     * @param orderModel The order to be created or updated.
     * @param requestTimeStamp The timestamp of when the request was made.
     * @return A Single containing an OrderModelWithTimeStamp.
     */
    fun createOrUpdateOrderOnServer(
        requestTimeStamp: LocalDateTime? = null,
        orderModel: OrderModel
    ): Single<OrderModelWithTimeStamp> {
        // A non-null digitalOrderKey means the server already holds this order, so it is updated
        // rather than created again.
        return if (orderModel.digitalOrderKey != null) {
            UpdateOrderUseCase(orderModel).single()
                .map {
                    // The server response is merged with the local model through
                    // withBaseOrderTotalFrom, so the base total from the order that was sent is
                    // carried into the result.
                    OrderModelWithTimeStamp(
                        it.withBaseOrderTotalFrom(orderModel),
                        requestTimeStamp
                    )
                }
        } else {
            // With no digitalOrderKey yet, a new order is created; the returned model is expected
            // to carry the key used by later updates.
            CreateOrderUseCase(orderModel).single()
                .map {
                    // The requestTimeStamp is passed through unchanged, so callers can tell which
                    // request a result belongs to; it stays null when none was given.
                    OrderModelWithTimeStamp(
                        it.withBaseOrderTotalFrom(orderModel),
                        requestTimeStamp
                    )
                }
        }
    }

    /**
     * Finalizes an order and processes the payment according to the specified payment method.
     *
     * @param orderModel The order to be finalized.
     * @param paymentMethodModel The payment method to be used for this order.
     * @param paymentMethodType Optional type of payment method.
     * @param paymentIdentifier Optional identifier for the payment method.
     * @return A Single containing the finalized OrderModel.
     */
    fun finalizeOrder(
        orderModel: OrderModel,
        paymentMethodModel: PaymentMethodModel,
        paymentMethodType: String? = null,
        paymentIdentifier: String? = null
    ): Single<OrderModel> {
        // The payment method is resolved first, so an explicit type and identifier take precedence
        // over the stored payment method.
        return FinalizeOrderUseCase(
            orderModel,
            getPaymentMethodModel(
                paymentMethodModel,
                paymentMethodType,
                paymentIdentifier
            )
        ).single()
    }

    /**
     * Extracts the error code from a Throwable, if it is an HttpException.
     *
     * @param throwable The error thrown during an operation.
     * @return The HTTP error code if available, otherwise -1.
     */
    fun getErrorCode(throwable: Throwable): Int {
        // Only HTTP failures carry a status code; network errors, parse errors and anything else
        // return -1, which is never a valid HTTP status.
        return if (throwable is HttpException) {
            throwable.code()
        } else {
            -1
        }
    }

    /**
     * Converts a PaymentMethodModel to a DirectPayment if payment method type and identifier are provided.
     *
     * @param paymentMethodModel The payment method to be processed.
     * @param paymentMethodType Optional type of payment method.
     * @param paymentIdentifier Optional identifier for the payment method.
     * @return Either the original PaymentMethodModel or a DirectPayment model.
     */
    fun getPaymentMethodModel(
        paymentMethodModel: PaymentMethodModel,
        paymentMethodType: String? = null,
        paymentIdentifier: String? = null
    ): PaymentMethodModel {
        // Both values must be present; if only one is given, the stored payment method is used
        // unchanged.
        return if (paymentMethodType != null && paymentIdentifier != null) {
            // The second argument is always an empty string here.
            PaymentMethodModel.DirectPayment(
                paymentIdentifier,
                "",
                paymentMethodType
            )
        } else {
            paymentMethodModel
        }
    }

    /**
     * Extracts and converts an OrderModel from an HttpException error if available.
     *
     * @param throwable The error thrown during an operation.
     * @return The OrderModel if available in the error, otherwise null.
     */
    fun getOrderFromError(throwable: Throwable): OrderModel? {
        if (throwable is HttpException) {
            // A missing response or error body falls through to the null return below.
            throwable.response()?.errorBody()?.let { errorBody: ResponseBody ->
                return try {
                    // A body that cannot be parsed as an order gives null rather than an error, so
                    // callers can treat any failure as having no order.
                    errorBody.toOrderModel()
                } catch (e: Exception) {
                    null
                }
            }
        }
        return null
    }
}
