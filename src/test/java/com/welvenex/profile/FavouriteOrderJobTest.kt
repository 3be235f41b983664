/*
 * Builds a real favourite order with the app's own use case and PreOrderViewModel, then opens the
 * favourite_order link and checks the screen. The setup tops up the member, completes that payment
 * on the kit's payment server, and places an order for article 1001 at shop 101. It then saves
 * that order as the favourite. Each step waits on the view model's latest state. The screen's
 * button must start the START_PRE_ORDER link with shop 101, market SE and the favourite flag.
 * Removing the favourite must leave only the empty view.
 */
package com.welvenex.profile

import android.view.View
import com.welvenex.common.util.Constants
import com.welvenex.topup.PaymentsStandIn.Companion.waitFor
import com.welvenex.topup.Views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.topup.TopUpWithSwishUseCase
import welvenex.feature.preorder.PreOrderActivity
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.domain.NavigateAction

/** The favourite order screen shows the saved order, re-orders it through the start_pre_order link and removes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileKit.TALL_SCREEN)
class FavouriteOrderJobTest {
    private lateinit var kit: ProfileKit

    @Before
    fun setUp() { kit = ProfileKit() }

    @After
    fun tearDown() = kit.close()

    @Test
    fun favouriteOrderLinkShowsTheSavedOrderAndReOrdersItInPreOrder() {
        // Ordering is enabled before the view model and the screen are created.
        GlobalContext.get().get<EhFeatureToggles>().ORDER_ENABLED = true
        // A latte ordered and paid at shop 101, then saved as the favourite, as PreOrderJobsTest.aFavouriteOrderIsReOrderedInOneClick does.
        val koin = GlobalContext.get()
        var token: String? = null
        // The top-up of 200.0 SEK returns a token. The kit's payment server completes that token
        // as paid before any order is placed.
        TopUpWithSwishUseCase(kit.member.number, koin.get<MemberRepo>().latestMemberModel!!.phoneNumber, 200.0, "SEK").single()
            .subscribe({ token = it.token }, { throw it })
        waitFor(what = "the top-up") { token != null }
        kit.payments.server.completeMobilePayment(token!!, true)
        // parametersOf passes the view model's construction values, including shop 101 and market
        // SE, which match the extras checked later.
        val vm = koin.get<PreOrderViewModel> { parametersOf(101, "SE", false, "") }
        // Reads the latest state on every call, so each wait sees changes as they happen.
        val state = { vm.stateStore.getLatestState()!! }
        vm.loadShop()
        vm.initOrder()
        waitFor(what = "the order") { state().order.myWelveNexNumber != null }
        vm.loadProductDetails(arrayOf(ArticleNumber("1001")), "1001", 0)
        waitFor(what = "the latte") { state().currentSelectedArticle?.articleNumber?.value == "1001" }
        vm.addCurrentArticleToOrder(shouldUseFuzzyBasket = false)
        waitFor(what = "the latte in the basket") { state().order.configurations.orEmpty().size == 1 }
        vm.updateOrder()
        // Waits for both the server's order key and the end of updating, so finalising never
        // overlaps an update still in progress.
        waitFor(what = "the order on the server") { state().order.digitalOrderKey != null && !state().isUpdating }
        vm.finalizeCurrentOrder()
        waitFor(what = "the placed order") { state().navAction is NavigateAction.OrderStatus }
        var saved = false
        // The repo may emit several resources. saved latches to true at the first Content and
        // stays true afterwards.
        koin.get<FavoriteOrderRepo>().setFavoriteOrder(state().order).subscribe { saved = saved || it is LceResource.Content }
        waitFor(what = "the favourite saved") { saved }

        val activity = kit.open("favourite_order")
        val button = activity.findViewById<View>(R.id.btnOrderFromFavouriteScreen)
        // The saved latte must be listed and the button visible before the button is clicked.
        waitFor(what = "the favourite order") { Views.withText(activity.window.decorView, "Caffe Latte") != null && button.isShown }
        button.performClick()

        // The re-order is a plain start, not a start for result, so it is read from
        // nextStartedActivity.
        val reorder = shadowOf(activity).nextStartedActivity
        assertEquals(Constants.Intents.START_PRE_ORDER.uri, reorder.dataString)
        // The defaults 0 and false would fail these checks if the extras were missing.
        assertEquals(101, reorder.getIntExtra(Constants.LocalKeys.EXTRA_SHOP_ID.value, 0))
        assertEquals("SE", reorder.getStringExtra(Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE.value))
        assertEquals(true, reorder.getBooleanExtra(Constants.LocalKeys.EXTRA_FAVORITE.value, false))
        assertEquals(PreOrderActivity::class.java.name, activity.packageManager.resolveActivity(reorder, 0)?.activityInfo?.name)

        // Removed: the empty view shows alone.
        Views.tapText(activity.window.decorView, activity.getString(R.string.favourite_order_remove_favourite_order))
        waitFor(what = "the confirmation") { ShadowDialog.getLatestDialog() != null }
        Views.tapText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.general_remove))
        // isShown also needs every ancestor to be visible, so a view inside a hidden container
        // counts as not shown.
        val shown = { id: Int -> activity.findViewById<View>(id).isShown }
        waitFor(what = "the empty view alone") { shown(R.id.emptyHolder) && !shown(R.id.recyclerView) && !shown(R.id.loadingHolder) }
    }
}
