/*
 * Koin definition that always returns the prod Pimcore base constant, ignoring stored preferences
 * and any parameters passed in.
 */
package se.welvenex.app

import com.welvenex.common.util.Constants

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PimCoreBase: Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): String =
        Constants.PimCoreBackends.PROD.base
}
