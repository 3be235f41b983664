/*
 * Drives the pre-order screens under Robolectric on a phone-sized screen, each started from the
 * intent or deep link the app would use, against a StandInSession that is opened before every test
 * and closed after it. Screens are read by their visible text: helpers wait until a text appears,
 * then tap, long-press or read views. The assertions check either what is shown or which intent
 * was started next. Koin serves the repositories and view models, and setUp primes the member and
 * market country before any screen starts. Tests that need a placed order top up the card and
 * build the order through PreOrderViewModel before any screen opens.
 */
package welvenex.feature.preorder

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.welvenex.common.util.Constants
import com.welvenex.events.StandInSession
import com.welvenex.onboarding.PreOrderIntroActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import welvenex.core.livedata.LceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.topup.TopUpWithSwishUseCase
import welvenex.feature.preorder.challenge.AllChallengesActivity
import welvenex.feature.preorder.couponshop.CollapsingImageLayout
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.menu.SearchFragment
import welvenex.feature.preorder.menu.SearchFragmentHandler
import welvenex.feature.preorder.selectshop.SelectShopFragment
import welvenex.feature.preorder.view.OrdersButton

/** The pre-order part (coupon shop, challenges, shops, menu, basket, payment, orders, favourite order), each started as the app starts it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class PreOrderJobsTest {

    /**
     * The Robolectric application, used as the context for start intents, string lookups,
     * permissions and resolving deep links.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A new session is made for each test and closed after it, so no server state carries over
     * between tests. Its server is also driven directly to complete payments and advance orders.
     */
    private lateinit var session: StandInSession
    /**
     * A getter, so each use reads the current global container rather than one captured when the
     * test instance was made.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        session = StandInSession()
        // As the splash does before any screen.
        koin.get<MemberRepo>().fetchMember()
        // "SE" matches the market passed to every pre-order intent and view model below.
        koin.get<EhPrefs>().MEMBERCOUNTRY = "SE"
    }

    @After
    fun tearDown() = session.close()

    /**
     * True when any text collected from the window's view tree contains the given text as a
     * substring, so a longer label that includes it also matches.
     */
    private fun Activity.shows(text: String) = window.decorView.texts().any { it.contains(text) }

    /**
     * If awaitUi gives up with an IllegalStateException, it is rethrown as an AssertionError
     * listing every text then on screen, so a failing test shows what was there instead.
     */
    private fun Activity.await(text: String) = try {
        awaitUi("\"$text\"") { shows(text) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not in ${window.decorView.texts()}", e)
    }

    /**
     * start resolves this VIEW intent to whichever activity handles the path; for example,
     * "start_coupon_shop" opens CouponShopActivity.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/$path"))

    private fun <A : Activity> start(intent: Intent): A {
        // Uses the explicit component if there is one, otherwise asks the package manager; the !!
        // fails the test when no activity handles the intent.
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // The unchecked cast means a wrong type argument only surfaces where the returned activity
        // is used.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<A>, intent).setup().get()
    }

    /**
     * Shop 101 in market SE with hours covering the whole day; returns only once Caffe Latte is
     * shown, so callers can tap it at once.
     */
    private fun menu() = start<PreOrderActivity>(PreOrderActivity.startIntent(app, 101, "SE", shopOpeningHours = "00:00 - 23:59"))
        .apply { await("Caffe Latte") }

    /** The coffee card topped up through the mobile-payment stand-in, as the wallet does. */
    private fun topUp(amount: Double) {
        val members = koin.get<MemberRepo>()
        // The phone number comes from the member fetched in setUp, so this waits for that fetch to
        // land.
        awaitUi("the member") { members.latestMemberModel != null }
        var token: String? = null
        // The token is set only on success, and errors are rethrown from the subscriber. The token
        // then identifies the payment the server is told to complete.
        TopUpWithSwishUseCase(session.memberNumber, members.latestMemberModel!!.phoneNumber, amount, "SEK").single()
            .subscribe({ token = it.token }, { throw it })
        awaitUi("the top-up") { token != null }
        session.server.completeMobilePayment(token!!, true)
    }

    /** A latte ordered and paid through the pre-order view model; returns its key. */
    private fun placeOrder(): String {
        // 200.0 is well above the SEK49 a large latte costs in the menu tests, so the balance does
        // not block finalising.
        topUp(200.0)
        // The same shop and market as the menu screens use.
        val vm = koin.get<PreOrderViewModel> { parametersOf(101, "SE", false, "") }
        // A function rather than a value, so each wait below reads the newest state.
        val state = { vm.stateStore.getLatestState()!! }
        vm.loadShop()
        // The order counts as started once it has a member number, which the next wait checks
        // before any product is loaded.
        vm.initOrder()
        awaitUi("the order") { state().order.myWelveNexNumber != null }
        // Article 1001 is made the selected one; the wait confirms it before it is added.
        vm.loadProductDetails(arrayOf(ArticleNumber("1001")), "1001", 0)
        awaitUi("the latte") { state().currentSelectedArticle?.articleNumber?.value == "1001" }
        // Added as a plain basket line rather than through the fuzzy basket, so exactly one
        // configuration is expected next.
        vm.addCurrentArticleToOrder(shouldUseFuzzyBasket = false)
        awaitUi("the latte in the basket") { state().order.configurations.orEmpty().size == 1 }
        vm.updateOrder()
        // Finalising needs both a server key and no update in flight.
        awaitUi("the order on the server") { state().order.digitalOrderKey != null && !state().isUpdating }
        vm.finalizeCurrentOrder()
        // Navigation to the order status marks the order as placed. Its key is what tests pass to
        // the server to advance it.
        awaitUi("the placed order") { state().navAction is NavigateAction.OrderStatus }
        return state().order.digitalOrderKey!!.value
    }

    @Test
    fun theCouponShopLinkListsTheCouponsForPointsAndOneOpensInFull() {
        val shop = start<CouponShopActivity>(link("start_coupon_shop"))
        shop.await("A bun on us")
        assertTrue(shop.shows("A large latte on us"))
        // The coupon opens as a bottom sheet, found by its fragment tag rather than by text.
        shop.window.decorView.tap("A bun on us")
        awaitUi("the coupon sheet") { shop.supportFragmentManager.findFragmentByTag("FullScreenFikaCouponBottomSheet") != null }
    }

    @Test
    fun theChallengesListTheMembersChallengesAndOneOpensItsDetail() {
        val challenges = start<AllChallengesActivity>(AllChallengesActivity.startIntent(app, showCompleted = false))
        challenges.await("Order ahead three times")
        challenges.window.decorView.tap("Order ahead three times")
        // The tap starts a new AllChallengesActivity; its intent is taken from the shadow and
        // started in turn.
        val card = start<AllChallengesActivity>(shadowOf(challenges).nextStartedActivity)
        card.await("Every order you pay in the app counts.")
    }

    @Test
    fun theChallengesAreStillListedWhenTheScreenIsRecreated() {
        // Built through the controller rather than start, so recreate can be called on it.
        val challenges = Robolectric.buildActivity(AllChallengesActivity::class.java, AllChallengesActivity.startIntent(app, showCompleted = false)).setup()
        challenges.get().await("Order ahead three times")
        // As on a rotation: the tabs come back from the saved state.
        challenges.recreate()
        // After recreate, get() returns the new instance, not the destroyed one.
        challenges.get().await("Order ahead three times")
    }

    @Test
    fun theCouponShopHeaderStaysCollapsedWhenItIsLaidOutAgain() {
        val shop = start<CouponShopActivity>(link("start_coupon_shop"))
        shop.await("A bun on us")
        val header = shop.findViewById<CollapsingImageLayout>(R.id.collapsingImageLayout)!!
        val title = header.findViewById<View>(R.id.title)!!
        val bar = header.parent as AppBarLayout
        // Collapses the bar without animation.
        bar.setExpanded(false, false)
        // Collapsed means the bar is moved up by its whole scroll range. The range check stops a
        // trivial pass when both the range and top are 0.
        awaitUi("the header collapsed") { bar.totalScrollRange > 0 && bar.top == -bar.totalScrollRange }
        // Position only, so the check after the new layout compares where the title sits, not its
        // size.
        val collapsed = listOf(title.left, title.top)
        // As when the title's text changes.
        header.requestLayout()
        // Reads the title again only after the pass requested above has run.
        awaitUi("the header laid out again") { !header.isLayoutRequested }
        assertEquals(collapsed, listOf(title.left, title.top))
    }

    @Test
    fun aSearchInACategoryStaysInItWhenTheScreenIsRecreated() {
        // A controller is kept so the screen can be recreated.
        val menu = Robolectric.buildActivity(PreOrderActivity::class.java, PreOrderActivity.startIntent(app, 101, "SE", shopOpeningHours = "00:00 - 23:59")).setup()
        menu.get().await("Caffe Latte")
        // Shown with category "Coffee" under the handler's tag, so it can be found again after
        // recreation.
        SearchFragment("Coffee").show(menu.get().supportFragmentManager, SearchFragmentHandler.TAG)
        // As on a rotation: the dialog comes back through the no-arg constructor.
        menu.recreate()
        // The restored fragment, not the one constructed above.
        val search = menu.get().supportFragmentManager.findFragmentByTag(SearchFragmentHandler.TAG) as SearchFragment
        val results = { search.requireView().findViewById<RecyclerView>(R.id.searchResults)!!.adapter!!.itemCount }
        // Each poll sends the query again and then counts the adapter's items, so the wait ends on
        // the first poll that finds results.
        awaitUi("the lattes found") { search.onQueryTextChange("latte"); results() > 0 }
        // Caffe Latte alone: Chai Latte and Iced Latte are in another category.
        assertEquals(1, results())
    }

    /**
     * Grants fine location, hosts SelectShopFragment in a bare activity, and presses Select on the
     * Central Station row. That row is the RecyclerView child whose texts include the name.
     * Returns the host so callers can read what it started.
     */
    private fun selectShopTab(): AppCompatActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, SelectShopFragment()).commitNow()
        main.await("Central Station")
        val row = main.window.decorView.find { it.parent is RecyclerView && it.texts().contains("Central Station") }!!
        row.findViewById<View>(R.id.btnSelect)!!.performClick()
        return main
    }

    private fun assertPreOrderAt101(intent: Intent) {
        assertEquals(PreOrderActivity::class.java.name, intent.component?.className)
        // -1 is the default for a missing extra, so an absent shop id fails against 101.
        assertEquals(101, intent.getIntExtra(Constants.LocalKeys.EXTRA_SHOP_ID.value, -1))
        assertEquals("SE", intent.getStringExtra(Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE.value))
    }

    @Test
    fun theOrderTabListsThePreOrderShopsAndSelectingOneOpensItsMenu() {
        val main = selectShopTab()
        assertPreOrderAt101(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun withNotificationsOffTheIntroComesFirstThenTheShopsMenu() {
        // With notifications off, PreOrderIntroActivity is started for a result first; the menu
        // follows only after that result.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val main = selectShopTab()
        val intro = shadowOf(main).nextStartedActivityForResult
        assertEquals(PreOrderIntroActivity::class.java.name, intro.intent.component?.className)
        shadowOf(main).receiveResult(intro.intent, Activity.RESULT_OK, null)
        assertPreOrderAt101(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun backingOutOfTheIntroOpensNoMenu() {
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val main = selectShopTab()
        // A cancelled result from the intro must start nothing.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Drains every started intent until the shadow returns null; none may be the pre-order
        // activity.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == PreOrderActivity::class.java.name })
    }

    /** The list of the dialog fragment shown under [tag], once its row [text] is laid out with a size. */
    private fun FragmentManager.awaitRowIn(tag: String, text: String): RecyclerView {
        // Looked up again on each poll, since the dialog and its list may not exist yet.
        val list = { (findFragmentByTag(tag) as? DialogFragment)?.dialog?.findViewById<RecyclerView>(R.id.recyclerView) }
        // A nonzero width and height require a laid-out row, not just a bound one, so a later tap
        // can reach it.
        awaitUi("\"$text\" laid out in $tag") { list()?.find { it is TextView && it.text.toString() == text && it.width > 0 && it.height > 0 } != null }
        return list()!!
    }

    @Test
    fun theChosenShopsMenuIsShown() {
        val activity = menu()
        assertTrue(activity.shows("Central Station"))
        assertTrue(activity.shows("Chai Latte"))
        // A long press previews the product in a dialog listing what can be done with it.
        activity.window.decorView.find { it.isLongClickable && it.texts().contains("Caffe Latte") }!!.performLongClick()
        // The row text comes from the string resource, so the check follows whatever the app's
        // resources hold.
        activity.supportFragmentManager.awaitRowIn("ProductPreviewFragment", app.getString(R.string.preorder_product_long_press_view_action))
    }

    @Test
    fun aProductIsConfiguredAndAddedToTheBasket() {
        val activity = menu()
        activity.window.decorView.tap("Caffe Latte")
        activity.await("Espresso with steamed milk.")
        // The large one.
        activity.window.decorView.tap("L")
        // SEK49 appears once the large size is priced.
        activity.await("SEK49")
        activity.window.decorView.tap(app.getString(R.string.pre_order_add_to_basket))
        // The basket badge counts items, so it reads "1" after the first add.
        awaitUi("the latte in the basket") { activity.findViewById<TextView>(R.id.amount)?.text == "1" }
        // And a small one: the menu's button prices both at once.
        activity.window.decorView.tap("Caffe Latte")
        activity.await("Espresso with steamed milk.")
        // No size is tapped this time, so the product goes in with its default size.
        activity.window.decorView.tap(app.getString(R.string.pre_order_add_to_basket))
        awaitUi("both in the basket") { activity.findViewById<TextView>(R.id.amount)?.text == "2" }
        // The two lines summed: with the large at SEK49, the small accounts for the remaining 42.
        assertEquals("91.0 SEK", activity.findViewById<View>(R.id.basketButton)!!.findViewById<TextView>(R.id.price)!!.text.toString())
        // The basket is priced by the shop; its summary's gross counts both, with no discount.
        activity.findViewById<View>(R.id.basketButton)!!.findViewById<View>(R.id.layoutHolder)!!.performClick()
        activity.await("91.0 SEK")
        val basket = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        awaitUi("the summary") { basket.showsRow(app.getString(R.string.checkout_payment_order_total)) }
        // The summary's discount and total rows, found by id, show the same 91 as the button but
        // formatted as "SEK91".
        assertEquals(listOf("SEK0", "SEK91"), listOf(R.id.discountValue, R.id.orderValue).map { id -> (basket.find { it.id == id } as TextView).text.toString() })
    }

    @Test
    fun theBasketIsPaidWithTheCoffeeCardAndTheOrderGoesToItsStatus() {
        // Topped up before the menu opens, so the card can pay at the end.
        topUp(200.0)
        val activity = menu()
        activity.window.decorView.tap("Caffe Latte")
        activity.await("Espresso with steamed milk.")
        activity.window.decorView.tap(app.getString(R.string.pre_order_add_to_basket))
        awaitUi("the latte in the basket") { activity.findViewById<TextView>(R.id.amount)?.text == "1" }
        // The waits below check the current destination rather than text.
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.basketButton)!!.findViewById<View>(R.id.layoutHolder)!!.performClick()
        awaitUi("the basket") { nav.currentDestination?.id == R.id.basketFragment }
        activity.await(app.getString(R.string.checkout_view_pay_and_finalise_order))
        // The pickup option is changed in its sheet, which lists the shop's options.
        val basket = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(basket.showsRow("Pickup at counter"))
        basket.find { it.id == R.id.pickup_alternative_change }!!.performClick()
        // The pickup sheet is shown by the fragment inside the nav host, so it is found in that
        // fragment's child manager under "pick_alternatives".
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.awaitRowIn("pick_alternatives", "Pickup at counter").tap("Table order inside")
        awaitUi("the order's pickup option") { basket.showsRow("Table order inside") }
        // The same pay button is tapped twice: first in the basket, which leads to the upsell,
        // then in the upsell, which leads to the orders.
        activity.window.decorView.tap(app.getString(R.string.checkout_view_pay_and_finalise_order))
        // The shop's suggestions come first; the order is paid from there.
        awaitUi("the upsell") { nav.currentDestination?.id == R.id.upsellFragment }
        activity.window.decorView.tap(app.getString(R.string.checkout_view_pay_and_finalise_order))
        awaitUi("the order's status") { nav.currentDestination?.id == R.id.ordersFragment }
    }

    @Test
    fun theOrdersButtonOpensTheCurrentOrdersWithTheirStatusAndAnOrdersDetails() {
        val key = placeOrder()
        // The shop starts making it.
        session.server.advanceOrder(key)
        val main = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The button is the whole content view; clicking its holder starts OrdersActivity, read
        // back from the shadow.
        val button = OrdersButton(main).also { main.setContentView(it) }
        button.findViewById<View>(R.id.layoutHolder)!!.performClick()
        val orders = start<OrdersActivity>(shadowOf(main).nextStartedActivity)
        orders.await(app.getString(R.string.scan_pin_title))
        // Ready while the screen is open: its status card moves on at the next poll.
        session.server.advanceOrder(key)
        // Thirty seconds of main-looper time pass, so a timed poll on that looper can run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30))
        awaitUi("the order ready") { orders.findViewById<View>(R.id.tvOrderReadyLabel)!!.isShown }
        // Closing the first card leaves the order's details, which list its latte.
        orders.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).findViewById<View>(R.id.close)!!.performClick()
        orders.await("Caffe Latte")
    }

    @Test
    fun aFavouriteOrderIsReOrderedInOneClick() {
        val key = placeOrder()
        // As the orders screen saves it ("add as one-click order").
        val vm = koin.get<OrdersStatusViewModel>()
        vm.fetch()
        // The wait ends once the order with the placed key is among the fetched ones.
        awaitUi("the current order") { vm.stateStore.getLatestState()!!.orders.any { it.digitalOrderKey?.value == key } }
        var saved = false
        // saved turns true only on a Content emission, so a loading or error result leaves the
        // wait to fail.
        vm.addAsFavourite(vm.stateStore.getLatestState()!!.orders.first()).subscribe { saved = it is LceResource.Content }
        awaitUi("the favourite saved") { saved }
        // As FavouriteOrderFragment re-orders it.
        val reorder = link("start_pre_order")
            .putExtra(Constants.LocalKeys.EXTRA_SHOP_ID.value, 101)
            .putExtra(Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE.value, "SE")
            .putExtra(Constants.LocalKeys.EXTRA_FAVORITE.value, true)
        // The start_pre_order link resolves to PreOrderActivity, with shop, market and favourite
        // set under the same keys assertPreOrderAt101 reads.
        val activity = start<PreOrderActivity>(reorder)
        // Straight to the basket, with the favourite in it.
        val nav = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        awaitUi("the basket") { nav.currentDestination?.id == R.id.basketFragment }
        // The basket counts as holding the favourite once one of its rows shows Caffe Latte.
        awaitUi("the favourite in the basket") { activity.findViewById<RecyclerView>(R.id.recyclerView)!!.showsRow("Caffe Latte") }
    }
}
