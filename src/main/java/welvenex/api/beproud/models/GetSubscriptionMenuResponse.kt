/*
 * Carries a nullable list of subscription menu items, which defaults to null when none is given.
 */
package welvenex.api.beproud.models

public data class GetSubscriptionMenuResponse(
    val subscriptionMenuItems: List<SubscriptionMenuItem>? = null,
)
