/*
 * Retrofit declarations for FAQ data: the full menu list, and the articles of one menu section
 * chosen by its id in the path.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.FaqMenu
import welvenex.api.beproud.models.FaqMenuSectionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface FaqAPI {
    @GET("api/Faq/menu/v1")
    fun getFaqMenu(
        @Query("languageCode") requestDate: String
    ): Single<List<FaqMenu>>

    @GET("api/Faq/v1/menu/section/{sectionId}/articles")
    fun getFaqSectionMenuDetails(
        @Path("sectionId") sectionId: String,
        @Query("languageCode") requestDate: String
    ): Single<FaqMenuSectionResponse>
}
