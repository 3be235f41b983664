/*
 * Fetches a member's favourite order and maps it to OneClickOrderModel. It passes retryOnFailure =
 * false to SingleUseCase, and memberNumber is a var, so it is read only when createSingle runs.
 */
package welvenex.core.usecases.favorite

import welvenex.api.doeapi.MemberFavouriteOrderAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetMemberFavouriteOrderUseCase(var memberNumber: String) :
	SingleUseCase<OneClickOrderModel>(retryOnFailure = false), KoinComponent {

	private val api: MemberFavouriteOrderAPI by inject()

	override fun createSingle(): Single<OneClickOrderModel> {
		return api.getMemberFavouriteOrder(memberNumber).map { it.toModel() }
	}

}
