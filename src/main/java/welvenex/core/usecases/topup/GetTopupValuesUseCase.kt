/*
 * Fetches the top-up amounts offered to a member and converts each API entry into a
 * TopupValueModel, keeping the list order.
 */
package welvenex.core.usecases.topup

import welvenex.api.beproud.TopUpAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class GetTopupValuesUseCase(
    private val member: String
) : SingleUseCase<List<TopupValueModel>>() {

    private val topUpApi: TopUpAPI by inject()

    override fun createSingle(): Single<List<TopupValueModel>> {
        return topUpApi.getTopupValues(member).map { it.topUpValues.map { it.toModel() } }
    }

}

/**
 * Positional copy, so the argument order must match TopupValueModel's constructor.
 */
private fun TopUpAPI.TopupValue.toModel(): TopupValueModel {
    return TopupValueModel(currencyCode,amount,rewardPunchCount)
}
