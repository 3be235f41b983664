/*
 * Fetches the coupons a member can exchange in one country and turns each response row into a
 * FikaHouseExchangableCoupons value, wrapped in a Single. The base SingleUseCase gets that Single
 * from createSingle. memberApi is injected lazily through Koin, so it is first resolved when
 * createSingle runs.
 */
package welvenex.core.usecases.shop

import welvenex.api.beproud.MemberAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

/**
 * Both constructor values are stored as they are and passed to getCouponShops on every
 * createSingle call.
 */
class GetCouponShopProductsUseCase (private var countryCode: String, private var myWelveNexNumber: String): SingleUseCase<List<FikaHouseExchangableCoupons>>() {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<List<FikaHouseExchangableCoupons>> {
        // A null row list gives an empty list. In each row, a missing text field becomes "" and a
        // missing number becomes 0, so a row with no priceInPunches reads as costing 0 punches.
        return memberApi.getCouponShops(countryCode, myWelveNexNumber).map { response ->
            response.fikaHouseExchangableCouponReadRowsResponse?.map { fikaHouseExchangableCouponReadRow ->
                FikaHouseExchangableCoupons(
                    couponTemplateKey = fikaHouseExchangableCouponReadRow.couponTemplateKey ?: "",
                    couponTemplateName = fikaHouseExchangableCouponReadRow.couponTemplateName ?: "",
                    fikaHouseCountryCode = fikaHouseExchangableCouponReadRow.fikaHouseCountryCode ?: "",
                    exchangableFrom = fikaHouseExchangableCouponReadRow.exchangableFrom ?: "",
                    exchangableTo = fikaHouseExchangableCouponReadRow.exchangableTo ?: "",
                    priceInPunches = fikaHouseExchangableCouponReadRow.priceInPunches ?: 0,
                    imageUrl = fikaHouseExchangableCouponReadRow.imageUrl ?: "",
                    imageListUrl = fikaHouseExchangableCouponReadRow.imageListUrl ?: "",
                    couponDaysOfValidity = fikaHouseExchangableCouponReadRow.couponDaysOfValidity ?: 0,
                    headingText = fikaHouseExchangableCouponReadRow.headingText ?: "",
                    subHeadingText = fikaHouseExchangableCouponReadRow.subHeadingText ?: "",
                    descriptionText = fikaHouseExchangableCouponReadRow.descriptionText ?: "",
                    longDescriptionText = fikaHouseExchangableCouponReadRow.longDescriptionText ?: ""
                )
            } ?: emptyList()
        }
    }

}
