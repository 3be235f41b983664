/*
 * A function object used as an Rx flatMap step on order-state resources. It either continues into
 * the view model's menu load or wraps the resource unchanged, depending on the flag fixed at
 * construction.
 */
package welvenex.feature.preorder

import welvenex.core.livedata.LceResource
import welvenex.core.repositories.OrderModelWithTimeStamp
import io.reactivex.Single
import io.reactivex.SingleSource

internal class LoadMenuAfterUpdateFunction(
    private val loadMenuAfter: Boolean,
    private val viewModel: PreOrderViewModel
) : Function1<LceResource<OrderModelWithTimeStamp>, SingleSource<out LceResource<OrderModelWithTimeStamp>>> {
    override fun invoke(orderStateLce: LceResource<OrderModelWithTimeStamp>): SingleSource<out LceResource<OrderModelWithTimeStamp>> {
        // When loadMenuAfter is true the result goes through loadMenuSingle; otherwise the same
        // resource is passed on unchanged.
        return if (loadMenuAfter) {
            viewModel.loadMenuSingle(orderStateLce)
        } else {
            Single.just(orderStateLce)
        }
    }
}
