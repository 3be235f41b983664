/*
 * Describes one payment transaction in flat fields: amount is a Double, while state, dates and
 * type values stay plain strings, and every field defaults to null.
 */
package welvenex.api.beproud.models

data class GetPaymentTransactionResponse (

  val paymentTransactionKey: String? = null,
  val paymentTransactionState: String? = null,
  val payerMyWelveNexNumber: String? = null,
  val amount: Double? = null,
  val currency: String? = null,
  val orderReference: String? = null,
  val created: String? = null,
  val lastModified: String? = null,
  val paymentType: String? = null,
  val directPaymentMethod: String? = null,
  val transactionCountryCode: String? = null,
  val paymentOrderType: String? = null
)
