/*
 * Holds one payment request as plain nullable text fields, with no behaviour of its own.
 */
package welvenex.api.beproud.models

/**
 * Every one of the fifteen fields defaults to null, so any subset can be supplied; amount and both
 * dates stay unparsed strings, and data class equality compares all fields.
 */
data class PaymentRequestObject(
    val id: String?              = null,
    val payeePaymentReference: String? = null,
    val paymentReference: String?  = null,
    val callbackUrl: String?       = null,
    val payerAlias: String?        = null,
    val payeeAlias: String?        = null,
    val amount: String?             = null,
    val currency: String?          = null,
    val message: String?           = null,
    val status: String?            = null,
    val dateCreated: String?       = null,
    val datePaid: String?          = null,
    val errorCode: String?         = null,
    val errorMessage: String?      = null,
    val additionalInformation: String? = null,
)
