/*
 * Registers the preorder view models with Koin. Each one is built on request, and its constructor
 * dependencies are resolved from the container by get().
 */
package welvenex.feature.preorder

import welvenex.feature.preorder.couponshop.CouponShopViewModel
import welvenex.feature.preorder.selectshop.SelectShopViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val preorderModules = module {
    viewModel { CouponShopViewModel(get()) }
    // androidContext() only works if Koin was started with an Android context.
    viewModel { SelectShopViewModel(get(), get(), androidContext()) }
    // The parameters are destructured by position, so callers must supply them in exactly this
    // order.
    viewModel { (shopId: Int, marketCountryCode: String, fromFavorite: Boolean, shopOpeningHours: String) ->
        PreOrderViewModel(
            shopId,
            marketCountryCode,
            fromFavorite,
            shopOpeningHours,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        UpsellAmountViewModel()
    }
}
