/*
 * Shows a bottom sheet listing pickup alternatives from the state store of the shared
 * PreOrderViewModel. onViewCreated builds a delegation adapter, attaches it to the RecyclerView,
 * and subscribes to the available pickup options stream, routing each loading, error or content
 * state to its handler. Content is copied with the final option flagged and then pushed to the
 * adapter. Tapping an option passes it to the view model and closes the sheet.
 */
package welvenex.feature.preorder.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.core.livedata.LceResource
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class PickUpAlternativesBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated before the subscription starts, so showData always finds it
     * initialised.
     */
    private lateinit var adapter: ListDelegationAdapter<List<PickupOptionModel>>
    /**
     * Koin's sharedViewModel resolves the activity-scoped instance, so the selection lands in the
     * same view model the pre-order screen observes.
     */
    private val preOrderViewModel by sharedViewModel<PreOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, which is why this happens in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.pickup_alternatives_bottomsheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ListDelegationAdapter(
            pickupAlternativeDelegate { pickupOptionModel ->
                preOrderViewModel.selectPickupAlternative(pickupOptionModel)
                // The sheet closes only after the selection has been forwarded to the view model.
                dismiss()
            }
        )

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The subscription is disposed on the fragment's ON_DESTROY event, not when its view is
        // destroyed.
        preOrderViewModel.stateStore.availablePickupOptionsObservable
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                when (it) {
                    is LceResource.Loading -> showLoading()
                    is LceResource.Error -> showError(it.error)
                    is LceResource.Content -> showData(it.data)
                }
            }, {
                // An error on the stream itself ends the subscription, so no further states arrive
                // after this log line.
                Timber.d(it, "onAvailablePickups broken")
            })
    }

    private fun showError(error: Throwable) {

    }

    private fun showData(data: List<PickupOptionModel>) {
        // The full list is replaced on every content emission, so a full refresh is used instead
        // of item-level change notifications.
        adapter.items = getUpdateList(data)
        adapter.notifyDataSetChanged()
    }

    // Flags the final option so its divider can be hidden
    private fun getUpdateList(data: List<PickupOptionModel>): List<PickupOptionModel> {
        val list = mutableListOf<PickupOptionModel>()
        // With three options the flags come out as false, false, true, and an empty input gives an
        // empty list.
        data.forEachIndexed { index, pickup ->
            list.add(pickup.copy(isLastElement = index == data.size - 1))
        }
        return list
    }

    private fun showLoading() {

    }

    companion object {
        @JvmStatic
        fun newInstance(shopNumber: String, orderType: OrderType) =
            PickUpAlternativesBottomSheetDialog().apply {
                // The order type is stored by its enum name, so reading it back needs
                // OrderType.valueOf.
                arguments = Bundle().apply {
                    putString(KEY_SHOP_NUMBER, shopNumber)
                    putString(KEY_ORDER_TYPE, orderType.name)
                }
            }

        private const val KEY_SHOP_NUMBER = "key__shopNumber"
        private const val KEY_ORDER_TYPE = "key__orderType"
    }
}
