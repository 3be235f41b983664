/*
 * Koin definition that creates a SurveyResponseSelectorRepo through its no-argument constructor,
 * so nothing is resolved from the scope or parameters.
 */
package se.welvenex.app

import com.welvenex.profile.deleteaccount.SurveyResponseSelectorRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SurveyResponseSelectorRepoDefinition :
    Function2<Scope, ParametersHolder, SurveyResponseSelectorRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SurveyResponseSelectorRepo =
        SurveyResponseSelectorRepo()
}
