/*
 * Declares a Retrofit call that loads a list of views, each with its widgets, from a file path
 * relative to the base URL.
 */
package welvenex.api.apis

import io.reactivex.Single
import kotlin.ranges.random
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ViewsAPI {
    @GET("{fileName}")
    fun getViews(
        @Path("fileName") fileName: String = "views.json",
        @Query("random") random: Int = (0..99_999_999).random()
    ): Single<ViewsResponse>


    data class ViewsResponse(val views: List<View>)
    data class View(
        val key: String,
        val title: String,
        val icon: String,
        val showAsFab: Boolean,
        val isTabBarItem: Boolean,
        val widgets: List<Widget>
    )
    data class Widget(
        val type: String,
        val identifier: String?,
        val data: String = "",
        val backgroundColor: String?
    )
}
