/*
 * Wraps a single CoffeeShopReadRow_V3, which defaults to null when not supplied.
 */
package welvenex.api.beproud.models

data class GetCoffeeShopResponse_v3(
    val coffeeShop: CoffeeShopReadRow_V3? = null
)
