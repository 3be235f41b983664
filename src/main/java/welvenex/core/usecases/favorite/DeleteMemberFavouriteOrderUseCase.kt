/*
 * Deletes the saved favourite order for one member number as a SingleUseCase. The API is injected
 * through Koin, and createSingle returns the call's raw response body.
 */
package welvenex.core.usecases.favorite

import welvenex.api.doeapi.MemberFavouriteOrderAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import okhttp3.ResponseBody

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteMemberFavouriteOrderUseCase(val memberNumber: String) :
	SingleUseCase<ResponseBody>(), KoinComponent {

	private val api: MemberFavouriteOrderAPI by inject()

	override fun createSingle(): Single<ResponseBody> {
		return api.deleteMemberFavouriteOrder(memberNumber)
	}

}
