/*
 * Typed ChallengeCompleted event that keeps the raw event text next to its parsed payload.
 */
package com.welvenex.events.model

import com.google.gson.annotations.SerializedName

data class ChallengeCompleted(
        override val myWelveNexNumber: String,
        override val created: String,
        override val rawEventData: String,
        val eventData: EventData
) : EventModel("ChallengeCompleted") {

    /**
     * Gson fills these fields from capitalised JSON keys; the nullable fields allow keys missing
     * from the payload.
     */
    data class EventData(
            @SerializedName("SuccessMessage")
            val successMessage: String?,
            @SerializedName("RewardPunchCount")
            val rewardPunchCount: Int?,
            @SerializedName("RewardCouponTemplateKey")
            val rewardCouponTemplateKey: String,
            @SerializedName("RewardCoupon")
            val rewardCoupon: Boolean?,
            @SerializedName("ChallengeKey")
            val challengeKey: String?
    )
}
