package welvenex.api.doeapi.models

/**
 * The two totals are separate nullable fields, so an absent total stays null instead of being
 * computed from memberChallenges.
 */
data class GetMemberChallengesResponse (
        val memberChallenges: List<MemberChallenge>? = null,
        /** The total number of Challenges earned */
        val totalChallengesCompleted: Int? = null,
        /** The total number of stamps earned from Challenges */
        val totalStampsEarnedFromChallenges: Int? = null
)
