/*
 * Runs the scanner and the main screen together. The main activity starts the scanner through the
 * scan link, the scanner's fragment receives a decoded QR result, and that result is returned to
 * the main activity, which must add one coupon to the member on the StandInSession. RxJava's IO
 * scheduler is swapped for trampoline so IO work runs inline on the calling thread. It is reset
 * afterwards so later tests get the real scheduler back.
 */
package com.welvenex.scanner

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.welvenex.events.StandInSession
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.mainActivityIntent
import welvenex.core.repositories.MemberRepo

/** The main screen's scanner hands a scanned redemption link back, and the main screen redeems it for the member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ScanJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        // Asks the MemberRepo from Koin to fetch the member before any screen starts.
        GlobalContext.get().get<MemberRepo>().fetchMember()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun aScannedRedemptionLinkIsRedeemedByTheMainScreen() {
        // The count is taken before anything runs, so the assertion checks for an increase of one
        // rather than an absolute number.
        val coupons = coupons()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.mainActivityIntent()).setup().get()
        // As the wallet's "scan offers" starts it.
        main.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe.example/scanner")), ScannerActivity.REQUEST_CODE)
        val scan = shadowOf(main).nextStartedActivityForResult
        // The link must resolve to ScannerActivity through the manifest. The shadow only records
        // the start, so the scanner is built by hand on the next lines.
        assertEquals(ScannerActivity::class.java.name, app.packageManager.resolveActivity(scan.intent, 0)?.activityInfo?.name)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The intent is copied and given an explicit class, so the scanner sees the same data as
        // the intent that was started.
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, Intent(scan.intent).setClass(app, ScannerActivity::class.java)).setup().get()
        // Continue leaves the intro, and idling the main looper lets navigation make
        // ScannerFragment the host's primary fragment.
        scanner.findViewById<View>(R.id.continueButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = scanner.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        (host.childFragmentManager.primaryNavigationFragment as ScannerFragment)
            .handleResult(Result("https://app.cafe-scanner.example/rc/FIKAFRIEND", null, null, BarcodeFormat.QR_CODE))
        // Hands the scanner's result code and intent back to the main activity as the answer to
        // the same request.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        // Gives the redemption time to reach the server. Each of the 100 rounds that still sees
        // the old count idles the main looper and sleeps 20 ms, so at most about 2 s is spent
        // sleeping before the final assertion.
        repeat(100) { if (coupons() == coupons + 1) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(coupons + 1, coupons())
    }

    /**
     * Counts the member's coupons on the server through the session's authenticated call.
     */
    private fun coupons() = session.getAuthed("api/Member/v2/${session.memberNumber}").getAsJsonArray("coupons").size()
}
