/*
 * Feature flags stored as nullable mutable properties, alongside non-null read-only flags. The
 * stored flags are filled through three save methods: from a configuration response, from
 * defaults, or from payment options.
 */
package welvenex.core.featuretoggle

import welvenex.core.usecases.ConfigurationResponseModel
import welvenex.core.usecases.member.PaymentOptionsUseCase

interface EhFeatureToggles {
    var IS_SUBSCRIPTION_ENABLED : Boolean?
    var MAKE_ASYNC_UPDATE_ENABLED : Boolean?
    var PAYMENT_OPTION_SWISH_ENABLED : Boolean?
    var PAYMENT_OPTION_PAYCARD_ENABLED : Boolean?
    var ORDER_ENABLED : Boolean?
    var ORDER_LATER_ENABLED : Boolean?
    var IS_UPSELL_ENABLED_ON_ORDER_SCREEN : Boolean?
    var IS_UPSELL_ENABLED_AFTER_ORDER_SCREEN : Boolean?

    val isSubscriptionEnabled : Boolean
    /**
     * These read-only flags are non-null, so an implementation must turn the nullable stored
     * values into a definite Boolean.
     */
    val isAsyncPreorderFlowEnabled : Boolean
    val isOrderLaterEnabled : Boolean
    val isUpsellEnabledOnOrderScreen : Boolean
    val isUpsellEnabledAfterOrderScreen : Boolean

    fun saveConfigValues(configurationResponseModel: ConfigurationResponseModel)
    fun saveDefaultConfigValues()
    fun savePaymentOptions(paymentOptions : PaymentOptionsUseCase.PaymentOptions)
}
