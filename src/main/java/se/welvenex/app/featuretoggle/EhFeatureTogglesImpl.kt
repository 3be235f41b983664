/*
 * Keeps feature flags in the app's default SharedPreferences and lets callers read them as plain
 * Booleans. The flags are filled from a server configuration response, from a list of payment
 * options, or from fixed defaults. Most flags are nullable Booleans stored through booleanPref
 * delegates under the given keys. The read-only getters turn a null flag into false.
 * IS_SUBSCRIPTION_ENABLED is a plain field and is not stored.
 */
package se.welvenex.app.featuretoggle

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.prefs.PreferenceProperty
import welvenex.core.prefs.PrefsHost
import welvenex.core.usecases.ConfigurationResponseModel
import welvenex.core.usecases.member.PaymentOptionsUseCase
import se.welvenex.app.WelveNexApplication

class EhFeatureTogglesImpl : PrefsHost, EhFeatureToggles {

    override fun prefs(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(WelveNexApplication.context)

    override var PAYMENT_OPTION_SWISH_ENABLED: Boolean? by booleanPref("PAYMENT_OPTION_SWISH_ENABLED", true)
    override var PAYMENT_OPTION_PAYCARD_ENABLED: Boolean? by booleanPref("PAYMENT_OPTION_PAYCARD_ENABLED", true)
    /**
     * Both flags skip DIRECTPAYMENT entries before matching exact display names. For example,
     * [(DIRECTPAYMENT, "Swish"), (other, "CreditCard")] stores Swish false and paycard true. An
     * empty list stores false for both.
     */
    override fun savePaymentOptions(paymentOptions: PaymentOptionsUseCase.PaymentOptions) {
        PAYMENT_OPTION_SWISH_ENABLED = paymentOptions.topUpPaymentOptions
            .filterNot { it.topUpPaymentMethod == "DIRECTPAYMENT" }
            .map { it.topUpPaymentDisplayName }
            .contains("Swish")
        PAYMENT_OPTION_PAYCARD_ENABLED = paymentOptions.topUpPaymentOptions
            .filterNot { it.topUpPaymentMethod == "DIRECTPAYMENT" }
            .map { it.topUpPaymentDisplayName }
            .contains("CreditCard")
    }

    override var ORDER_ENABLED: Boolean? by booleanPref("ORDER_ENABLED", false)
    override var ORDER_LATER_ENABLED: Boolean? by booleanPref("ORDER_LATER_ENABLED", false)
    override var MAKE_ASYNC_UPDATE_ENABLED: Boolean? by booleanPref("MAKE_ASYNC_UPDATE_ENABLED", false)
    override var IS_UPSELL_ENABLED_AFTER_ORDER_SCREEN: Boolean? by booleanPref("IsUpsellEnabledAfterOrderScreen", true)
    override var IS_UPSELL_ENABLED_ON_ORDER_SCREEN: Boolean? by booleanPref("IsUpsellEnabledOnOrderScreen", false)
    /**
     * This field is held only in memory, so each new instance starts at false. Neither save method
     * here assigns it.
     */
    override var IS_SUBSCRIPTION_ENABLED: Boolean? = false

    /**
     * Each value is copied as-is from the response, so a null from the response leaves the flag
     * null and its getter reads false.
     */
    override fun saveConfigValues(configurationResponseModel: ConfigurationResponseModel) {
        ORDER_ENABLED = configurationResponseModel.configuration.isOrderEnabled
        ORDER_LATER_ENABLED = configurationResponseModel.configuration.isOrderLaterEnabled
        MAKE_ASYNC_UPDATE_ENABLED = configurationResponseModel.configuration.isAsyncPreorderFlowEnabled
        IS_UPSELL_ENABLED_AFTER_ORDER_SCREEN = configurationResponseModel.configuration.isUpsellEnabledAfterOrderScreen
        IS_UPSELL_ENABLED_ON_ORDER_SCREEN = configurationResponseModel.configuration.isUpsellEnabledOnOrderScreen
    }

    /**
     * These are the same values as the booleanPref defaults, so a flag reads the same whether it
     * was never saved or was reset here.
     */
    override fun saveDefaultConfigValues() {
        ORDER_ENABLED = false
        ORDER_LATER_ENABLED = false
        MAKE_ASYNC_UPDATE_ENABLED = false
        IS_UPSELL_ENABLED_AFTER_ORDER_SCREEN = true
        IS_UPSELL_ENABLED_ON_ORDER_SCREEN = false
    }

    /**
     * Comparing with true maps both null and false to false; the getters below work the same way.
     */
    override val isAsyncPreorderFlowEnabled: Boolean get() = MAKE_ASYNC_UPDATE_ENABLED == true

    override val isSubscriptionEnabled: Boolean
        get() = IS_SUBSCRIPTION_ENABLED == true

    override val isOrderLaterEnabled: Boolean
        get() = ORDER_LATER_ENABLED == true

    override val isUpsellEnabledAfterOrderScreen: Boolean
        get() = IS_UPSELL_ENABLED_AFTER_ORDER_SCREEN == true

    override val isUpsellEnabledOnOrderScreen: Boolean
        get() = IS_UPSELL_ENABLED_ON_ORDER_SCREEN == true
}
