/*
 * Names the pre-order screen, order or upsell, that an upsell event came from.
 */
package welvenex.core.analytics

enum class PreorderScreen {
    ORDER,
    UPSELL
}
