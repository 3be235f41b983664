/*
 * Fetches campaigns for one member, country code and request date as a single RxJava result. The
 * jumbotron response's page content entries are each mapped into a CampaignModel.
 */
package welvenex.core.usecases

import welvenex.api.beproud.FriendsAndFunAPI
import io.reactivex.Single
import org.koin.core.component.inject

class GetCampaignsUseCase(
    private var member: String,
    private var countryCode: String,
    private var requestDate: String
) : SingleUseCase<List<CampaignModel>>() {

    private val friendsFunApi: FriendsAndFunAPI by inject()

    /**
     * Argument order differs from the constructor: the API takes country code and date before
     * member.
     */
    override fun createSingle(): Single<List<CampaignModel>> =
        friendsFunApi.getJumbotron(countryCode, requestDate, member)
            .map { response -> response.pageContent.map { it.toModel() } }
}
