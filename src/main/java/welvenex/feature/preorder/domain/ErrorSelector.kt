/*
 * Exposes the error stored in PreOrderState as an Optional<Throwable>, converted with the core
 * toOptional helper.
 */
package welvenex.feature.preorder.domain

import welvenex.core.utils.Optional
import welvenex.core.utils.toOptional

internal object ErrorSelector : (PreOrderState) -> Optional<Throwable> {

    override fun invoke(state: PreOrderState): Optional<Throwable> {
        return state.error.toOptional()
    }
}
