/*
 * Hosts the pre-order flow for one shop. The intent's extras become the PreOrderViewModel's
 * parameters. On a fresh start the activity sets the nav graph with the shop id and asks the view
 * model to load the shop and begin an order. From then on it watches the view model's state store
 * and turns each navAction into a NavController call, clearing the action in the store first.
 * Errors reach showBaseError through BaseErrorHost, where code 401 gets the authentication alert.
 */
package welvenex.feature.preorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_FAVORITE
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_SHOP_ID
import com.welvenex.common.util.Constants.LocalKeys.SHOP_OPENING_TIME
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.ScreenInsetHost
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.livedata.observeNonNull
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction
import welvenex.feature.preorder.product.ProductDetailsFragmentDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Host of the pre-order graph for one shop. It creates the PreOrderViewModel the graph's fragments
 * share, starts the shop and the order, and carries out the navigation the state store asks for.
 */
class PreOrderActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost {

    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()

    override var insetTop: Int? = null
    override var insetBottom: Int? = null

    /**
     * Missing extras fall back to shop id -1, an empty country code, false and an empty opening
     * time. The two strings are told apart only by position, so this order must match how the view
     * model's definition reads its parameters.
     */
    private val preOrderViewModel: PreOrderViewModel by viewModel {
        parametersOf(
            intent.getIntExtra(EXTRA_SHOP_ID.value, -1),
            intent.getStringExtra(EXTRA_MARKET_COUNTRY_CODE.value).orEmpty(),
            intent.getBooleanExtra(EXTRA_FAVORITE.value, false),
            intent.getStringExtra(SHOP_OPENING_TIME.value).orEmpty()
        )
    }

    /**
     * The controller is looked up on each access, so this getter works only after setContentView.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preorder)

        // A recreated activity keeps its graph and the view model, and with them the shop and the
        // order.
        if (savedInstanceState == null) {
            // The first access to preOrderViewModel here creates it from the intent extras; its
            // shopId then becomes the graph's start argument.
            navController.setGraph(R.navigation.preorder_nav_graph, NavGraphArgs(preOrderViewModel.shopId).toBundle())
            preOrderViewModel.loadShop()
            preOrderViewModel.initOrder()
        }

        preOrderViewModel.stateStore.stateLiveData.observeNonNull(this) { state ->
            if (state.navAction != NavigateAction.NONE) {
                // The action is cleared before navigating, so a later delivery of the same state
                // does not repeat the navigation.
                preOrderViewModel.stateStore.onStoreAction(StoreAction.ClearNav)
                navigate(state.navAction)
            }
        }
    }

    /**
     * Most targets use global actions, which work from any destination of the graph;
     * ComplexMenuChoices uses the product-details action, which expects productDetailsFragment to
     * be the current destination.
     */
    private fun navigate(navAction: NavigateAction) {
        when (navAction) {
            NavigateAction.NONE -> Unit
            NavigateAction.SELECT_SHOP -> navController.navigate(NavGraphDirections.actionGlobalSelectShopFragment())
            NavigateAction.BASKET_MODAL -> navController.navigate(NavGraphDirections.actionGlobalBasketFragmentModal())
            NavigateAction.BASKET -> navController.navigate(NavGraphDirections.actionGlobalBasketFragment())
            // Back from the first screen of the graph leaves the pre-order flow.
            NavigateAction.BACK -> if (!navController.popBackStack()) finish()
            // Pops back to productDetailsFragment and keeps it; if it is not on the back stack,
            // popBackStack returns false and nothing changes.
            NavigateAction.BACK_TO_COMPLEX_MENU -> navController.popBackStack(R.id.productDetailsFragment, false)
            is NavigateAction.OrderStatus ->
                navController.navigate(NavGraphDirections.actionGlobalOrdersFragment(navAction.digitalOrderKey.value))
            is NavigateAction.ComplexMenuChoices ->
                navController.navigate(
                    ProductDetailsFragmentDirections.actionProductDetailsFragmentToComplexMenuChoicesFragment(navAction.levelRef)
                )
            is NavigateAction.ComplexMenuProductDetails ->
                navController.navigate(
                    NavGraphDirections.actionGlobalComplexMenuProductDetailsFragment(
                        navAction.articleRef.articleNumber.value,
                        arrayOf(navAction.articleRef.articleNumber.value),
                        navAction.articleRef
                    )
                )
        }
    }

    override fun showBaseError(error: BaseErrorClass) {
        // 401 gets the authentication alert; any other code gets the generic alert built from the
        // error.
        if (error.errorCode == 401) {
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        } else {
            errorAlertFactory.simpleAlert(this, error).show()
        }
    }

    companion object {
        /**
         * Puts the same keys that the viewModel block reads; an omitted opening time is stored as
         * an empty string.
         */
        fun startIntent(
            context: Context,
            shopId: Int,
            marketCountryCode: String,
            fromFavorite: Boolean = false,
            shopOpeningHours: String = ""
        ): Intent = Intent(context, PreOrderActivity::class.java)
            .putExtra(EXTRA_SHOP_ID.value, shopId)
            .putExtra(EXTRA_MARKET_COUNTRY_CODE.value, marketCountryCode)
            .putExtra(EXTRA_FAVORITE.value, fromFavorite)
            .putExtra(SHOP_OPENING_TIME.value, shopOpeningHours)
    }
}
