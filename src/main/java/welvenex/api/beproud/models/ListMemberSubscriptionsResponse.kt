/*
 * Wraps a list of MemberCoffeeCardSubscriptionReadRow items that defaults to null, so callers must
 * tell null apart from empty.
 */
package welvenex.api.beproud.models

data class ListMemberSubscriptionsResponse (
    val memberSubscriptions: List<MemberCoffeeCardSubscriptionReadRow>? = null
)
