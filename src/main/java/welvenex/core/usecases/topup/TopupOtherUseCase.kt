/*
 * Tops up a number other than the payer's. The constructor holds the recipient msisdn, the payer's
 * number, a payment token key, the amount and the currency. createSingle sends all of these
 * through the Koin-injected TopUpAPI and emits the raw response body.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.TopUpAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.inject

class TopupOtherUseCase(
    private val msisdn: String,
    private val myWelveNexNumber: String,
    private val paymentTokenKey: String,
    private val amount: Double,
    private val currencyCode: String
) : SingleUseCase<ResponseBody>(retryOnFailure = false) {

    private val topUpApi: TopUpAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        // msisdn is a separate argument, and the request body carries the other four values.
        return topUpApi.postTopupFriend(
            msisdn,
            TopUpAPI.TopupFriendRequest(
                myWelveNexNumber,
                paymentTokenKey,
                amount,
                currencyCode
            )
        )
    }
}
