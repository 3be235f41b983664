@file:JvmName("GetConfigUseCaseKt")

package welvenex.core.usecases

import welvenex.api.apis.ConfigAPI

// Falls back to default flags when the response carries no configuration
internal fun ConfigAPI.ConfigurationResponse.toModel() = ConfigurationResponseModel(
    configuration?.toModel() ?: ConfigurationModel(
        isPreorderEnabled = false,
        isPreorderNotAsapButSameDayEnabled = false,
        isMenuUpdated = false,
        isUpsellEnabledAfterOrderScreen = true,
        isUpsellEnabledOnOrderScreen = false
    )
)

/**
 * isMenuUpdated is always false here, whatever the server sends; upsell after the order screen
 * defaults to true when absent, matching the fallback above.
 */
private fun ConfigAPI.Configuration.toModel() = ConfigurationModel(
    isPreorderEnabled = isPreorderEnabled ?: false,
    isPreorderNotAsapButSameDayEnabled = isPreorderNotAsapButSameDayEnabled ?: false,
    isMenuUpdated = false,
    isUpsellEnabledAfterOrderScreen = isUpsellEnabledAfterOrderScreen ?: true,
    isUpsellEnabledOnOrderScreen = isUpsellEnabledOnOrderScreen ?: false
)
