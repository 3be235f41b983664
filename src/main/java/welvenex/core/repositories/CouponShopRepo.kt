/*
 * Builds a one-shot request for the coupon shop products, using the member's stored country and
 * member number.
 */
package welvenex.core.repositories

import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons
import welvenex.core.usecases.shop.GetCouponShopProductsUseCase
import io.reactivex.Single

@Suppress("unused")
class CouponShopRepo(val prefs: EhPrefs) {
    fun getFikaShopProducts(): Single<List<FikaHouseExchangableCoupons>> {
        return GetCouponShopProductsUseCase(
            countryCode = this.prefs.MEMBERCOUNTRY ?: "",
            myWelveNexNumber = this.prefs.memberNumberOrLogout
        )
            .single()
    }
}
