/*
 * Wraps a nullable list of GiftedSubscription; null differs from an empty list.
 */
package welvenex.api.beproud.models

data class GetGiftedSubscriptionsResponse (
  val giftedSubscriptions: List<GiftedSubscription> ? = null
)
