/*
 * Wraps shop-related use cases as RxJava Singles and keeps a little shared state between them.
 * Fetching the pre-order shop list fills an in-memory cache keyed by shop id, and getShop reads
 * from that cache before refetching the whole list. getPickupTimeSpan is pure arithmetic on a
 * shop's opening hours and the given time. getShopDetails pushes loading, content and error states
 * into a BehaviorSubject that starts at loading and is exposed read-only as shopListObservable.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.GetCoffeeShopDetailsUseCase
import welvenex.core.usecases.menu.GetPreOrderMenuUseCase
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.GetCoffeeShopsUseCase
import welvenex.core.usecases.shop.GetMyLatestShopsUseCase
import welvenex.core.usecases.shop.GetPickupOptionsUseCase
import welvenex.core.usecases.shop.GetPreOrderCoffeeShopsUseCase
import welvenex.core.usecases.shop.GetShopStatusUseCase
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.utils.isCorrectlyFormatted
import welvenex.core.utils.StringNotCorrectlyFormattedException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class ShopsRepo {

    /**
     * Filled only after a successful getPreOrderCoffeeShops; a shop with an id already present
     * overwrites the earlier entry.
     */
    private val shopCache = hashMapOf<Int, Shop>()
    private val shopListSubject = BehaviorSubject.createDefault<LceResource<PreorderShopModel>>(LceResource.loading())

    val shopListObservable: Observable<LceResource<PreorderShopModel>> = shopListSubject

    private fun cacheShops(shops: List<Shop>) {
        shops.forEach {
            shopCache[it.id] = it
        }
    }

    fun getPreOrderCoffeeShops() =
        GetPreOrderCoffeeShopsUseCase().single()
            .doAfterSuccess {
                cacheShops(it)
            }

    /**
     * A cache miss refetches the full list, which also fills the cache for later calls, and errors
     * if the id is still absent.
     */
    fun getShop(shopId: Int): Single<Shop> {
        return shopCache[shopId]?.let {
            Single.just(it)
        } ?: getSingleShop(shopId)
    }

    fun getShopStatus(shopId: Int) = GetShopStatusUseCase(shopId).single()

    fun getDetailedShopInformation(id: Int) = GetCoffeeShopDetailsUseCase(id).single()

    @Throws(StringNotCorrectlyFormattedException::class)
    fun getPickupTimeSpan(
        shop: PreorderShopModel,
        now: LocalTime
    ): Pair<LocalTime, LocalTime>? {

        // Both strings must pass isCorrectlyFormatted before parsing, otherwise require throws
        // IllegalArgumentException.
        require(shop.openFrom.isCorrectlyFormatted())
        require(shop.openTo.isCorrectlyFormatted())
        var open = LocalTime.parse(shop.openFrom)
        val close = LocalTime.parse(shop.openTo)

        // plus 5 mins
        if (now.plusMinutes(5).isAfter(open)) {
            open = now.plusMinutes(5)
        }

        // minus 15 mins
        val pickupEnd = close.minusMinutes(15)

        // Pickup must end fifteen minutes before closing; with closing 10:00 the end is 09:45, so
        // a start of 09:50 yields null, while equal times give a one-minute-wide pair.
        return if (open.isAfter(pickupEnd)) {
            null
        } else {
            Pair(
                open.truncatedTo(ChronoUnit.MINUTES),
                pickupEnd.truncatedTo(ChronoUnit.MINUTES)
            )
        }
    }

    private fun getSingleShop(shopId: Int): Single<Shop> = getPreOrderCoffeeShops().map { list ->
        list.firstOrNull { it.id == shopId }
            ?: throw IllegalStateException("Can't find shop for id $shopId")
    }

    fun getShops() = GetCoffeeShopsUseCase().single()

    /**
     * The shop's menu for the member, with an empty menu time.
     */
    fun getMenu(shopId: Int, memberNumber: String) = GetPreOrderMenuUseCase(memberNumber, shopId, "").single()

    fun getPickupOptions(shopNumber: Int, orderType: OrderType?): Single<List<PickupOptionModel>> =
        GetPickupOptionsUseCase(shopNumber.toString(), orderType?.name).single()

    fun myLatestShops() = GetMyLatestShopsUseCase().single()

    fun getSinglePreOrderShop(shopId: Int): Single<PreorderShopModel> =
        myLatestShops().map {
            it.firstOrNull { it.id == shopId }
                ?: throw IllegalStateException("Can't find shop for id $shopId")
        }

    fun getShopDetails(shopId: Int) {
        getSinglePreOrderShop(shopId).toStandardLceResource()
            .subscribe({
                // Once content has been emitted, later loading or error states from the stream do
                // not replace it; only new content does.
                if (shopListSubject.value !is LceResource.Content || it is LceResource.Content) {
                    shopListSubject.onNext(it)
                }
            }, {
                // Errors from the subscription itself are always emitted, even over existing
                // content.
                shopListSubject.onNext(LceResource.error(it))
            }).ignoreDisposable()
    }
}
