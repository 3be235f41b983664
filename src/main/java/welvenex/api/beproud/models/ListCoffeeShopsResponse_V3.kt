/*
 * Wraps a list of CoffeeShopReadRow_V3 rows that defaults to null, so callers must tell null apart
 * from empty.
 */
package welvenex.api.beproud.models

data class ListCoffeeShopsResponse_V3 (
    val coffeeShops: List<CoffeeShopReadRow_V3>? = null
)
