package welvenex.api.beproud.models

/**
 * Response holding balance top-up options; the list is null when the field is absent.
 */
data class TopUpPaymentOptionsV2Response(
    // The list of balance top-up payment options.
    val topUpPaymentOptions: List<TopUpPaymentOption>? = null,
)
