@file:JvmName("GetConfigUseCaseKt")

package welvenex.core.usecases

import welvenex.api.apis.ConfigAPI

// Falls back to default flags when the response carries no configuration
internal fun ConfigAPI.ConfigurationResponse.toModel() = ConfigurationResponseModel(
    configuration?.toModel() ?: ConfigurationModel(
        isOrderEnabled = false,
        isOrderLaterEnabled = false,
        isAsyncPreorderFlowEnabled = false,
        isUpsellEnabledAfterOrderScreen = true,
        isUpsellEnabledOnOrderScreen = false
    )
)

/**
 * isAsyncPreorderFlowEnabled is always false here, whatever the server sends; upsell after the order screen
 * defaults to true when absent, matching the fallback above.
 */
private fun ConfigAPI.Configuration.toModel() = ConfigurationModel(
    isOrderEnabled = IsPreorderEnabled ?: false,
    isOrderLaterEnabled = IsPreorderNotAsapButSameDayEnabled ?: false,
    isAsyncPreorderFlowEnabled = false,
    isUpsellEnabledAfterOrderScreen = IsUpsellEnabledAfterOrderScreen ?: true,
    isUpsellEnabledOnOrderScreen = IsUpsellEnabledOnOrderScreen ?: false
)
