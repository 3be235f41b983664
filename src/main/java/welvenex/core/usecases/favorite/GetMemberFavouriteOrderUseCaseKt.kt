/*
 * Maps the favourite-order response to OneClickOrderModel; a null configurations list becomes
 * empty.
 */
package welvenex.core.usecases.favorite

import welvenex.api.doeapi.models.GetMemberFavouriteOrderResponse
import welvenex.core.usecases.shop.models.toModel

internal fun GetMemberFavouriteOrderResponse.toModel(): OneClickOrderModel {
    return OneClickOrderModel(
        shopNumber = this.shopNumber,
        configurations = (this.configurations ?: listOf()).mapIndexed { index, configuration ->
            configuration.toModel(null, index, null)
        }
    )
}
