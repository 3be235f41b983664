/*
 * Builds a store action that selects a CoffeeCard payment method for the number given at
 * construction. Each call makes a new action.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.feature.preorder.domain.PreOrderStateStore

internal class SelectPaymentMethodAction(
    private val welveNexNumber: String
) : () -> PreOrderStateStore.StoreAction {
    override fun invoke(): PreOrderStateStore.StoreAction =
        PreOrderStateStore.StoreAction.SelectPaymentMethod(PaymentMethodModel.CoffeeCard(welveNexNumber))
}
