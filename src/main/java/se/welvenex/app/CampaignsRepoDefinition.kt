/*
 * Koin definition that creates a CampaignsRepo from one scope-resolved dependency and the Android
 * context, which must be registered with Koin first.
 */
package se.welvenex.app

import welvenex.core.repositories.CampaignsRepo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CampaignsRepoDefinition : Function2<Scope, ParametersHolder, CampaignsRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CampaignsRepo =
        CampaignsRepo(
            scope.get(),
            scope.androidContext()
        )
}
