/*
 * Returns the default FirebaseRemoteConfig instance, which is tied to the default Firebase app, so
 * Firebase must already be initialised; no context or parameters are used.
 */
package se.welvenex.app

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseRemoteConfigDefinition
    : Function2<Scope, ParametersHolder, FirebaseRemoteConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRemoteConfig =
            FirebaseRemoteConfig.getInstance()
}
