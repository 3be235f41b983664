/*
 * Creates an RxLocation from the Application itself, using androidApplication(), which needs Koin
 * started with an Application context.
 */
package se.welvenex.app

import com.patloew.rxlocation.RxLocation
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RxLocationDefinition : Function2<Scope, ParametersHolder, RxLocation> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RxLocation =
            RxLocation(scope.androidApplication())
}
