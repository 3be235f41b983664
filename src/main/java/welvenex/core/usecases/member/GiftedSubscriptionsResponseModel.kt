/*
 * Wraps the list of gifted subscription models returned as one response.
 */
package welvenex.core.usecases.member

data class GiftedSubscriptionsResponseModel(
    val giftedSubscriptions: List<GiftedSubscriptionModel>
)
