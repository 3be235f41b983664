package welvenex.api.beproud.models

/**
 * Body for updating a stored payment token; a null field is sent as null.
 */
data class UpdatePaymentTokenRequest(
    // The nickname of the credit card.
    val name: String? = null,
    // Indicates if the current credit card is the default one.
    val preferred: Boolean? = null,
)
