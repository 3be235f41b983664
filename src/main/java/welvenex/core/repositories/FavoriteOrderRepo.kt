/*
 * Holds the member's one-click favourite order in a BehaviorSubject that starts at loading, so
 * each new subscriber to oneClickOrderObservable gets the latest state at once. getFavoriteOrder
 * and fetchFavoriteOrder both load the order and push results into that subject. setFavoriteOrder
 * and deleteFavouriteOrder only call the server and leave the subject alone. resetValue returns it
 * to loading.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.ifBetter
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.favorite.DeleteMemberFavouriteOrderUseCase
import welvenex.core.usecases.favorite.GetMemberFavouriteOrderUseCase
import welvenex.core.usecases.favorite.OneClickOrderModel
import welvenex.core.usecases.favorite.SetMemberFavouriteOrderUseCase
import welvenex.core.usecases.preorder.models.OrderModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import okhttp3.ResponseBody

class FavoriteOrderRepo(private val memberRepo: MemberRepo,
                        val prefs: EhPrefs) {

    private val oneClickOrderSubject = BehaviorSubject.createDefault<LceResource<OneClickOrderModel>>(LceResource.loading())
    val oneClickOrderObservable: Observable<LceResource<OneClickOrderModel>> = oneClickOrderSubject

    fun setFavoriteOrder(orderModel: OrderModel): Observable<LceResource<ResponseBody>>{
        val observable = memberRepo.getMyWelveNexNumberSingle().flatMap {
            // A null shopNumber throws here, while missing configurations are sent as an empty
            // list.
            SetMemberFavouriteOrderUseCase(it, orderModel.shopNumber!!, orderModel.configurations ?: listOf()).single()
        }
        return observable.toStandardLceResource()
    }

    /**
     * Nothing runs until the caller subscribes, and each emission is merged into the held value
     * through ifBetter rather than replacing it.
     */
    fun getFavoriteOrder() = memberRepo.getMyWelveNexNumberSingle().flatMap {
        GetMemberFavouriteOrderUseCase(it).single()
    }.toStandardLceResource()
            .doOnNext {
                // The value is non-null because the subject is created with a default and only
                // ever receives onNext.
                oneClickOrderSubject.onNext(oneClickOrderSubject.value!!.ifBetter(it))
            }

    /**
     * Subscribes by itself and replaces the held value outright, with errors stored as an error
     * resource. It takes the member number from prefs instead of memberRepo.
     */
    fun fetchFavoriteOrder(){
        val obs = GetMemberFavouriteOrderUseCase(prefs.memberNumberOrLogout)
                .single()
                .toStandardLceResource()
        obs.subscribe({
                    oneClickOrderSubject.onNext(it)
                },
                {
                    oneClickOrderSubject.onNext(LceResource.error(it))
                })
                .ignoreDisposable()
    }

    /**
     * Completes once the delete single succeeds and discards its value.
     */
    fun deleteFavouriteOrder(myWelveNexNumber: String): Completable =
         Completable.fromSingle(DeleteMemberFavouriteOrderUseCase(myWelveNexNumber).single())

    fun resetValue(){
        oneClickOrderSubject.onNext(LceResource.loading())
    }
}
