/*
 * Declares the upsell data source: one fetch that emits the response for a request as a single
 * asynchronous result.
 */
package welvenex.feature.preorder.upsell

import welvenex.core.usecases.upsell.UpsellRequestModel
import welvenex.core.usecases.upsell.UpsellResponseModel

import io.reactivex.Single

interface UpsellRepo {
    fun fetchUpsells(request: UpsellRequestModel): Single<UpsellResponseModel>
}
