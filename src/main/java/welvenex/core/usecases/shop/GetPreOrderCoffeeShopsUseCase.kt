package welvenex.core.usecases.shop

import welvenex.api.doeapi.ShopAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Use case for getting shops data.
 */
class GetPreOrderCoffeeShopsUseCase :
        SingleUseCase<List<PreorderShopModel>>(), KoinComponent {
    private val shopAPI: ShopAPI by inject()
    override fun createSingle(): Single<List<PreorderShopModel>> {
        // A null shops list maps to an empty list.
        return shopAPI.listShop().map { it.shops?.map { it.toModel() }.orEmpty() }
    }
}
