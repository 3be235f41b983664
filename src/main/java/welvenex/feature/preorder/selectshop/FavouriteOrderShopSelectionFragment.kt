/*
 * A shop picker for the pre-order flow that reuses the select-shop layout and the
 * SelectShopFragment base behaviour. It uses a PreOrderViewModel scoped to the activity, so shop
 * choice and navigation go through the state store of the instance shared there. Both the toolbar
 * back arrow and a shop tap send a BACK navigation action. A tap first hands the chosen shop id to
 * updateShopInOrder. The fullscreen loading animation follows the store's isUpdating flag.
 */
package welvenex.feature.preorder.selectshop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.lottie.LottieAnimationView

import welvenex.common.extensions.show
import welvenex.common.extensions.hide
import welvenex.common.ui.withTopInset
import welvenex.core.livedata.observeNonNull
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderStateStore

import org.jetbrains.anko.topPadding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavouriteOrderShopSelectionFragment : SelectShopFragment() {

    /**
     * Scoped to the activity, so every fragment of that activity asking for this view model type
     * gets the same instance and state store.
     */
    private val preOrderViewModel by sharedViewModel<PreOrderViewModel>(
        owner = { requireActivity() }
    )

    /**
     * Kept so showLoading, showContent and setPaddings can look up views outside onViewCreated.
     */
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.select_shop_fragment, container, false)

        rootView = view

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paddingHolder?.show()

        toolbar?.setNavigationOnClickListener {
            preOrderViewModel.stateStore.onStoreAction(
                PreOrderStateStore.StoreAction.NavTo(
                    NavigateAction.BACK
                )
            )
        }

        // Each non-null state switches the fullscreen loading animation: isUpdating true shows it,
        // false hides it.
        preOrderViewModel.stateStore.stateLiveData.observeNonNull(this) {
            if (it.isUpdating) {
                showLoading()
            } else {
                showContent()
            }
        }
    }

    private fun showLoading() {
        rootView?.findViewById<LottieAnimationView>(R.id.fullscreenLoadingHolder)?.show()
    }

    private fun showContent() {
        rootView?.findViewById<LottieAnimationView>(R.id.fullscreenLoadingHolder)?.hide()
    }

    /**
     * Uses the top system inset as the top padding of paddingHolder. This only does something once
     * rootView has been set in onCreateView.
     */
    override fun setPaddings() {
        rootView?.let { root ->
            withTopInset(root) { inset ->
                view?.findViewById<View>(R.id.paddingHolder)?.topPadding = inset
            }
        }
    }

    /**
     * Only shopId is used, and the name, opening hours and country code are ignored. The BACK
     * action is passed along with the id instead of being sent here as the toolbar handler does.
     */
    override fun handleShopClick(shopId: Int, shopName: String, shopOpeningHours: String, marketCountryCode: String) {
        preOrderViewModel.updateShopInOrder(
            shopId,
            PreOrderStateStore.StoreAction.NavTo(
                NavigateAction.BACK
            )
        )
    }
}
