/*
 * Lists five subscription states, splitting the not-activated cases by whether a preferred card
 * exists.
 */
package welvenex.core.usecases.subscription.models

enum class SubscriptionState {
    ACTIVATED_SUBSCRIPTION,
    UPGRADE_SUBSCRIPTION,
    ACTIVATED_SUBSCRIPTION_CANCELLED,
    NOT_ACTIVATED_HAS_PREFERRED_CARD,
    NOT_ACTIVATED_NO_PREFERRED_CARD
}
