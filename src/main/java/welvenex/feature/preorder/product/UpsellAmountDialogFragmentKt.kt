/*
 * Converts a quantity alternative into an adapter row, using the quantity as its text when there
 * is no display text.
 */
package welvenex.feature.preorder.product

import welvenex.core.usecases.shop.models.QuantityAlternativeModel

internal fun QuantityAlternativeModel.toAdapterItem(basePrice: Double, currency: String): AdapterItem {
    return AdapterItem(
        displayText = displayText ?: quantity.toString(),
        quantity = quantity,
        basePrice = basePrice,
        currency = currency
    )
}
