/*
 * Returns one Swish payment request token, which is null when none is given.
 */
package welvenex.api.beproud.models

data class BeginMCommerceSwishTopUpResponse(
    val swishPaymentRequestToken: String? = null,
)
