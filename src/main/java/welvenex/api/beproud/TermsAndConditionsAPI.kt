/*
 * Fetches the latest terms and conditions as one plain String, not a model.
 */
package welvenex.api.beproud

import io.reactivex.Single

import retrofit2.http.GET

interface TermsAndConditionsAPI {

    @GET("api/TermsAndConditions/v1/latest")
    fun getTermsAndConditions(): Single<String>
}
