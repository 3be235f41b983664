/*
 * Fetches the pickup options for one shop and an optional order type from the shop API, and turns
 * each response entry into a PickupOptionModel with the toModel extension defined alongside.
 * Subscribing logs a debug line, and each response is logged before it is mapped. A helper builds
 * four labelled placeholder options without any network call, or none when the order type is
 * take-away.
 */
package welvenex.core.usecases.shop

import welvenex.api.doeapi.ShopAPI
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.preorder.models.toOrderType
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class GetPickupOptionsUseCase(
    private val shopNumber: String,
    private val orderType: String?,
) :
    SingleUseCase<List<PickupOptionModel>>(), KoinComponent {
    /**
     * Resolved from Koin on first access, so a ShopAPI must be registered before createSingle
     * runs.
     */
    private val shopAPI: ShopAPI by inject()
    override fun createSingle(): Single<List<PickupOptionModel>> {
        return shopAPI.getPickupOptions(shopNumber, orderType)
            .doOnSubscribe { Timber.d("onSubscribe pickup options") }
            .map {
                Timber.d("pickup items received ${it}")
            // A null list makes the Single emit an empty list instead of failing.
            val pickupOptions = it.pickupOptions ?: listOf()
                pickupOptions.map {
                    it.toModel()
                }
            }
    }

    // Generates placeholder pickup options without calling the backend
    private fun fakeData(shopNumber: String, orderType: String?):Single<List<PickupOptionModel>> {
        return Single.fromCallable {
            // The raw string is compared, so only exactly "PreOrderTakeAway" gives no options;
            // null and every other value give four.
            if (orderType == "PreOrderTakeAway"){
                listOf<PickupOptionModel>()
            }else {
                // Indices run from 0 to 3, and the prefix comes from the parsed order type, so
                // prefix "ei" at i = 2 gives "ei lc_2".
                List(4) { i ->
                    val orderTypeStr = when(orderType?.toOrderType()) {
                        OrderType.PreOrderTakeAway -> "ta"
                        OrderType.PreOrderEatIn -> "ei"
                        else -> "un"
                    }
                    PickupOptionModel(
                        "$orderTypeStr lc_$i",
                        orderType,
                        "$orderTypeStr pickupOption_$i",
                        "$orderTypeStr pickupOptionDisplayText_$i",
                        "$orderTypeStr pickupOptionKey_$i",
                        shopNumber,
                        null,
                    )
                }
            }
        }
    }
}
