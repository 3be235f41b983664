/*
 * Stateless reducer that resets navAction to NONE, dispatched for ClearNav.
 */
package welvenex.feature.preorder.domain

internal object NoNavReducer :
    Function1<PreOrderState, PreOrderState> {
    override fun invoke(state: PreOrderState) = state.copy(
        navAction = NavigateAction.NONE
    )
}
