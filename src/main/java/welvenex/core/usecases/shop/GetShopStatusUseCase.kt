/*
 * Requests one shop's status by number through the Koin-injected ShopAPI and converts each emitted
 * response with GetShopStatusResponse.toModel.
 */
package welvenex.core.usecases.shop

import welvenex.api.doeapi.ShopAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Use case for getting a shop's status.
 */
class GetShopStatusUseCase(
        private val shopNumber: Int
) :
        SingleUseCase<ShopStatusModel>(), KoinComponent {
    private val shopAPI: ShopAPI by inject()
    override fun createSingle(): Single<ShopStatusModel> {
        return shopAPI.getShopStatus(shopNumber).map { it.toModel() }
    }
}
