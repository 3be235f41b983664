/*
 * Requests a Swish top-up of the given amount and currency for a number and an optional phone
 * number, and emits the returned payment request token. Any error, from the call or the mapping,
 * is rewrapped as SwishNetworkErrorThrowable with the original as its cause.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.TopUpAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class TopUpWithSwishUseCase(
        private val welveNexNumber: String,
        private val phoneNumber: String?,
        private val amount: Double,
        private val currencyCode: String
) : SingleUseCase<SwishRequestToken>(false) {

    private val topUpApi: TopUpAPI by inject()

    override fun createSingle(): Single<SwishRequestToken> {
        return topUpApi.postTopUpWithSwish(
                welveNexNumber,
                phoneNumber,
                TopUpAPI.TopUpWithSwishRequest(amount, currencyCode)
        ).map {
            SwishRequestToken(it.swishPaymentRequestToken)
        }.onErrorResumeNext { throwable: Throwable ->
            Single.error<SwishRequestToken>(SwishNetworkErrorThrowable(throwable))
        }
    }
}
