/*
 * Fetches the pre-order menu for a shop, member and menu time from the injected shop API and maps
 * the response into core menu models.
 */
package welvenex.core.usecases.menu

import welvenex.api.doeapi.ShopAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetPreOrderMenuUseCase(
        var memberNumber: String,
        var shopNumber: Int,
        var menuTime: String
) : SingleUseCase<MenuResponseModel>(), KoinComponent {

    private val shopAPI: ShopAPI by inject()

    override fun createSingle(): Single<MenuResponseModel> {
        // The API takes the shop number first, unlike the constructor's order.
        return shopAPI.getMenu(
            shopNumber,
            memberNumber,
            menuTime)
            .map { it.toModel() }
    }
}
