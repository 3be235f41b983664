/*
 * Reports whether the state marks the user as being at checkout.
 */
package welvenex.feature.preorder.domain

internal object IsAtCheckoutSelector : (PreOrderState) -> Boolean {

    override fun invoke(state: PreOrderState): Boolean {
        return state.isAtCheckout
    }
}
