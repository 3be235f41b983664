/*
 * Koin definition that builds a CouponShopRepo, resolving its single constructor dependency from
 * the scope by the expected type.
 */
package se.welvenex.app

import welvenex.core.repositories.CouponShopRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponShopRepoDefinition : Function2<Scope, ParametersHolder, CouponShopRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CouponShopRepo =
        CouponShopRepo(
            scope.get()
        )
}
