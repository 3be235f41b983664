/*
 * Shows the member's orders from the activity-shared OrdersStatusViewModel. onViewCreated
 * registers three delegates on the injected adapter, observes two streams and asks for a fetch,
 * and onResume polls statuses while the screen is resumed. The holders for loading, error, empty
 * and banner follow the view model's data. The list rows are rebuilt from the state store's
 * orders, three rows per order. Taps come back through onAction, which either opens an order's
 * details or adds it as a favourite.
 */
package welvenex.feature.preorder.orders

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.toOrderStatus
import welvenex.feature.preorder.Data
import welvenex.feature.preorder.OrdersStatusViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentOrdersBinding
import welvenex.feature.preorder.delegates.OrderStatusAddAsOneClickDelegate
import welvenex.feature.preorder.delegates.OrderStatusAddAsOneClickItem
import welvenex.feature.preorder.delegates.OrderStatusDelegate
import welvenex.feature.preorder.delegates.OrderStatusDetailsDelegate
import welvenex.feature.preorder.delegates.OrderStatusDetailsItem
import welvenex.feature.preorder.delegates.OrderStatusItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.concurrent.TimeUnit

/**
 * The member's current orders, each with its status and pickup details; an order opens its
 * details.
 */
class OrdersFragment : BaseFragment(R.layout.fragment_orders), AdapterDelegateAction.Callback {

    /**
     * The binding is set only between onCreateView and onDestroyView. Reading binding outside that
     * span throws, so view code must run only while the view exists.
     */
    private var _binding: FragmentOrdersBinding? = null
    private val binding get() = _binding!!

    /**
     * sharedViewModel returns the activity-scoped instance, so this screen shares its state with
     * other fragments of the same activity.
     */
    private val viewModel: OrdersStatusViewModel by sharedViewModel()
    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { activity?.finish() }

        // These three delegates draw the three item types built in showOrders.
        adapter.addDelegates(OrderStatusDetailsDelegate(), OrderStatusDelegate(), OrderStatusAddAsOneClickDelegate())
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        viewModel.data.observeNonNull(viewLifecycleOwner, ::showData)
        viewModel.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) { showOrders(it.orders) }
        // The fetch is asked for on every view creation, which includes coming back to this
        // fragment from the back stack.
        viewModel.fetch()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        // The shown orders' status is asked for at once and then every 30 seconds until paused.
        Observable.interval(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).startWith(0L)
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
            .subscribe({ viewModel.refreshStatuses() }, { error -> Timber.e(error) })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the views be released while the fragment itself lives on.
        _binding = null
    }

    private fun showData(data: Data) {
        // All three holders are hidden first, so at most one shows for the current state. Content
        // with two orders shows none of them.
        binding.loadingHolder.hide()
        binding.errorHolder.hide()
        binding.emptyHolder.hide()
        when (val orders = data.orders) {
            is LceResource.Loading -> {
                binding.loadingHolder.show()
                binding.loadingAnimation.playAnimation()
            }
            is LceResource.Error -> binding.errorHolder.show()
            is LceResource.Content -> if (orders.data.isEmpty()) binding.emptyHolder.show()
        }
        // Only the first banner of loaded content counts. A banner list that is loading, has
        // failed or is empty hides the holder, and so does a banner with no image.
        val banner = (data.csrBanners as? LceResource.Content)?.data?.firstOrNull()
        if (banner?.image?.anySize != null) {
            Glide.with(binding.image).load(banner.image.anySize).into(binding.image)
            binding.csrHolder.show()
        } else {
            binding.csrHolder.hide()
        }
    }

    private fun showOrders(orders: List<OrderModel>) {
        // Each order adds three rows in a fixed order: details, status and the favourite row. Two
        // orders give six items, and the whole list goes to setItems on every state change.
        val items = mutableListOf<AdapterDelegateItem>()
        orders.forEach { order ->
            val status = order.orderStatus.toOrderStatus()
            // The shop title falls back to shopName. The pickup text drops 11 characters and keeps
            // the next 5, so a timestamp of 11 characters or fewer yields an empty string.
            items += OrderStatusDetailsItem(
                shopName = order.shopInformation?.shopTitle ?: order.shopName,
                orderNumber = order.orderNumber,
                status = status,
                pinCode = order.orderPinCode,
                // time-of-day part of the pickup timestamp
                pickUpCa = order.estimatedPickupTime?.drop(11)?.take(5),
                userName = order.customerDisplayName.orEmpty()
            )
            items += OrderStatusItem(status)
            items += OrderStatusAddAsOneClickItem(order)
        }
        adapter.setItems(items)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is OrderStatusDetailsDelegate.Action.ClickAction -> {
                // The tap carries only the order number, so the order is looked up again in the
                // latest state. If there is no state, no match or no digital key, nothing happens.
                // Otherwise key.value goes to the details screen through its args bundle.
                viewModel.stateStore.getLatestState()?.orders
                    ?.firstOrNull { it.orderNumber == action.item.orderNumber }
                    ?.digitalOrderKey
                    ?.let { key ->
                        findNavController().navigate(R.id.orderDetailsFragment, OrderDetailsFragmentArgs(key.value).toBundle())
                    }
            }
            is OrderStatusAddAsOneClickDelegate.Action.ClickAction -> {
                // Success and failure both get empty handlers, so the screen reacts to neither.
                // The subscription is disposed by the view lifecycle's matching end event.
                viewModel.addAsFavourite(action.item.order)
                    .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                    .subscribe({}, {})
            }
        }
    }
}
