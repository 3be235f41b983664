/*
 * Holds a member's mapped challenges with completed-challenge and stamp totals.
 */
package welvenex.core.usecases.member

data class GetMemberChallengesModel(
    val memberChallenges: List<MemberChallengeModel>,
    val totalChallengesCompleted: Int,
    val totalStampsEarnedFromChallenges: Int
)
