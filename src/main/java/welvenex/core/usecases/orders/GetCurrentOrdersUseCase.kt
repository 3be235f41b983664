/*
 * Fetches a member's current orders from the order API and converts the response into a
 * CurrentOrdersResponseModel.
 */
package welvenex.core.usecases.orders

import welvenex.api.doeapi.OrderAPI
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetCurrentOrdersUseCase(
    private var memberNumber: String
) : SingleUseCase<CurrentOrdersResponseModel>(), KoinComponent {
    /**
     * Koin resolves this lazily on first access, so an OrderAPI binding must exist before
     * createSingle runs.
     */
    private val doeAPI by inject<OrderAPI>()

    override fun createSingle(): Single<CurrentOrdersResponseModel> {
        return doeAPI.getCurrentOrders(memberNumber).map { it.toModel() }
    }
}
