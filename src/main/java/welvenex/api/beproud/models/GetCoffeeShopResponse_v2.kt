package welvenex.api.beproud.models

/**
 * It returns coffee shop information.
 */
data class GetCoffeeShopResponse_v2 (

    val coffeeShop: CoffeeShopReadRow_V2? = null

)
