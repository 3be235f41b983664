/*
 * Builds the preference store from the Android context, the build config and a backend String.
 */
package se.welvenex.app

import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.prefs.EhPrefsImpl

internal object EhPrefsDefinition : Function2<Scope, ParametersHolder, EhPrefs> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EhPrefs =
            EhPrefsImpl(
                    scope.androidContext(),
                    scope.get<EhBuildConfig>(),
                    scope.get<String>(qualifier = Defaults.DEFAULT_BACKEND)
            )
}
