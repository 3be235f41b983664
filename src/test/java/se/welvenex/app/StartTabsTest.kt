/*
 * Exercises the main screen's tabs and prompts for a member created through StartKit before
 * launch. Each test launches and passes or meets the cookie prompt, then waits with kit.carry
 * conditions that often capture a view into a local as a side effect for later assertions.
 * shownFragment and find read the navigation host's current fragment and look up views by id
 * across the decor view. Server-side effects are set up through kit.server and checked through
 * kit.get.
 */
package se.welvenex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.welvenex.common.util.AuthorizationHandler
import org.koin.core.context.GlobalContext
import se.welvenex.app.activities.cookies.AllowCookiesActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.RedemptionActivity
import com.welvenex.sendgift.SendGiftActivity
import se.welvenex.app.fragments.more.MoreFragment
import se.welvenex.app.fragments.start.StartFragment
import se.welvenex.app.fragments.wallet.WalletFragment
import se.welvenex.app.update.UpdateActivity

/** The Home, Wallet and More tabs, the stamp card info, the cookie prompt, the update prompt and a redemption link for a registered member, the app started as a phone starts it. */
@RunWith(RobolectricTestRunner::class)
class StartTabsTest {
    private val kit = StartKit()

    @After
    fun tearDown() = kit.close()

    /**
     * The tab's screen is the NavHostFragment's primary navigation fragment, found in its child
     * manager, because navigation swaps fragments inside the host rather than under
     * R.id.nav_host_fragment.
     */
    private fun shownFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * This returns null instead of throwing when nothing matches, so it can serve directly as a
     * polling condition.
     */
    private fun find(activity: Activity, id: Int) = StartKit.find(activity.window.decorView, View::class.java) { it.id == id }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // the wallet's rows down to the gift tile laid out at once
    fun theHomeWalletAndMoreTabsShowTheirScreens() {
        kit.member()
        kit.launch()
        kit.carry(AllowCookiesActivity::class.java).findViewById<View>(R.id.view_btn_holder).performClick()
        val main = kit.carry(MainActivity::class.java)
        // Home is the destination shown straight after start.
        assertTrue(shownFragment(main) is StartFragment)

        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        // Setting selectedItemId switches tabs as a tap would. The carry after it waits until the
        // More screen is the shown fragment.
        navigation.selectedItemId = R.id.moreFragment
        kit.carry(MainActivity::class.java) { shownFragment(it) is MoreFragment }
        navigation.selectedItemId = R.id.walletFragment
        var gifts: View? = null
        // The condition checks the tab and also stores the gift card in gifts, so the view is at
        // hand once the wait ends.
        kit.carry(MainActivity::class.java) { shownFragment(it) is WalletFragment && find(it, R.id.mcvSendGiftOptions).also { v -> gifts = v } != null }
        // the gift tile's title and line are on the card that takes the tap
        val texts = StartKit.visibleViews(gifts!!).joinToString("\n")
        assertTrue(texts, texts.contains(main.getString(R.string.gift_type_header_title)) && texts.contains(main.getString(R.string.more_tab_send_gift_tile_description)))
        gifts!!.performClick()
        kit.carry(SendGiftActivity::class.java)
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun theStampCardInfoOfAStampCardMemberShowsTheServersContent() {
        // The number kit.member() returns is made a stamp card member before launch, so the app
        // starts with that state.
        kit.server!!.makeStampCardMember(kit.member())
        kit.launch()
        kit.carry(AllowCookiesActivity::class.java).findViewById<View>(R.id.view_btn_holder).performClick()
        var info: View? = null
        kit.carry(MainActivity::class.java) { find(it, R.id.viewInfo).also { v -> info = v } != null }
        val icon = (info!!.parent as View).findViewById<View>(R.id.ivInfoIcon)
        // icon.height > 0 rules out both views having zero size, which would let the equality pass
        // trivially.
        assertTrue(icon.height > 0 && info!!.height == icon.height) // the tap target is the info icon
        info!!.performClick()
        var sheet: WebView? = null
        kit.carry(MainActivity::class.java) {
            // Only a dialog that is still showing counts, and its WebView is looked up in the
            // dialog's own window. The result is kept in sheet.
            ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing }?.let { d -> StartKit.find(d.window!!.decorView, WebView::class.java) }.also { w -> sheet = w } != null
        }
        // The sheet's content is loaded as data with a base URL, so the HTML is read from
        // lastLoadDataWithBaseURL rather than from a loaded URL.
        val html = shadowOf(sheet).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Every coffee you buy gives a stamp"))
    }

    @Test
    fun theCookiePromptOnTheMainScreenAllowsTrackingOnTheServer() {
        val number = kit.member()
        kit.launch()
        val prompt = kit.carry(AllowCookiesActivity::class.java)
        // The allow button is a compound view, and the view_btn_holder inside it takes the click.
        prompt.findViewById<View>(R.id.btnAllowCookies).findViewById<View>(R.id.view_btn_holder).performClick()
        kit.carry(MainActivity::class.java)
        val auth = AuthorizationHandler.getAuthorizationString(kit.prefs, GlobalContext.get().get())
        // The server's member record is polled until the flag reads true. The ?. and == true treat
        // a missing or null field as not yet set.
        kit.carry(MainActivity::class.java) { kit.get("beproud/api/Member/v2/$number", auth)["allowFacebookTracking"]?.asBoolean == true }
    }

    @Test
    fun aBuildBelowTheLeastAllowedVersionIsAskedToUpdate() {
        kit.member()
        // The launch is expected to end on UpdateActivity, so the running build must rank below
        // 99999.
        kit.server!!.setLeastAllowedBuildNumber(99999)
        kit.launch()
        kit.carry(UpdateActivity::class.java)
    }

    @Test
    fun aRedemptionLinkRedeemsItsCodeOnTheMainScreen() {
        kit.member()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://test.brewapp.example/rc/FIKAFRIEND"))
        // open returns the activity the link resolves to, which must be RedemptionActivity. The
        // code's result is then expected in a dialog on MainActivity.
        assertTrue(kit.open(link) is RedemptionActivity)
        kit.carry(MainActivity::class.java) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The text is gathered from the dialog's own window, not from the activity's.
        val texts = StartKit.visibleViews(dialog.window!!.decorView).joinToString("\n")
        assertTrue(texts, texts.contains("Code accepted:"))
    }
}
