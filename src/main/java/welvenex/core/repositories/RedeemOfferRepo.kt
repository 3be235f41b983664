/*
 * Redeems a partner offer code for a member by running RedeemPartnerOfferCodeUseCase once and
 * wrapping its result in an LceResource stream.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.usecases.partner.RedeemPartnerOfferCodeUseCase
import welvenex.core.usecases.partner.RedemptionResponseModel
import io.reactivex.Observable

class RedeemOfferRepo {
    fun redeemCode(memberId: String, code: String): Observable<LceResource<RedemptionResponseModel>> {
        return RedeemPartnerOfferCodeUseCase(memberId, code)
            .single()
            .toStandardLceResource()
    }
}
