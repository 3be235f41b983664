/*
 * Koin definition that builds the terms and conditions address by adding the path segments
 * api/TermsAndConditions/v1/latest to the BEPROUD-qualified URL, returned as a string.
 */
package se.welvenex.app

import okhttp3.HttpUrl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermsAndConditionsUrl : Function2<Scope, ParametersHolder, String> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<HttpUrl>(welvenex.core.apis.Qualifiers.BEPROUD)
            .newBuilder()
            .addPathSegments("api/TermsAndConditions/v1/latest")
            .build()
            .toString()
}
