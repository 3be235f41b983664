/*
 * Its only field has type Unit, so an instance carries no data.
 */
package welvenex.api.beproud.models

data class ClaimGiftedSubscriptionResponse(
    val blackResponse: Unit,
)
