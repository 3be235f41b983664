/*
 * Distinguishes eat-in from take-away pre-orders in analytics calls.
 */
package welvenex.core.analytics

enum class OrderType {
    PreOrderEatIn,
    PreOrderTakeAway
}
