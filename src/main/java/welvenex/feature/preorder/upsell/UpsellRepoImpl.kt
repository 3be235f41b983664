/*
 * Supplies upsell data by wrapping the configuration use case. Each fetch builds a new use case
 * from the request and hands back its Single.
 */
package welvenex.feature.preorder.upsell

import welvenex.core.usecases.upsell.GetUpsellConfigurationUseCase
import welvenex.core.usecases.upsell.UpsellRequestModel
import welvenex.core.usecases.upsell.UpsellResponseModel

import io.reactivex.Single

internal class UpsellRepoImpl : UpsellRepo {

    override fun fetchUpsells(request: UpsellRequestModel): Single<UpsellResponseModel> {
        return GetUpsellConfigurationUseCase(request).single()
    }
}
