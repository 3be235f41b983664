/*
 * Koin definition that supplies the language code from the string resource language_code, resolved
 * for the context's current locale when first requested.
 */
package welvenex.core.apis

import welvenex.core.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LanguageCodeDefinition : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): String {
        return scope.androidContext().getString(R.string.language_code)
    }
}
