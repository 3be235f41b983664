/*
 * Retrofit declaration that fetches HTML content chosen by a content key, country code and
 * language code, all as URL path segments.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.HtmlContent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface DeleteAccountMessagesAPI {
    @GET("api/Content/v1/html/{contentKey}/{countryCode}/{languageCode}")
    fun getDeleteAccountDisplayMessages(
        @Path("contentKey") contentKey: String,
        @Path("countryCode") countryCode: String,
        @Path("languageCode") languageCode: String
    ): Single<HtmlContent>
}
