/*
 * Koin definition that builds the DOE API URL from the API host, choosing the path by whether the
 * host's string form exactly equals the prod backend constant.
 */
package se.welvenex.app

import com.welvenex.common.util.Constants

import okhttp3.HttpUrl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DoeApiUrl : Function2<Scope, ParametersHolder, HttpUrl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        // Prod serves the DOE api from the host root, other backends below /beproud/
        if (scope.get<HttpUrl>(Qualifiers.API_HOST).toString() == Constants.Backends.PROD.url) {
            // The prod host gets /doeapi/ as its whole path.
            scope.get<HttpUrl>(Qualifiers.API_HOST).newBuilder()
                .encodedPath("/doeapi/")
                .build()
        } else {
            // Every non-prod host gets /beproud/doeapi/, replacing any path it already had.
            scope.get<HttpUrl>(Qualifiers.API_HOST).newBuilder()
                .encodedPath("/beproud/doeapi/")
                .build()
        }
}
