/*
 * Loads one coffee shop's details by id as a Single and converts the wrapped API response into a
 * CoffeeShopDetailedModel.
 */
package welvenex.core.usecases

import welvenex.api.beproud.CoffeeShopAPI
import io.reactivex.Single
import org.koin.core.component.inject

class GetCoffeeShopDetailsUseCase(
    private var id: Int
): SingleUseCase<CoffeeShopDetailedModel>() {

    private val shopsApi: CoffeeShopAPI by inject()

    override fun createSingle(): Single<CoffeeShopDetailedModel> =
            if (id != Int.MIN_VALUE) {
                shopsApi.getCoffeeShops(id).map { it.toModel() }
            } else {
                Single.error(IllegalArgumentException("Illegal shop id $id"))
            }
}
