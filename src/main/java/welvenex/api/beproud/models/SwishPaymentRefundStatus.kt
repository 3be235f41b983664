/*
 * Holds the fields of one Swish refund status as nullable values, with no logic of its own.
 */
package welvenex.api.beproud.models

/**
 * Every field defaults to null, so an instance can be built with none given; the amount and both
 * dates are strings that callers must parse and null-check.
 */
data class SwishPaymentRefundStatus(
    val id: String? = null,
    val payerPaymentReference: String? = null,
    val originalPaymentReference: String? = null,
    val paymentReference: String? = null,
    val callbackUrl: String? = null,
    val payerAlias: String? = null,
    val payeeAlias: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val message: String? = null,
    val status: String? = null,
    val dateCreated: String? = null,
    val datePaid: String? = null,
    val errorMessage: String? = null,
    val additionalInformation: String? = null,
)
