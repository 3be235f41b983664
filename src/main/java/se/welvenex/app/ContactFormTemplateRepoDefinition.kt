/*
 * Koin definition creating a ContactFormTemplateRepo; it passes the Android context first and a
 * scope-resolved dependency second, matched to the constructor's parameter type.
 */
package se.welvenex.app

import welvenex.core.repositories.ContactFormTemplateRepo
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactFormTemplateRepoDefinition : Function2<Scope, ParametersHolder, ContactFormTemplateRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContactFormTemplateRepo =
        ContactFormTemplateRepo(
            scope.androidContext(),
            scope.get()
        )
}
