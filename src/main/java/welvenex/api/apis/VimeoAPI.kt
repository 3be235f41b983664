/*
 * Fetches a video's config by id through Retrofit; nested nullable types lead from request to
 * files to progressive entries and their url.
 */
package welvenex.api.apis

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface VimeoAPI {
    @GET("{id}/config")
    fun getVideoLink(
        @Path("id") id: String
    ): Single<VimeoResponse>


    data class VimeoResponse(val request: Request?)
    data class Request(val files: Files?)
    data class Files(val progressive: List<Progressive>?)
    data class Progressive(val url: String?)
}
