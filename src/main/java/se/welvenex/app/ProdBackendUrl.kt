/*
 * Koin definition that always yields the prod backend URL constant as a string, whichever backend
 * is currently selected.
 */
package se.welvenex.app

import com.welvenex.common.util.Constants

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProdBackendUrl : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): String {
        return Constants.Backends.PROD.url
    }
}
