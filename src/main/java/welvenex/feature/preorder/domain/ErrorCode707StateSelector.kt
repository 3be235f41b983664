/*
 * Returns the errorCode707State held in PreOrderState without any transformation.
 */
package welvenex.feature.preorder.domain

internal object ErrorCode707StateSelector : (PreOrderState) -> ErrorCode707State {

    override fun invoke(state: PreOrderState) = state.errorCode707State
}
