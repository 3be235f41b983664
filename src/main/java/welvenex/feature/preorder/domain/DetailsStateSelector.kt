/*
 * Returns the product details state held in PreOrderState unchanged.
 */
package welvenex.feature.preorder.domain

internal object DetailsStateSelector : (PreOrderState) -> ProductDetailsState {

    override fun invoke(state: PreOrderState) = state.detailsState
}
