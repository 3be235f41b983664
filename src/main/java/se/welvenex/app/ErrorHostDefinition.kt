/*
 * Creates an ErrorHost around the BaseErrorMapper found in the scope; the parameters are ignored,
 * and a missing mapper makes resolution fail.
 */
package se.welvenex.app

import com.welvenex.common.error.ErrorHost
import welvenex.core.error.BaseErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ErrorHostDefinition : Function2<Scope, ParametersHolder, ErrorHost> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ErrorHost =
            ErrorHost(scope.get<BaseErrorMapper>())
}
