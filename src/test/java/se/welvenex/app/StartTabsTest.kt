package se.welvenex.app

import android.content.Intent
import android.net.Uri
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.RedemptionActivity
import se.welvenex.app.fragments.more.MoreFragment
import se.welvenex.app.fragments.start.StartFragment
import se.welvenex.app.fragments.wallet.WalletFragment
import se.welvenex.app.update.UpdateActivity

/** Jobs 2, 9, 11, 53 and 23 for a registered member, the app started as a phone starts it. */
@RunWith(RobolectricTestRunner::class)
class StartTabsTest {
    private val kit = StartKit()

    @After
    fun tearDown() = kit.close()

    private fun shownFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun theHomeWalletAndMoreTabsShowTheirScreens() {
        kit.member()
        kit.launch()
        kit.carry(AllowCookiesActivity::class.java).findViewById<View>(R.id.view_btn_holder).performClick()
        val main = kit.carry(MainActivity::class.java)
        assertTrue(shownFragment(main) is StartFragment)

        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        navigation.selectedItemId = R.id.walletFragment
        kit.carry(MainActivity::class.java) { shownFragment(it) is WalletFragment }
        navigation.selectedItemId = R.id.moreFragment
        kit.carry(MainActivity::class.java) { shownFragment(it) is MoreFragment }
    }

    @Test
    fun theCookiePromptOnTheMainScreenAllowsTrackingOnTheServer() {
        val number = kit.member()
        kit.launch()
        val prompt = kit.carry(AllowCookiesActivity::class.java)
        prompt.findViewById<View>(R.id.btnAllowCookies).findViewById<View>(R.id.view_btn_holder).performClick()
        kit.carry(MainActivity::class.java)
        val auth = AuthorizationHandler.getAuthorizationString(kit.prefs, GlobalContext.get().get())
        kit.carry(MainActivity::class.java) { kit.get("beproud/api/Member/v2/$number", auth)["allowFacebookTracking"]?.asBoolean == true }
    }

    @Test
    fun aBuildBelowTheLeastAllowedVersionIsAskedToUpdate() {
        kit.member()
        kit.server!!.setLeastAllowedBuildNumber(99999)
        kit.launch()
        kit.carry(UpdateActivity::class.java)
    }

    @Test
    fun aRedemptionLinkRedeemsItsCodeOnTheMainScreen() {
        kit.member()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://test.brewapp.example/rc/FIKAFRIEND"))
        assertTrue(kit.open(link) is RedemptionActivity)
        kit.carry(MainActivity::class.java) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val texts = StartKit.visibleViews(dialog.window!!.decorView).joinToString("\n")
        assertTrue(texts, texts.contains("Code accepted:"))
    }
}
