/*
 * Lists the member's latest preorder shops from the shop API. A null shops list becomes an empty
 * list.
 */
package welvenex.core.usecases.shop

import welvenex.api.doeapi.ShopAPI
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class GetMyLatestShopsUseCase : SingleUseCase<List<PreorderShopModel>>() {

    private val shopAPI: ShopAPI by inject()
    private val prefs: EhPrefs by inject()

    override fun createSingle(): Single<List<PreorderShopModel>> {
        // The member number is read from prefs each time createSingle is called, not when the use
        // case is built.
        return shopAPI.listMyLatestShops(prefs.memberNumberOrLogout)
            .map { it.shops?.map { shopRow -> shopRow.toModel() }.orEmpty() }
    }
}
