/*
 * Sends a purchasable gift by posting a converted request for the given country, POS number and
 * sender number, and returns the raw response body.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableGiftAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.inject

class SendPurchasableGiftUseCase(
    private var countryCode: String,
    private var posNumber: Int,
    private var myWelveNexNumber: String,
    private var purchasableGiftRequestModel: PurchasableGiftRequestModel
) : SingleUseCase<ResponseBody>() {

    private val purchasableGiftApi: PurchasableGiftAPI by inject()

    /**
     * The request model is converted with fromModel only here, when the Single is built, so later
     * changes to the model before this call are included.
     */
    override fun createSingle(): Single<ResponseBody> {
        return purchasableGiftApi.postPurchasableGifts(
            countryCode,
            posNumber,
            myWelveNexNumber,
            purchasableGiftRequestModel.fromModel()
        )
    }
}
