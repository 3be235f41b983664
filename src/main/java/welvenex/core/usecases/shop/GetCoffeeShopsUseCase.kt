package welvenex.core.usecases.shop

import welvenex.api.beproud.CoffeeShopAPI
import welvenex.api.beproud.models.CoffeeShopReadRow_V3
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class GetCoffeeShopsUseCase : SingleUseCase<List<CoffeeShopModel>>() {

    private val shopsApi: CoffeeShopAPI by inject()

    override fun createSingle(): Single<List<CoffeeShopModel>> {
        // A null coffeeShops list maps to an empty list, as in the coupon use case.
        return shopsApi.apiCoffeeShopV3Get().map { it.coffeeShops?.map { shopRow -> shopRow.toModel() }.orEmpty() }
    }
}

/**
 * Every missing field becomes a neutral default (0, "", 0.0, false), so a shop with no id gets
 * id 0 and no coordinates places it at 0.0, 0.0.
 */
private fun CoffeeShopReadRow_V3.toModel(): CoffeeShopModel {
    return CoffeeShopModel(
        id = coffeeShopId ?: 0,
        "",
        address1 = address1 ?: "",
        address2 = address2 ?: "",
        city = city ?: "",
        country = country ?: "",
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        preorderOnline = preorderOnline ?: false,
        postalCode = postalCode ?: "",
        phoneNumber = phoneNumber ?: "",
        openFrom = todayOpenFrom ?: "",
        openTo = todayOpenTo ?: "",
        name = coffeeShopName ?: ""
    )
}
