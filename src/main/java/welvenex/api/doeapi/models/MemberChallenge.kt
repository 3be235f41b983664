/*
 * Holds one member's challenge record as an immutable value, with every field nullable and
 * defaulting to null so a partial record can be built. Progress is kept as stepsDone and
 * totalSteps counts, status as separate boolean flags, and dates as strings.
 */
package welvenex.api.doeapi.models

/**
 * Equality and copy() cover every listed property, nulls included.
 */
data class MemberChallenge(

    val accomplished: String? = null,

    val challengeGroupByIndex: Int? = null,

    val challengeGroupByName: String? = null,

    val challengeKey: String? = null,

    val challengeTemplateKey: String? = null,

    val challengeTemplateName: String? = null,

    val created: String? = null,

    val description: String? = null,

    val endDate: String? = null,

    val heading: String? = null,

    val imageListUrl: String? = null,

    val imageUrl: String? = null,

    val isActive: Boolean? = null,

    val isComingUp: Boolean? = null,

    val isCompleted: Boolean? = null,

    val isExpired: Boolean? = null,

    val longDescription: String? = null,

    val rewardCouponTemplateKey: String? = null,

    val rewardPunchCount: Int? = null,

    val startDate: String? = null,

    val stepsDone: Int? = null,

    val successMessage: String? = null,

    val totalSteps: Int? = null,

    val hasRewardCoupon: Boolean? = null
)
