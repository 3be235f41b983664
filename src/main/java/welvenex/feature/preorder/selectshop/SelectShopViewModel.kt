package welvenex.feature.preorder.selectshop

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.patloew.rxlocation.RxLocation
import io.reactivex.rxkotlin.Observables
import welvenex.core.livedata.toLiveData
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.location.lastLocationIfPermitted
import welvenex.core.repositories.ShopsRepo

/**
 * The shops the order tab lists: the member's latest shops, all pre-order shops and, once known,
 * the device location to sort them by.
 */
class SelectShopViewModel(
    shopsRepo: ShopsRepo,
    rxLocation: RxLocation,
    context: Context
) : ViewModel() {

    /**
     * combineLatest waits for all three sources to emit. startWith lets the lists show before any
     * location arrives, and onErrorComplete ends a failed location lookup while the empty
     * LocationWrapper stays in place.
     */
    val shopsList: LiveData<SelectShopsList> = Observables.combineLatest(
        shopsRepo.myLatestShops().toStandardLceResource(),
        shopsRepo.getPreOrderCoffeeShops().toStandardLceResource(),
        // The lists are shown at once; the location, when there is one, sorts them afterwards.
        rxLocation.lastLocationIfPermitted(context)
            .map { LocationWrapper(it) }
            .onErrorComplete()
            .toObservable()
            .startWith(LocationWrapper())
    ) { usualShops, allShops, location -> SelectShopsList(usualShops, allShops, location) }
        .toLiveData()
}
