/*
 * Shows the details of one order as a list of delegate-rendered items. onViewCreated registers the
 * delegates on an injected adapter, attaches it to the list, observes the shared view model's
 * state and then asks the orders repo to fetch orders. Each state that holds an order whose
 * digital order key equals the navigation argument's orderId is passed to populateViews, which
 * rebuilds the whole item list and hands it to the adapter. The binding is set in onCreateView and
 * must exist before onViewCreated or populateViews touch it.
 */
package welvenex.feature.preorder.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.Subtitle1Item
import com.welvenex.delegates.items.SubtitleAndBody1Item
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.feature.preorder.OrdersStatusViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentOrderDetailsBinding
import welvenex.feature.preorder.delegates.BasketProductDelegate
import welvenex.feature.preorder.delegates.BasketProductItem
import welvenex.feature.preorder.delegates.OrderNumberAndEstimatedPickupDelegate
import welvenex.feature.preorder.delegates.OrderNumberAndEstimatedPickupItem
import welvenex.feature.preorder.delegates.OrderStatusIconAndTextDelegate
import welvenex.feature.preorder.delegates.OrderStatusIconAndTextItem
import welvenex.feature.preorder.delegates.OrderStatusMessageDelegate
import welvenex.feature.preorder.delegates.SummaryDelegate
import welvenex.feature.preorder.delegates.SummaryItem
import org.jetbrains.anko.setTopPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderDetailsFragment(@LayoutRes layoutId: Int = R.layout.fragment_order_details) : BaseFragment(layoutId) {

    private var _binding: FragmentOrderDetailsBinding? = null
    /**
     * Throws if read while _binding is still null, so the binding can only be used from
     * onCreateView onward.
     */
    private val binding get() = _binding!!

    private val args: OrderDetailsFragmentArgs by navArgs()

    private val screenTracker: ScreenTracker by inject()

    private val currentOrdersRepo: CurrentOrdersRepo by inject()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state is shared with other
     * fragments of that activity.
     */
    private val viewModel: OrdersStatusViewModel by sharedViewModel()

    private val adapter: EhDelegatesAdapter by inject()

    var toolbar: Toolbar? = null
    var paddingHolder: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        binding.loadingHolder.hide()
        // The value withTopInset passes to the callback becomes paddingHolder's top padding. If
        // the layout has no paddingHolder, the safe call skips it.
        withTopInset(binding.recyclerView) {
            paddingHolder?.setTopPadding(it)
        }
        toolbar?.title = getString(R.string.checkout_view_your_order_title)
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // These delegates are registered before the adapter is attached and before populateViews
        // sets any items.
        adapter.addDelegates(
            OrderNumberAndEstimatedPickupDelegate(),
            SummaryDelegate(),
            OrderStatusIconAndTextDelegate(),
            BasketProductDelegate(),
            OrderStatusMessageDelegate()
        )

        // The injected type is EhDelegatesAdapter, so the cast is needed to attach it. It throws
        // if the instance is not a RecyclerView.Adapter.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Every emission that contains the matching order rebuilds the full item list, so later
        // updates to that order replace what is shown.
        viewModel.stateStore.stateLiveData.observeNonNull(this) { state ->
            if (state.orders.isNotEmpty()) {
                // If no order in the list has a key matching args.orderId yet, nothing is populated
                // until a later state contains it.
                state.orders.firstOrNull { it.digitalOrderKey?.value == args.orderId }
                    ?.let { populateViews(it) }
            }
        }

        // Runs after the observer is registered, so states emitted from then on reach it.
        currentOrdersRepo.fetchOrders()
    }

    override fun onResume() {
        super.onResume()

        // Tracking runs on every resume, so returning to this screen is tracked again.
        screenTracker.trackScreen(this)
    }

    /**
     * Items are added in a fixed order: header, shop line, products title, products, summary,
     * space, divider, then order time, membership number and reference. Each optional row is left
     * out when its field is null.
     */
    private fun populateViews(orderModel: OrderModel) {
        val recyclerViewItems = mutableListOf<AdapterDelegateItem>()

        // No order number means no header row at all, even when a pickup time exists. For a
        // timestamp shaped like yyyy-MM-ddTHH:mm:ss, drop(11) removes the date and the separator,
        // and take(5) keeps HH:mm.
        orderModel.orderNumber?.let {
            recyclerViewItems.add(
                OrderNumberAndEstimatedPickupItem(
                    "${orderModel.customerDisplayName} $it",
                    // time-of-day part of the pickup timestamp
                    orderModel.estimatedPickupTime?.drop(11)?.take(5)
                )
            )
        }

        orderModel.shopInformation?.let { shopInformation ->
            val text = if (orderModel.orderType == OrderType.PreOrderTakeAway) {
                getString(R.string.pre_order_pick_up_in_shop, shopInformation.shopTitle)
            } else {
                getString(R.string.pre_order_eat_in_shop, shopInformation.shopTitle)
            }
            // The !! on getDrawable throws if the cup icon cannot be loaded.
            recyclerViewItems.add(
                OrderStatusIconAndTextItem(
                    ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_cup_24dp)!!,
                    text,
                    false
                )
            )
        }

        recyclerViewItems.add(Subtitle1Item(getString(R.string.checkout_products)))

        // When configurations is null, no product rows are added, but the products title above is
        // still shown.
        orderModel.configurations?.forEach {
            recyclerViewItems.add(
                createBasketProductItem(it)
            )
        }

        // orderTotal and currencyCode are both required here. If either is null, the !! throws and
        // the list is never set.
        recyclerViewItems.add(
            SummaryItem(
                totalTitle = getString(R.string.general_sum),
                totalValue = HelperFunctions.formatCurrency(
                    orderModel.orderTotal!!,
                    orderModel.currencyCode!!
                )
            )
        )

        recyclerViewItems.add(
            SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.white))
        )

        recyclerViewItems.add(
            DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_two))
        )

        // HelperFunctions.fixTimeString formats the raw creation time before it is shown.
        orderModel.orderCreated?.let {
            recyclerViewItems.add(
                SubtitleAndBody1Item(
                    getString(R.string.order_overview_order_time),
                    HelperFunctions.fixTimeString(it),
                    bodyColor = R.color.eh_black
                )
            )
        }

        orderModel.myWelveNexNumber?.let {
            recyclerViewItems.add(
                SubtitleAndBody1Item(
                    getString(R.string.order_overview_membership_number),
                    it
                )
            )
        }

        // This is the same key the observer matched against args.orderId.
        orderModel.digitalOrderKey?.let {
            recyclerViewItems.add(
                SubtitleAndBody1Item(
                    getString(R.string.order_overview_order_reference),
                    it.value
                )
            )
        }

        // The list becomes visible only once items are set. The loading holder is hidden here
        // again, as it was during setup.
        adapter.setItems(recyclerViewItems)
        binding.recyclerView.show()
        binding.loadingHolder.hide()
    }

    /**
     * Products on this screen are fixed as non-clickable and without an overflow menu.
     */
    private fun createBasketProductItem(articleConf: ArticleConfigurationModel): BasketProductItem {
        return BasketProductItem(
            articleRef = articleConf.articleRef,
            title = articleConf.articleName,
            extras = articleConf.extras,
            showOverflow = false,
            clickable = false
        )
    }
}
