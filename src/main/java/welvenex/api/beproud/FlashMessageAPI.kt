/*
 * Retrofit declaration that fetches one flash message, optionally filtered by a country code query
 * parameter.
 */
package welvenex.api.beproud

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface FlashMessageAPI {
    /**
     * Callers may omit countryCode, but the default is still sent, as Retrofit leaves out only
     * null query values.
     */
    @GET("api/Application/v2/FlashMessage")
    fun getFlashMessage(
        @Query("countryCode") countryCode: String = ""
    ): Single<FlashMessage>

    data class FlashMessage(
        val message: String?,
        val countryCode: String?
    )
}
