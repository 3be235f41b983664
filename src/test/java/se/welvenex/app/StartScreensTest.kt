/*
 * Checks screens reached after a normal start: My ID, the barcode widget, coupons, the membership
 * terms page and the More tab's FAQ. started() creates a member, launches, passes the cookie
 * prompt and returns MainActivity, and it records the member number that later assertions look
 * for. Each test then opens its screen by the intent the app itself builds or links to. It waits
 * on that screen through kit.carry with a condition, and reads texts or WebView URLs.
 */
package se.welvenex.app

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.welvenex.common.util.AuthorizationHandler
import com.welvenex.common.util.Constants
import com.welvenex.feature_widget.BarCodeWidget
import com.welvenex.webwrapper.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.cookies.AllowCookiesActivity
import se.welvenex.app.activities.myid.MyIdActivity
import se.welvenex.app.activities.myid.myIdActivityIntent
import se.welvenex.app.barcode.BarcodeActivity
import se.welvenex.app.fragments.coupons.CouponsActivity
import se.welvenex.app.fragments.coupons.couponsActivityIntent

/** My ID, the widget, the coupons, the membership terms and the web FAQ for a member the app has started with, each screen by the intent the app uses. */
@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    private val kit = StartKit()
    /**
     * This is set only by started() and compared against screen and widget texts, so every test
     * calls started() before anything reads it.
     */
    private lateinit var number: String

    @After
    fun tearDown() = kit.close()

    /**
     * The member exists before launch, so the app starts logged in. The cookie prompt is dismissed
     * through its button holder, and MainActivity is only expected after that.
     */
    private fun started(): MainActivity {
        number = kit.member()
        kit.launch()
        kit.carry(AllowCookiesActivity::class.java).findViewById<View>(R.id.view_btn_holder).performClick()
        return kit.carry(MainActivity::class.java)
    }

    /**
     * This joins what StartKit.visibleViews returns, one entry per line, so contains() can look
     * for a substring anywhere on the screen.
     */
    private fun texts(view: View) = StartKit.visibleViews(view).joinToString("\n")

    @Test
    fun myIdShowsTheMembersBarcodeNumber() {
        val main = started()
        kit.open(main.myIdActivityIntent())
        // The lambda is the condition the carried screen must meet: the member number appears
        // somewhere on My ID.
        kit.carry(MyIdActivity::class.java) { texts(it.window.decorView).contains(number) }
    }

    @Test
    fun theWidgetShowsTheLoggedInMemberAndOpensTheBarcode() {
        started()
        val widgets = shadowOf(AppWidgetManager.getInstance(kit.app))
        // createWidget binds BarCodeWidget with its layout, and getViewFor returns the views
        // produced for that widget id.
        val id = widgets.createWidget(BarCodeWidget::class.java, R.layout.bar_code_widget)
        val widget = widgets.getViewFor(id)
        assertEquals(View.VISIBLE, widget.findViewById<View>(R.id.loggedInState).visibility)
        assertEquals(number, widget.findViewById<TextView>(R.id.value).text.toString())

        // Robolectric records the activity the click starts instead of launching it. The intent is
        // therefore taken from the shadow application and opened explicitly.
        widget.findViewById<View>(R.id.mainHolder).performClick()
        val opened = shadowOf(kit.app).nextStartedActivity
        assertEquals(BarcodeActivity::class.java.name, opened.component?.className)
        kit.open(opened)
        kit.carry(BarcodeActivity::class.java) { it.findViewById<View>(R.id.barcodeHolder).isShown }
    }

    @Test
    fun couponsListTheMembersCouponFromTheServer() {
        val main = started()
        // The coupon is given to the member on the server side, authorized the same way the app
        // authorizes its own calls, before the coupons screen loads.
        kit.post("beproud/api/Member/v1/$number/redemptioncode/FIKAFRIEND", com.google.gson.JsonObject(),
            AuthorizationHandler.getAuthorizationString(kit.prefs, GlobalContext.get().get()))
        kit.open(main.couponsActivityIntent())
        kit.carry(CouponsActivity::class.java) { texts(it.window.decorView).contains("A bun on us") }
    }

    @Test
    fun theMembershipTermsLinkLoadsTheTermsFromTheServer() {
        started()
        // The app's own terms URI is opened as a view link, so the intent filter chooses
        // WebActivity rather than the test naming it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Intents.MEMBERSHIP_TERMS.uri))
        kit.open(link)
        val web = kit.carry(WebActivity::class.java) { StartKit.find(it.window.decorView, WebView::class.java) != null }
        val page = shadowOf(StartKit.find(web.window.decorView, WebView::class.java)).lastLoadedUrl
        // lastLoadedUrl is the URL of the latest loadUrl call, and the path comes from the kit's
        // server root.
        assertEquals(kit.root + "beproud/api/TermsAndConditions/v1/latest", page)
        // read only: the acceptance is the splash's (StartJobsTest)
        assertFalse(web.findViewById<View>(R.id.termsCheckBox).isShown || web.findViewById<View>(R.id.actionButton).isShown)
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // every row of the More list laid out at once
    fun theFaqRowOfMoreLoadsTheWebFaq() {
        val main = started()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation).selectedItemId = R.id.moreFragment
        val faq = main.getString(R.string.profile_support_faq)
        var row: View? = null
        // The search sits inside carry's condition, so it is retried until the More list has laid
        // out the FAQ label. The match is kept in row.
        kit.carry(MainActivity::class.java) { row = StartKit.find(it.window.decorView, TextView::class.java) { v -> v.text.toString() == faq }; row != null }
        // The label itself has no listener, so the search climbs to the first ancestor that has
        // one, which is the tapped row.
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
        val web = kit.carry(WebActivity::class.java) { StartKit.find(it.window.decorView, WebView::class.java) != null }
        val page = shadowOf(StartKit.find(web.window.decorView, WebView::class.java)).lastLoadedUrl
        assertNotNull(page)
        // The URL doubles as the failure message, so a failing run shows where the row led.
        assertTrue(page, page.startsWith("https://") && page.contains("cafe-chain.example"))
    }
}
