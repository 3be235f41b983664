/*
 * Fetches one member's feature-enabled list through the Koin-injected MemberAPI and returns it as
 * a Single of core models.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.model.MemberFeatureListModel
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetMemberFeatureListUseCase(private var member: String) :
    SingleUseCase<List<MemberFeatureListModel>>(), KoinComponent {
    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<List<MemberFeatureListModel>> {
        // The whole response is converted by its own toModel into the model list, and member is
        // read when createSingle runs.
        return memberApi.getFeatureEnabledList(member).map { it.toModel() }
    }
}
