/*
 * Robolectric tests of ShopDetailsActivity, opened for a shop id through its getIntent. Each test
 * runs io work synchronously, opens a StandInSession and turns on ORDER_ENABLED in the Koin
 * feature toggles. Teardown closes the session and resets the Rx plugins. The tests read the
 * toolbar title and the opening-hours rows through textBelow, and check the dial and pre-order
 * intents. They also cover an offline shop, the app toggle switched off, and the address built
 * when the geocoder throws. Helpers poll the main looper until a shown view with exact text
 * appears.
 */
package com.welvenex.map

import android.app.Dialog
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.welvenex.common.util.Constants
import com.welvenex.events.StandInSession
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import welvenex.core.featuretoggle.EhFeatureToggles
import java.io.IOException

/** A shop's details from the stand-in (hours, phone) and "order here". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ShopDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var session: StandInSession
    /**
     * A getter resolves the toggles on each access, so nothing is looked up when the test instance
     * is built, before Koin is in place.
     */
    private val toggles get() = GlobalContext.get().get<EhFeatureToggles>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        // As the splash stores it from the server's configuration.
        toggles.ORDER_ENABLED = true
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun aShopShowsItsHoursAndPhoneAndOrderHereStartsAPreOrderThere() {
        val activity = Robolectric.buildActivity(ShopDetailsActivity::class.java, ShopDetailsActivity.getIntent(app, 102)).setup().get()
        val root = activity.window.decorView

        // The first hours row appearing marks that the shop data has loaded.
        waitFor { root.findText("Monday - Friday") }
        // find with a match that is always true returns the first Toolbar in the tree.
        assertEquals("Old Town", root.find<Toolbar> { true }!!.title)
        assertEquals("07:00 - 19:00", root.textBelow("Monday - Friday"))
        assertEquals("09:00 - 17:00", root.textBelow("Saturday"))
        // A day without hours shows the closed string resource instead of times.
        assertEquals(app.getString(R.string.restaurant_detail_closed_text), root.textBelow("Sunday"))
        assertNotNull(root.findText("Christmas Eve"))

        // The number's own text view (or the row reached by performClick on it) must start a dial
        // intent.
        root.findText("+468100102")!!.performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.orderButton).performClick()
        val order = shadowOf(activity).nextStartedActivity
        assertEquals(Constants.Intents.START_PRE_ORDER.uri, order.dataString)
        // A default of -1 makes a missing shop id extra fail the comparison.
        assertEquals(102, order.getIntExtra(Constants.LocalKeys.EXTRA_SHOP_ID.value, -1))
        assertEquals("SE", order.getStringExtra(Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE.value))
    }

    @Test
    fun orderingIsOfferedOnlyWhereTheShopAndTheAppTakeOrders() {
        val offline = Robolectric.buildActivity(ShopDetailsActivity::class.java, ShopDetailsActivity.getIntent(app, 103)).setup().get()
        waitFor { offline.window.decorView.findText("Harbour Kiosk") }
        // Shop 103 takes no online orders, so the button is disabled and the title explains why.
        assertFalse(offline.findViewById<View>(R.id.orderButton).isEnabled)
        assertEquals(app.getString(R.string.shopdetails_no_online_shop_available), offline.findViewById<TextView>(R.id.orderTitle).text)

        // Switched off before the second activity is built, so that activity sees ordering
        // disabled app-wide.
        toggles.ORDER_ENABLED = false
        val activity = Robolectric.buildActivity(ShopDetailsActivity::class.java, ShopDetailsActivity.getIntent(app, 101)).setup().get()
        waitFor { activity.window.decorView.findText("Central Station") }
        activity.findViewById<View>(R.id.orderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // No intent is started; a shown dialog is expected instead.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The cast makes the possibly null result usable, and takeIf requires the dialog to be
        // showing, not only created.
        assertNotNull((ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing })
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun offlineTheAddressEndsWithTheShopsOwnCountry() {
        val activity = Robolectric.buildActivity(ShopDetailsActivity::class.java, ShopDetailsActivity.getIntent(app, 102)).setup().get()

        // Passes only when the full three-line address, with the country name as its last line, is
        // shown exactly.
        waitFor { activity.window.decorView.findText("Market Street 7\n111 29 Stockholm\nSweden") }
    }

    /** A geocoder without its service, as on a phone that is offline. */
    @Implements(Geocoder::class)
    class OfflineGeocoder {
        /**
         * Replaces getFromLocation for this test, so every lookup throws IOException.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = throw IOException("Service not Available")
    }

    /** The text shown to the right of or under the row titled [title]. */
    private fun View.textBelow(title: String): String? {
        // The row is the title's direct parent; the !! fails the test when the title is missing.
        val row = findText(title)!!.parent as ViewGroup
        // Takes the first shown, non-empty TextView in the row other than the title, or null when
        // there is none.
        return (0 until row.childCount).map { row.getChildAt(it) }
            .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() != title && it.text.isNotEmpty() }?.text?.toString()
    }

    /**
     * Matches exact text on shown views only, so hidden copies are skipped.
     */
    private fun View.findText(text: String): TextView? = find<TextView> { it.text?.toString() == text && it.isShown }

    private fun <T> waitFor(condition: () -> T?): T {
        // Gives up after 100 rounds of idling plus 20 ms sleep, about two seconds.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown")
    }

    private inline fun <reified V : View> View.find(crossinline match: (V) -> Boolean): V? =
        findView(this) { it is V && match(it) } as V?

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        // Searches depth-first with the parent before its children, so the first match in layout
        // order wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
