/*
 * Pairs a group header name with the challenges filed under it.
 */
package welvenex.core.usecases.member

data class GetMemberChallengesModelWithGroup(
    val header: String,
    val memberChallenges: List<MemberChallengeModel>
)
