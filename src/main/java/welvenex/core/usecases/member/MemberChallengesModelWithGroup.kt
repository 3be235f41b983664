/*
 * Bundles a challenges response with its grouped entries and the member's active and completed
 * challenge lists into one value.
 */
package welvenex.core.usecases.member

data class MemberChallengesModelWithGroup (
    val getMemberChallengesModel: GetMemberChallengesModel,
    val getMemberChallengesModelWithGroup: List<GetMemberChallengesModelWithGroup>,
    val activeChallenges: List<MemberChallengeModel>,
    val completedChallenges: List<MemberChallengeModel>
)
