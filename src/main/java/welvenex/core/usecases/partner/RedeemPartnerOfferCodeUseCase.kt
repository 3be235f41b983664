/*
 * Sends a partner offer redemption code for a member through the member API and maps the reply
 * into a RedemptionResponseModel.
 */
package welvenex.core.usecases.partner

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RedeemPartnerOfferCodeUseCase(
    private val memberNumber: String,
    private var redemptionCode: String
): SingleUseCase<RedemptionResponseModel>(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a MemberAPI binding must be registered before
     * createSingle is called.
     */
    private val memberAPI by inject<MemberAPI>()

    override fun createSingle(): Single<RedemptionResponseModel> {
        // The member number is passed as the API's welveNexNumber argument.
        return memberAPI.postRedemptionCode(welveNexNumber = memberNumber, code = redemptionCode).map { it.toModel() }
    }
}
