/*
 * Keeps the coupon shop's list state in a BehaviorSubject that starts at loading, so any
 * subscriber gets the current state at once. loadShop fetches the products and pushes either
 * success or error into the subject. Its subscription is disposed together with the view model.
 */
package welvenex.feature.preorder.couponshop

import com.uber.autodispose.AutoDispose
import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.livedata.LceResource
import welvenex.core.repositories.CouponShopRepo
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class CouponShopViewModel(
  private val couponShopRepo: CouponShopRepo
) : AutoDisposeViewModel() {
  private val shopListSubject: BehaviorSubject<LceResource<List<FikaHouseExchangableCoupons>>> = BehaviorSubject.createDefault(
      LceResource.loading())

  val shopListObservable: Observable<LceResource<List<FikaHouseExchangableCoupons>>> = shopListSubject

  /**
   * Each call starts a new request, and whichever request finishes last sets the state.
   */
  fun loadShop() {
    couponShopRepo.getFikaShopProducts()
        .`as`(AutoDispose.autoDisposable(this))
        .subscribe({ shopListSubject.onNext(LceResource.success(it)) }, { logError(it) })
  }

  private fun logError(err: Throwable) {
    Timber.tag(TAG).w(err, err.localizedMessage)
    // An error is pushed as state instead of being rethrown, so the subject stays open and a later
    // loadShop can still emit success.
    shopListSubject.onNext(LceResource.error(err))
  }

  companion object {
    const val TAG = "CouponShopViewModel"
  }
}
