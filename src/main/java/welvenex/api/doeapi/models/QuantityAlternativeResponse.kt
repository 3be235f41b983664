/*
 * Pairs an optional numeric quantity with optional display text, both defaulting to null.
 */
package welvenex.api.doeapi.models

data class QuantityAlternativeResponse (
    val quantity: Double? = null,
    val displayText: String? = null
)
