/*
 * Tests of the preorder basket rules, driven through PreOrderViewModel against a StandInSession
 * backend. setUp fetches the member, gets the view model from Koin for shop 101, loads the shop
 * and starts an order, then waits until the order carries the member's number. await polls the
 * latest store state every 20 ms for up to 15 seconds. orderLatteWithBun builds a one-line basket
 * and syncs it to the server. finalize calls finalizeCurrentOrder and then waits for a given
 * outcome. Navigation is cleared between steps so that later waits on navAction do not see a stale
 * value.
 */
package welvenex.feature.preorder

import com.welvenex.common.util.HelperFunctions
import com.welvenex.events.StandInSession
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalTime
import retrofit2.HttpException
import welvenex.core.livedata.LceResource
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.topup.TopUpWithSwishUseCase
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction

/** The rules the basket rests on, through the view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PreOrderBasketRulesTest {

    private lateinit var session: StandInSession
    private lateinit var vm: PreOrderViewModel
    /**
     * This getter reads the latest state on every access, so each poll in await sees fresh state.
     * The !! throws if the store has not produced a state yet.
     */
    private val state: PreOrderState get() = vm.stateStore.getLatestState()!!

    @Before
    fun setUp() {
        // The view model hands its results to the main thread, which these waits and blocking reads would hold.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        val koin = GlobalContext.get()
        koin.get<MemberRepo>().fetchMember()
        // The parameters go to the view model's Koin definition, and the shop id 101 is the one
        // loadShop uses.
        vm = koin.get { parametersOf(101, "SE", false, "") }
        vm.loadShop()
        vm.initOrder()
        await("the member's order") { state.order.myWelveNexNumber == session.memberNumber }
    }

    @After
    fun tearDown() {
        session.close()
        RxAndroidPlugins.reset()
    }

    private fun await(what: String, condition: () -> Boolean) {
        // The deadline is 15 seconds, after which check throws with a snapshot of pickup time,
        // isUpdating, error and navAction.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what: ${vm.stateStore.getLatestState()?.let { listOf(it.order.estimatedPickupTime, it.isUpdating, it.error, it.navAction) }}" }
            Thread.sleep(20)
        }
    }

    /** A latte with a cinnamon bun added, in the basket and sent to the server. */
    private fun orderLatteWithBun() {
        // Product details are loaded for articles 1001 and 1002, with 1001 selected at index 0,
        // and the test waits until it is the current article.
        vm.loadProductDetails(arrayOf(ArticleNumber("1001"), ArticleNumber("1002")), "1001", 0)
        await("the latte's configurations") { state.currentSelectedArticle?.articleNumber?.value == "1001" }
        // first throws if the latte offers no upsell with article number 2001.
        val bun = state.currentSelectedArticle!!.upsells.upsells.first { it.articleNumber?.value == "2001" }
        // The bun is chosen once at its listed price in SEK.
        vm.selectUpsell(bun.upsellItemRef, UpsellData(1.0, bun.price, "SEK", "1"))
        await("the bun chosen") { state.currentSelectedArticle!!.getSumPriceOfSelectedUpsells() > 0 }
        vm.addCurrentArticleToOrder(shouldUseFuzzyBasket = false)
        await("the latte in the basket, the product screen closed") {
            // The basket has to hold exactly one configuration and the product screen has to ask
            // to go back.
            state.order.configurations.orEmpty().size == 1 && state.navAction == NavigateAction.BACK
        }
        // Without ClearNav the BACK action would remain, and later waits on navAction would pass
        // too early.
        vm.stateStore.onStoreAction(StoreAction.ClearNav)
        vm.updateOrder()
        // The order counts as sent once the server has given it a digitalOrderKey and no update is
        // in flight.
        await("the order on the server") { state.order.digitalOrderKey != null && !state.isUpdating }
    }

    private fun finalize(what: String, answered: () -> Boolean) {
        vm.finalizeCurrentOrder()
        await(what, answered)
    }

    @Test
    fun `the basket is priced by the shop, upsells included, and the member discount comes off`() {
        orderLatteWithBun()

        // The latte (42) plus the bun (32) gives 74, and the formatted price string must show the
        // same amount.
        assertEquals(42.0 + 32.0, state.order.orderTotal!!, 0.001)
        await("the menu") { state.menu is LceResource.Content }
        assertEquals(HelperFunctions.formatCurrency(74.0, "SEK"), state.priceString)

        vm.updateIncludeMemberDiscount(true)
        await("the discounted total") { state.order.includeMemberDiscount == true && !state.isUpdating }
        // With the member discount the total is 74 × 0.9 = 66.6.
        assertEquals(74.0 * 0.9, state.order.orderTotal!!, 0.001)
    }

    @Test
    fun `removing a suggested upsell that is not in the basket leaves the totals as they are`() {
        orderLatteWithBun()
        vm.getUpsellDataForOrder().blockingAwait()
        await("the shop's suggestions and the menu") { state.availableUpsellConfigurations.isNotEmpty() && state.menu is LceResource.Content }
        // As the menu screen keeps it.
        vm.latestMenu = (state.menu as LceResource.Content).data
        val suggestion = state.availableUpsellConfigurations.first().configuration.articleRef
        val before = state.order
        // The reducer is applied directly to the current state and its resulting order is
        // compared. Nothing is dispatched to the store.
        val order = RemoveUpsellItemReducer(false, vm, suggestion)(state)
        assertEquals(listOf(before.orderTotal, before.baseOrderTotal), listOf(order.orderTotal, order.baseOrderTotal))
    }

    @Test
    fun `finalize errors 700, 704 and 707 keep the basket, a placed order (703) goes to its status`() {
        vm.updateOrder()
        await("an empty order on the server") { state.order.digitalOrderKey != null && !state.isUpdating }
        // Finalizing an order with an empty basket must fail with HTTP 700.
        finalize("700") { state.error != null }
        assertEquals(700, (state.error as HttpException).code())

        orderLatteWithBun()
        vm.setPickupTime(LocalTime.of(23, 59, 59))
        await("the late pickup time") { state.order.estimatedPickupTime?.endsWith("23:59:59") == true && !state.isUpdating }
        // The first 707 for the late pickup opens the time picker and leaves the option enabled.
        finalize("707") { state.errorCode707State.showTimePicker }
        assertTrue(state.errorCode707State.isEnabled)
        // A second 707 closes the picker again, and the option is still enabled.
        finalize("a second 707") { !state.errorCode707State.showTimePicker }
        assertTrue(state.errorCode707State.isEnabled)

        // The pickup is moved to two minutes from now, the error is cleared, and the test waits
        // until the server no longer holds the late time.
        vm.setPickupTime(LocalTime.now().plusMinutes(2))
        vm.stateStore.onStoreAction(StoreAction.SetStateError(null))
        await("a pickup time the shop can make") { state.order.estimatedPickupTime?.endsWith("23:59:59") == false && !state.isUpdating }
        finalize("704") { state.error != null }
        assertEquals(704, (state.error as HttpException).code())
        // After the 704 error the basket keeps its 74 total.
        assertEquals(74.0, state.order.orderTotal!!, 0.001)

        // The member tops up 200 SEK, and completing that payment on the server gives the account
        // funds for the next finalize.
        val token = TopUpWithSwishUseCase(session.memberNumber, GlobalContext.get().get<MemberRepo>().latestMemberModel!!.phoneNumber, 200.0, "SEK").single().blockingGet().token!!
        session.server.completeMobilePayment(token, true)
        vm.stateStore.onStoreAction(StoreAction.SetStateError(null))
        finalize("the placed order") { state.navAction != NavigateAction.NONE }
        // A successful finalize navigates to the status of this order's key.
        assertEquals(NavigateAction.OrderStatus(state.order.digitalOrderKey!!), state.navAction)

        vm.stateStore.onStoreAction(StoreAction.ClearNav)
        // Finalizing the order again after it was placed gets 703. That still navigates to the
        // order's status and leaves no error.
        finalize("703") { state.navAction != NavigateAction.NONE }
        assertEquals(NavigateAction.OrderStatus(state.order.digitalOrderKey!!), state.navAction)
        assertNull(state.error)
    }
}
