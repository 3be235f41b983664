/*
 * Robolectric tests of ShopsMapActivity: the shops link resolving to it, one marker per shop, the
 * info-window click that opens a shop, and the location layer waiting for permission. setUp makes
 * RxJava io work run on the calling thread, opens a StandInSession and stores the member's country
 * in EhPrefs; tearDown closes the session and resets RxJava. start builds the activity, hands the
 * map through MapRenderer to the nested map fragment and drains the main looper, so markers are in
 * place before the test asserts on them.
 */
package com.welvenex.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import com.welvenex.events.StandInSession
import com.welvenex.map.activity.ShopsMapActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welvenex.core.prefs.EhPrefs

/** The shops link opens the map with a pin per stand-in shop; a pin's info window opens the shop. */
@RunWith(RobolectricTestRunner::class)
class ShopsMapTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var session: StandInSession
    /**
     * Lazy, so the renderer is created on its first use inside start, after setUp has run.
     */
    private val renderer by lazy { MapRenderer() }

    @Before
    fun setUp() {
        // A trampoline scheduler runs io work synchronously, so draining the main looper is enough
        // for shop results to reach the map.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        // As the splash stores it from the member.
        GlobalContext.get().get<EhPrefs>().MEMBERCOUNTRY = "SE"
    }

    @After
    fun tearDown() {
        session.close()
        // The reset also removes the error handler that the country test installs.
        RxJavaPlugins.reset()
    }

    @Test
    fun theShopsLinkPinsEveryShopAndAPinsInfoWindowOpensThatShop() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/shops"))
        // The manifest's intent filter has to route the shops link to ShopsMapActivity. If nothing
        // resolves, the safe calls give null and the assert fails.
        assertEquals(ShopsMapActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val activity = start(link)

        assertEquals(listOf("Central Station", "Old Town", "Harbour Kiosk"), renderer.markers.map { it.title })
        // This clicks the info window of the second marker, "Old Town", so the details must open
        // for that shop's id.
        renderer.clickInfoWindow(1)

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(ShopDetailsActivity::class.java.name, details.component?.className)
        // The shop id is read back through the generated navigation args from the started intent's
        // extras.
        assertEquals(102, ShopDetailsActivityArgs.fromBundle(details.extras!!).shopId)
    }

    @Test
    fun theMapShowsWhereTheUserIsOnlyOnceLocationIsPermitted() {
        val activity = start(Intent(app, ShopsMapActivity::class.java))
        // Starting the screen must ask for fine location, and the location layer must stay off
        // until the permission is granted.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        assertFalse(renderer.myLocationEnabled)

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric shows no permission dialog. The grant is recorded on the shadow application
        // and then the activity's result callback is called by hand with the same request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(renderer.myLocationEnabled)
    }

    @Test
    fun aMemberFromACountryWithoutShopsStillSeesEveryShopPinned() {
        // This replaces the "SE" that setUp stored, so the screen works from a country it has no
        // shops for.
        GlobalContext.get().get<EhPrefs>().MEMBERCOUNTRY = "NO"
        // on a phone an error nothing handles ends the app
        val unhandled = mutableListOf<Throwable>()
        // Errors are collected rather than thrown, so the test can assert that none escaped and
        // nothing would have ended the app.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        start(Intent(app, ShopsMapActivity::class.java))

        assertEquals(listOf("Central Station", "Old Town", "Harbour Kiosk"), renderer.markers.map { it.title })
        assertEquals(emptyList<Throwable>(), unhandled)
    }

    /** Starts the map screen and, standing in for the renderer, hands the map to the map fragment's callbacks. */
    private fun start(intent: Intent): ShopsMapActivity {
        // setClass makes even the link intent explicit. setup() then runs create, start and resume
        // before the fragments are looked up.
        val activity = Robolectric.buildActivity(ShopsMapActivity::class.java, intent.setClass(app, ShopsMapActivity::class.java)).setup().get()
        val shops = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // The map fragment is a child of the shops fragment in R.id.container, so it is looked up
        // in that fragment's child manager.
        renderer.deliverTo(shops.childFragmentManager.findFragmentById(R.id.map_fragment)!!)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }
}
