/*
 * Passes each throwable it receives to the view model's logError.
 */
package welvenex.feature.preorder

internal class PreOrderViewModelUpdateShopInOrderLogError(
    private val viewModel: PreOrderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        viewModel.logError(e)
    }
}
