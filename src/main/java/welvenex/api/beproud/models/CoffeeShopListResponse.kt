/*
 * Wraps a list of CoffeeShopReadRow_V3 rows, which defaults to null.
 */
package welvenex.api.beproud.models

data class CoffeeShopListResponse(
    val coffeeShops: List<CoffeeShopReadRow_V3>? = null,
)
