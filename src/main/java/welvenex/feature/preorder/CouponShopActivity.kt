/*
 * Opens the coupon shop only for a member with isFikaFeatureEnabled set. It reads the first member
 * value. If that read succeeds and the flag is set, it starts loading the shop, sets the layout
 * and installs the navigation graph; otherwise it calls redirectToStartScreen. The layout and
 * graph are created inside the subscription, not directly in onCreate.
 */
package welvenex.feature.preorder

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.updateStatusBar
import welvenex.core.repositories.MemberRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.feature.preorder.couponshop.CouponShopViewModel
import welvenex.feature.preorder.util.redirectToStartScreen
import android.content.Context
import android.content.Intent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponShopActivity : AppCompatActivity() {

    private val memberRepo by inject<MemberRepo>()
    private val couponShopViewModel by viewModel<CouponShopViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        initCouponShop()
    }

    private fun initCouponShop() {
        memberRepo.getMemberModelObservable()
            .firstOrError()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { member, failure ->
                if (failure == null && member.isFikaFeatureEnabled) {
                    couponShopViewModel.loadShop()
                    setContentView(R.layout.activity_coupon_shop)
                    val navController = navController
                    val navGraph =
                        navController.navInflater.inflate(R.navigation.coupon_shop_nav_graph)
                    navGraph.setStartDestination(R.id.couponShopFragment)
                    navController.graph = navGraph
                } else {
                    redirectToStartScreen(this)
                }
            }
            .ignoreDisposable()
    }

    /**
     * Looked up on each access, so it only works after setContentView has inflated the layout that
     * holds this host view.
     */
    private val navController: NavController
        get() = findNavController(R.id.nav_host_coupon_shop_fragment)

    companion object {
        fun startIntent(ctx: Context): Intent {
            return Intent(ctx, CouponShopActivity::class.java)
        }
    }
}
