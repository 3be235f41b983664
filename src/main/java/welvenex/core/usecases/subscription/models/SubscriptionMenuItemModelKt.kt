/*
 * Derives a menu item's discount flag and its SubscriptionState from its subscribed, billing and
 * upgrade fields plus the card flag.
 */
package welvenex.core.usecases.subscription.models

fun SubscriptionMenuItemModel.hasDiscount(): Boolean = originalPrice > price

fun SubscriptionMenuItemModel.currentSubscriptionState(hasPreferredCard: Boolean): SubscriptionState {
    return if(isSubscribed) {
        // Subscribed with an empty next billing date gives the cancelled state.
        if(nextBillingDate.isEmpty()) {
            SubscriptionState.ACTIVATED_SUBSCRIPTION_CANCELLED
        } else {
            SubscriptionState.ACTIVATED_SUBSCRIPTION
        }
    } else {
        if(hasPreferredCard) {
            // An upgrade is offered only when a preferred card exists; without one, canUpgrade is
            // ignored.
            if(canUpgrade)
                SubscriptionState.UPGRADE_SUBSCRIPTION
            else
                SubscriptionState.NOT_ACTIVATED_HAS_PREFERRED_CARD
        } else
            SubscriptionState.NOT_ACTIVATED_NO_PREFERRED_CARD
    }
}
