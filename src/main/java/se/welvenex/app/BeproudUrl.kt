/*
 * Koin definition that picks the Beproud base URL: a non-prod API host keeps its host and gets its
 * path replaced with /beproud/, while the prod host maps to a fixed URL.
 */
package se.welvenex.app

import com.welvenex.common.util.Constants

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BeproudUrl : Function2<Scope, ParametersHolder, HttpUrl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        // Prod serves Beproud from a separate host
        if (scope.get<HttpUrl>(Qualifiers.API_HOST).toString() != Constants.Backends.PROD.url) {
            scope.get<HttpUrl>(Qualifiers.API_HOST).newBuilder()
                .encodedPath("/beproud/")
                .build()
        } else {
            "https://cdn.example/beproud/".toHttpUrlOrNull()!!
        }
}
