/*
 * Creates a MarketingCampaignsRepo as a Koin definition, supplying the MemberRepo from the
 * resolving scope.
 */
package se.welvenex.app

import welvenex.core.repositories.MarketingCampaignsRepo
import welvenex.core.repositories.MemberRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MarketingCampaignsRepoDefinition : (Scope, ParametersHolder) -> MarketingCampaignsRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MarketingCampaignsRepo {
        // Each call builds a new instance, and a missing MemberRepo binding throws.
        return MarketingCampaignsRepo(scope.get<MemberRepo>())
    }
}
