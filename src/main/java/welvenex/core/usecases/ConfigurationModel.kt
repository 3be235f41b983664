/*
 * Groups five boolean switches for ordering, order-later, asynchronous preorder and upsell
 * placement, compared by value.
 */
package welvenex.core.usecases

data class ConfigurationModel constructor(
        val isOrderEnabled: Boolean,
        val isOrderLaterEnabled: Boolean,
        val isAsyncPreorderFlowEnabled: Boolean,
        val isUpsellEnabledAfterOrderScreen: Boolean,
        val isUpsellEnabledOnOrderScreen: Boolean
)
