/*
 * Passes every throwable it receives to the view model's logError.
 */
package welvenex.feature.preorder

internal class UpdateOrderOnServerErrorFunction(private val receiver: PreOrderViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.logError(throwable)
    }
}
