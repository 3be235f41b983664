/*
 * Closed set of one-off notifications; NONE is the default in PreOrderState.
 */
package welvenex.feature.preorder.domain

sealed class NotificationAction {
    object NONE : NotificationAction()
    object PICKUP_TIME_RESET : NotificationAction()
    object UPSELL_DONE : NotificationAction()
}
