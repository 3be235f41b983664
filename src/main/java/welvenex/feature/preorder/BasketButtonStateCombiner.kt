/*
 * Combines four stream values into the basket button state: the order, whether payment options are
 * selected, whether preorder is available, and the count of products in the basket.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.preorder.models.OrderModel
import io.reactivex.functions.Function4

object BasketButtonStateCombiner : Function4<OrderModel, Boolean, Boolean, Int, PreOrderViewModel.BasketButtonState> {
        /**
         * The count adds the order's articles to the basket products, so 2 plus 3 gives 5. The
         * price text is blank when preorder is available and no payment option is selected. A null
         * total shows as 0.0.
         */
        override fun apply(
            order: OrderModel,
            hasSelectedPaymentOptions: Boolean,
            isPreOrderAvailable: Boolean,
            productsInBasketCount: Int
        ) = PreOrderViewModel.BasketButtonState(
            count = order.getArticleCount() + productsInBasketCount,
            totalPriceDouble = order.orderTotal ?: 0.0,
            totalPrice = if (isPreOrderAvailable && !hasSelectedPaymentOptions) {
                ""
            } else {
                "${order.orderTotal ?: 0.0} ${order.currencyCode.orEmpty()}"
            }
        )
    }
