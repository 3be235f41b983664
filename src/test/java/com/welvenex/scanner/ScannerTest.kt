/*
 * Checks the scanner screen against the HAS_SEEN_SCANNER_INTRO flag in EhPrefs and against the
 * camera permission. With the permission granted and the intro unseen, continue shows the scanner,
 * and an accepted code finishes with RESULT_OK, returns the link and sets the flag. With the flag
 * already set, the scanner shows at once, and a code from another host leaves the screen open.
 * Without the permission, the screen shows its missing-permission view, clears the flag and offers
 * the app's settings page.
 */
package com.welvenex.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welvenex.core.prefs.EhPrefs

/** The scan-offers link opens the scanner, and a scanned code of the app's own host is handed back. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs: EhPrefs = GlobalContext.get().get()
    private val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/scanner"))

    @Test
    fun theScanOffersLinkScansACodeAndHandsItsLinkBack() {
        // The scan link must resolve to ScannerActivity through the manifest before the activity
        // is built.
        assertEquals(ScannerActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()

        activity.findViewById<View>(R.id.continueButton).performClick()
        val scanner = shown(activity) as ScannerFragment
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tooltip).visibility)
        // The decode callback is called directly with a QR result, as the camera would deliver it.
        scanner.handleResult(qr("https://app.cafe-scanner.example/rc/COFFEE10"))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The scanned link is returned unchanged under RESULT_URL.
        assertEquals("https://app.cafe-scanner.example/rc/COFFEE10", shadowOf(activity).resultIntent.getStringExtra(ScannerActivity.RESULT_URL))
        assertEquals(true, prefs.HAS_SEEN_SCANNER_INTRO)
    }

    @Test
    fun onceTheIntroIsSeenTheScannerOpensAtOnceAndIgnoresOtherCodes() {
        // Marking the intro as seen makes the scanner the first fragment shown.
        prefs.HAS_SEEN_SCANNER_INTRO = true
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = start()

        val scanner = shown(activity) as ScannerFragment
        // The path matches the accepted code but the host differs, and the activity stays open, so
        // this code is not handed back.
        scanner.handleResult(qr("https://elsewhere.example/rc/COFFEE10"))

        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutTheCameraTheScannerLeadsToTheAppSettings() {
        prefs.HAS_SEEN_SCANNER_INTRO = true
        val activity = start()
        // No permission is granted in this test, so starting the activity requests CAMERA and
        // nothing else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // Answers the request as denied. Idling the looper lets the activity update its views
        // before they are checked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.missingPermissions).visibility)
        // A denial sets the intro flag back to false, even though it was true before.
        assertEquals(false, prefs.HAS_SEEN_SCANNER_INTRO)

        activity.findViewById<View>(R.id.appSettings).performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent targets this app's own package through a package: URI.
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    /**
     * Builds the activity through the full setup lifecycle, with the scan link's data and an
     * explicit class.
     */
    private fun start(): ScannerActivity =
        Robolectric.buildActivity(ScannerActivity::class.java, Intent(link).setClass(app, ScannerActivity::class.java)).setup().get()

    /**
     * Idles the main looper so navigation can finish, then returns the nav host's primary
     * fragment. The non-null assertion fails if nothing is shown yet.
     */
    private fun shown(activity: ScannerActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * A ZXing Result that carries only text and format, with raw bytes and result points left
     * null.
     */
    private fun qr(text: String) = Result(text, null, null, BarcodeFormat.QR_CODE)
}
