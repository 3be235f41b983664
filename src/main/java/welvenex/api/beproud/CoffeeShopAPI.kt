/*
 * Declares a Retrofit service for coffee shop endpoints and the data classes that model their
 * bodies. The list call returns ListCoffeeShopsResponse_V3, and the single-shop call returns
 * CoffeeShopReadRow_V3 nested in CoffeeShopDetailedWrapper. Each call returns an RxJava Single,
 * which emits one parsed response or an error.
 */
package welvenex.api.beproud

import welvenex.api.beproud.models.CoffeeShopReadRow_V3
import welvenex.api.beproud.models.ListCoffeeShopsResponse_V3

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoffeeShopAPI {

    /**
     * Every parameter defaults to null, and Retrofit leaves out a query parameter whose value is
     * null. With no arguments the bare path is requested; latitude 52.1 and count 5 give
     * api/CoffeeShop/v3?Latitude=52.1&Count=5.
     */
    @GET("api/CoffeeShop/v3")
    fun apiCoffeeShopV3Get(
        @Query("Latitude") latitude: Double? = null,
        @Query("Longitude") longitude: Double? = null,
        @Query("Count") count: Int? = null
    ) : Single<ListCoffeeShopsResponse_V3>

    data class ShopResponse(
            val coffeeShops: List<CoffeeShop>
    )

    data class CoffeeShop(
            val coffeeShopId: Int?,
            val coffeeShopName: String?,
            val address1: String?,
            val address2: String?,
            val postalCode: String?,
            val city: String?,
            val country: String?,
            val phoneNumber: String?,
            val latitude: Double?,
            val longitude: Double?,
            val preorderOnline: Boolean?,
            val openFrom: String?,
            val openTo: String?
    )

    /**
     * The detail endpoint's body holds the shop under a coffeeShop field, so callers read it from
     * this holder.
     */
    data class CoffeeShopDetailedWrapper(
            val coffeeShop: CoffeeShopReadRow_V3
    )

    /**
     * The id is put into the path, so 17 requests api/CoffeeShop/v3/17. Despite the plural name,
     * it yields one wrapped shop.
     */
    @GET("api/CoffeeShop/v3/{coffeeShopId}")
    fun getCoffeeShops(
            @Path("coffeeShopId") coffeeShopId: Int
    ): Single<CoffeeShopDetailedWrapper>

    data class CoffeeShopDetailed(
            val coffeeShopId: Int?,
            val coffeeShopName: String?,
            val address1: String?,
            val address2: String?,
            val postalCode: String?,
            val city: String?,
            val country: String?,
            val phoneNumber: String?,
            val latitude: Double?,
            val longitude: Double?,
            val wifi: Boolean?,
            val childFriendly: Boolean?,
            val handicapFriendly: Boolean?,
            val expressCheckout: Boolean?,
            val limitedInventory: Boolean?,
            val takeAwayOnly: Boolean?,
            val imageUrl: String?,
            val openingHours: List<OpeningHours>?,
            val irregularOpeningHours: List<IrregularOpeningHours>?,
            val preorderOnline: Boolean?
    )

    /**
     * Times stay as raw strings and are not parsed here.
     */
    data class OpeningHours(
            val weekDay: String?,
            val openFrom: String?,
            val openTo: String?
    )

    /**
     * Same shape as OpeningHours, but keyed by irregularDay and with an added irregularReason
     * string.
     */
    data class IrregularOpeningHours(
            val irregularDay: String?,
            val openFrom: String?,
            val openTo: String?,
            val irregularReason: String?
    )

}
