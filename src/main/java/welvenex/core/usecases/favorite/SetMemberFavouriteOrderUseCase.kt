/*
 * Saves a member's favourite order. The shop number and configurations given at construction are
 * put into a CreateMemberFavouriteOrderRequest and sent through the Koin-injected API, and
 * createSingle emits the response body.
 */
package welvenex.core.usecases.favorite

import welvenex.api.doeapi.MemberFavouriteOrderAPI
import welvenex.api.doeapi.models.CreateMemberFavouriteOrderRequest
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.fromModel

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SetMemberFavouriteOrderUseCase(
        val memberNumber: String,
        val shopNumber: String,
        val configurations: List<ArticleConfigurationModel>
) : SingleUseCase<ResponseBody>(), KoinComponent {

	private val api: MemberFavouriteOrderAPI by inject()

	override fun createSingle(): Single<ResponseBody> {
		// The member number goes out as welveNexNumber, and fromModel converts each configuration
		// in list order.
		return api.putSetMemberFavouriteOrder(
				welveNexNumber = memberNumber,
				createMemberFavouriteOrderRequest = CreateMemberFavouriteOrderRequest(
						shopNumber = shopNumber,
						configurations = configurations.map { it.fromModel() }
				)
		)
	}

}
