/*
 * A quantity option with its display text; quantity is a Double, so it may be fractional.
 */
package welvenex.api.doeapi.models

data class QuantityAlternative(
    val quantity: Double? = null,
    val displayText: String? = null
)
