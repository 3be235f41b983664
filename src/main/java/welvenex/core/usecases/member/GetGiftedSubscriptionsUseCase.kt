/*
 * Fetches gifted subscriptions for one member number from the injected member API and maps the
 * response into the app's gifted-subscription model.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.api.beproud.models.GetGiftedSubscriptionsResponse
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetGiftedSubscriptionsUseCase(
    private val memberNumber: String
) :
    SingleUseCase<GiftedSubscriptionsResponseModel>(), KoinComponent {
    private val memberAPI: MemberAPI by inject()
    override fun createSingle(): Single<GiftedSubscriptionsResponseModel> {
        // Each raw response goes through toModel, which fills absent fields with defaults.
        return memberAPI.getGiftedSubscriptions(
            welveNexNumber = memberNumber
        ).map(GetGiftedSubscriptionsResponse::toModel)
    }
}
