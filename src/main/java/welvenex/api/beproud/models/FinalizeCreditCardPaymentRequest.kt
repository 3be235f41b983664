/*
 * Holds the data to finalize a credit card payment; every field defaults to null.
 */
package welvenex.api.beproud.models

data class FinalizeCreditCardPaymentRequest (

  val myWelveNexNumber: String? = null,
  val paymentTokenKey: String? = null,
  val amount: Double? = null,
  val currencyCode: String? = null,
  val paymentReason: String? = null,
  val orderNumber: String? = null

)
