/*
 * Fetches upsell configurations from the injected ShopAPI for the request's shop and member,
 * sending the converted request body, and wraps the results in an UpsellResponseModel.
 */
package welvenex.core.usecases.upsell

import welvenex.api.doeapi.ShopAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

class GetUpsellConfigurationUseCase(
    val request: UpsellRequestModel
) : SingleUseCase<UpsellResponseModel>(retryOnFailure = false) {

    private val shopApi: ShopAPI by inject()

    override fun createSingle(): Single<UpsellResponseModel> {
        return shopApi.getUpsellConfiguration(
            request.shopNumber.toInt(),
            request.myWelveNexNumber,
            request.toRequest()
        )
            .map { res ->
                val configurations = res.configurations ?: emptyList()
                // A null configuration list gives an empty response. Each entry's list position is
                // passed to toModel as its local key index, so the third entry gets index 2.
                UpsellResponseModel(configurations.mapIndexed { index, configuration -> configuration.toModel(index) })
            }
    }
}
