package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads the challenges for one member and passes the mapped model through getChallengesByGroup.
 */
class GetMemberChallengesUseCase(
    private var member: String
) : SingleUseCase<MemberChallengesModelWithGroup>(), KoinComponent {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<MemberChallengesModelWithGroup> {
        // Grouping happens inside map, so any exception it throws reaches the subscriber as an
        // error.
        return memberApi.getChallenges(member).map {
            getChallengesByGroup(
                it.toModel()
            )
        }
    }
}
