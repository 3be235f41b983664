/*
 * Describes one top-up payment option by display name, key and method.
 */
package welvenex.api.beproud.models

data class TopUpPaymentOption(
    val topUpPaymentDisplayName: String? = null,
    val topUpPaymentMethodKey: String? = null,
    val topUpPaymentMethod: String? = null,
)
