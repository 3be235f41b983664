/*
 * Fetches one piece of HTML content, picked by content key, country code and language code, which
 * go into the URL path in that order.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.HtmlContent

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface StampCardInformationAPI {

    @GET("api/Content/v1/html/{contentKey}/{countryCode}/{languageCode}")
    fun getStampCardInformation(
            @Path("contentKey") contentKey: String,
            @Path("countryCode") countryCode: String,
            @Path("languageCode") languageCode: String): Single<HtmlContent>
}
