/*
 * Exposes shop lists from the repository as a Single, choosing which list by the requested type.
 */
package welvenex.core.viewmodel

import androidx.lifecycle.ViewModel
import welvenex.core.repositories.ShopsRepo
import welvenex.core.usecases.shop.Shop
import io.reactivex.Single

class ShopsViewModel(private val shopsRepo: ShopsRepo) : ViewModel() {
    enum class ShopsType { ALL, PRE_ORDER }

    fun getShops(shopsType: ShopsType): Single<out List<Shop>> {
        // Only PRE_ORDER gets the pre-order coffee shops; ALL falls through to the full list.
        return if (shopsType == ShopsType.PRE_ORDER) {
            shopsRepo.getPreOrderCoffeeShops()
        } else {
            shopsRepo.getShops()
        }
    }
}
