/*
 * Koin definition, visible only within this module, that returns a new UpsellRepoImpl without
 * resolving any dependencies.
 */
package se.welvenex.app

import welvenex.feature.preorder.upsell.UpsellRepoImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpsellRepoImplDefinition : Function2<Scope, ParametersHolder, UpsellRepoImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpsellRepoImpl =
        UpsellRepoImpl()
}
