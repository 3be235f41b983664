/*
 * Koin definition that builds the Beproud API URL by taking the API host and replacing its whole
 * path with /beproud/.
 */
package se.welvenex.app

import okhttp3.HttpUrl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BeproudApiUrl : Function2<Scope, ParametersHolder, HttpUrl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HttpUrl {
        return scope.get<HttpUrl>(Qualifiers.API_HOST).newBuilder()
            .encodedPath("/beproud/")
            .build()
    }
}
