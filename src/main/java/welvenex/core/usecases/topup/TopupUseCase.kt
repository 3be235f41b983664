/*
 * Sends a top-up for one member. createSingle passes the member value, plus a TopupRequest built
 * from the token key, amount and currency, to the injected TopUpAPI and emits the unparsed
 * ResponseBody.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.TopUpAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.inject

class TopupUseCase(
    private val member: String,
    private val paymentTokenKey: String,
    private val amount: Double,
    private val currencyCode: String
) : SingleUseCase<ResponseBody>(retryOnFailure = false) {

    private val topUpApi: TopUpAPI by inject()

    override fun createSingle(): Single<ResponseBody> {
        return topUpApi.postTopup(
            member,
            TopUpAPI.TopupRequest(paymentTokenKey, amount, currencyCode)
        )
    }
}
