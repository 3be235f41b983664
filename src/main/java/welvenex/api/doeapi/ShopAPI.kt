/*
 * Retrofit interface for shop data: it lists shops near a position or recently used by a member,
 * and, for each shop number, gives pickup options, status, menu, inventory and upsell
 * configuration. Shop numbers are typed Int in most calls but String in getPickupOptions. Each
 * call emits once through an RxJava Single.
 */
package welvenex.api.doeapi

import welvenex.api.doeapi.models.GetMenuResponse
import welvenex.api.doeapi.models.GetMenuResult
import welvenex.api.doeapi.models.GetPickupOptionsResponse
import welvenex.api.doeapi.models.GetShopStatusResponse
import welvenex.api.doeapi.models.ListShopResponse2
import welvenex.api.doeapi.models.UpsellConfigurationRequest
import welvenex.api.doeapi.models.UpsellConfigurationResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopAPI {
    /**
     * Retrofit leaves out any query parameter whose value is null, so a call with no arguments
     * sends none of Latitude, Longitude or Count.
     */
    @GET("api/Shop/v2")
    fun listShop(
        @Query(value = "Latitude") latitude: Double? = null, @Query(
            value = "Longitude"
        ) longitude: Double? = null, @Query(value = "Count") count: Int? = null
    ): Single<ListShopResponse2>

    @GET("api/Shop/Latest/v2/{myWelveNexNumber}")
    fun listMyLatestShops(@Path("myWelveNexNumber") welveNexNumber: String): Single<ListShopResponse2>

    @GET("api/Shop/v1/{shopNumber}/PickupOptions")
    fun getPickupOptions(
        @Path("shopNumber") shopNumber: String, @Query("orderType") orderType: String? = null
    ): Single<GetPickupOptionsResponse>

    @GET("api/Shop/v1/{shopNumber}/status")
    fun getShopStatus(@Path("shopNumber") shopNumber: Int): Single<GetShopStatusResponse>

    @GET("api/Shop/v3/{shopNumber}/menu/{myWelveNexNumber}")
    fun getMenu(
        @Path("shopNumber") shopNumber: Int,
        @Path("myWelveNexNumber") welveNexNumber: String?,
        @Query(
            value = "MenuTime"
        ) menuTime: String?
    ): Single<GetMenuResponse>

    /**
     * A null articles value leaves the articles query out of the URL.
     */
    @GET("api/Shop/v1/{shopNumber}/inventory")
    fun getShopInventory(@Path("shopNumber") shopNumber: Int, @Query("articles") articles: String? = null): Single<GetMenuResult>

    /**
     * Uses POST so the upsell request travels in the body, while the shop and member numbers go in
     * the path.
     */
    @POST("api/Shop/v3/{shopNumber}/upsell/{myWelveNexNumber}")
    fun getUpsellConfiguration(@Path("shopNumber") shopNumber: Int, @Path("myWelveNexNumber")welveNexNumber: String?, @Body request: UpsellConfigurationRequest?): Single<UpsellConfigurationResponse>
}
