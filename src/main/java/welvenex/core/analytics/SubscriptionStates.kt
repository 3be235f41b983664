/*
 * Lists the subscription actions reported with drawer and dialog events.
 */
package welvenex.core.analytics

enum class SubscriptionStates {
    START_SUBSCRIPTION,
    RESUME_SUBSCRIPTION,
    UPGRADE_SUBSCRIPTION,
    CANCEL_SUBSCRIPTION
}
