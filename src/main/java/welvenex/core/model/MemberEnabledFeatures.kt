/*
 * Carries three Boolean feature switches as one immutable value.
 */
package welvenex.core.model

data class MemberEnabledFeatures(
    val isPuzzledEnabled: Boolean,
    val isChallengeEnabled: Boolean,
    val showFavoriteBannerEnabled: Boolean
)
