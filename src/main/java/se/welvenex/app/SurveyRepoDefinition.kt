/*
 * Koin definition that builds a SurveyRepo and ignores both the scope and the parameters.
 */
package se.welvenex.app

import welvenex.feature.survey.SurveyRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SurveyRepoDefinition : (Scope, ParametersHolder) -> SurveyRepo {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SurveyRepo {
        return SurveyRepo()
    }
}
