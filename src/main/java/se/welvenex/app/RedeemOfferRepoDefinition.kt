/*
 * Koin definition that returns a fresh RedeemOfferRepo from its no-argument constructor, without
 * touching the scope.
 */
package se.welvenex.app

import welvenex.core.repositories.RedeemOfferRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RedeemOfferRepoDefinition : Function2<Scope, ParametersHolder, RedeemOfferRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RedeemOfferRepo =
        RedeemOfferRepo()
}
