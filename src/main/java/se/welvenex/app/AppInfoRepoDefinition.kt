/*
 * Koin definition that builds an AppInfoRepo from the Android Application bound to Koin plus one
 * dependency resolved from the scope by type.
 */
package se.welvenex.app

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.repositories.AppInfoRepo

object AppInfoRepoDefinition : Function2<Scope, ParametersHolder, AppInfoRepo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppInfoRepo =
        AppInfoRepo(
            scope.androidApplication(),
            scope.get()
        )
}
