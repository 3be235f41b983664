/*
 * Maps a redemption reply to the core model, replacing a null message with empty text and a null
 * code with 0.
 */
@file:JvmName("RedeemPartnerOfferCodeUseCaseKt")

package welvenex.core.usecases.partner

import welvenex.api.beproud.models.RedemptionResponse

fun RedemptionResponse.toModel(): RedemptionResponseModel {
    return RedemptionResponseModel(
        message = message ?: "",
        code = code ?: 0
    )
}
