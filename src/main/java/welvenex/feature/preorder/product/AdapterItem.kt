/*
 * Value holder pairing display text with quantity, base price and currency.
 */
package welvenex.feature.preorder.product

data class AdapterItem(val displayText: String,
                       val quantity: Double,
                       val basePrice: Double,
                       val currency: String)
