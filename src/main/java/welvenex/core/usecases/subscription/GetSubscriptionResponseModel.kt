/*
 * Holds the member's subscription items mapped from the API response.
 */
package welvenex.core.usecases.subscription

import welvenex.core.usecases.subscription.models.SubscriptionItemModel

data class GetSubscriptionResponseModel(
    val subscriptionItemModels: List<SubscriptionItemModel>
)
