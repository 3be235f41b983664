/*
 * Names the two preorder kinds, eat-in and take-away, with no string labels attached.
 */
package welvenex.core.usecases.preorder.models

enum class OrderType {
    PreOrderEatIn, PreOrderTakeAway
}
