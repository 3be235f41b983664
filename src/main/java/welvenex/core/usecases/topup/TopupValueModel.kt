/*
 * A Serializable top-up amount and currency, with an optional reward punch count.
 */
package welvenex.core.usecases.topup

import java.io.Serializable

data class TopupValueModel(
    val currencyCode: String,
    val amount: Double,
    val rewardPunchCount: Int?
) : Serializable
