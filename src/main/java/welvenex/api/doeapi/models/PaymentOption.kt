/*
 * Holds one payment option as three nullable strings, each defaulting to null.
 */
package welvenex.api.doeapi.models

data class PaymentOption (

  val paymentDisplayName: String? = null,
  val paymentMethodKey: String? = null,
  val paymentMethod: String? = null
)
