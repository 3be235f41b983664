/*
 * Declares Retrofit GET calls for a country's jumbotron page and banners, keyed by request date
 * and member number. Each returns an RxJava Single that emits one parsed body, shaped by the
 * nested data classes.
 */
package welvenex.api.beproud

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FriendsAndFunAPI {


    @GET("api/FriendsAndFun/v1/{countryCode}/jumbotron")
    fun getJumbotron(
        @Path("countryCode") countryCode: String,
        @Query("requestDate") requestDate: String,
        @Query("myWelveNexNumber") welveNexNumber: String
    ): Single<CampaignResponse>

    /**
     * Kotlin callers that omit countryCode or bannerType get "se" and "marketingcarousel" put into
     * the path. The query parameters come in a different order than in getJumbotron, so pass
     * arguments by name.
     */
    @GET("api/FriendsAndFun/v1/{countryCode}/banner/{bannerType}")
    fun getBanners(
        @Path("countryCode") countryCode: String = "se",
        @Path("bannerType") bannerType: String = "marketingcarousel",
        @Query("myWelveNexNumber") myWelveNexNumber: String,
        @Query("requestDate") requestDate: String
    ): Single<BannersResponse>

    data class CampaignResponse(
        val pageContent: List<Content>
    )

    data class Content(
            val imageUrl: String,
            val headingText: String,
            val subHeadingText: String,
            val descriptionText: String,
            val longDescriptionText: String,
            val redirectUrl: String,
    )

    data class BannersResponse(
        val banners: List<Banner>
    )

    /**
     * Every field is nullable, so a missing template, text, image or link arrives as null and must
     * be checked before use.
     */
    data class Banner(
        val template: String?,
        val title: String?,
        val titleColor: String?,
        val text: String?,
        val textColor: String?,
        val image: Image?,
        val link: Link?
    )

    data class Image(
        val small: String?,
        val large: String?
    )

    data class Link(
        val url: String?,
        val text: String?,
        val textColor: String?,
        val openInApp: Boolean?
    )

}
