/*
 * Robolectric UI tests that launch BaristaBoostActivity from its intent and drive it by visible
 * text. Each test starts with io work moved onto the trampoline, so it runs at once on the calling
 * thread, and computation work moved onto a TestScheduler, so delayed work only runs when a test
 * advances time. A StandInSession is opened and the member is fetched through the global Koin
 * context before every test, and both are undone afterwards. The helpers poll the main looper
 * until a view matching exact text is shown, then click the nearest clickable ancestor.
 */
package com.welvenex.baristaboost

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.welvenex.events.StandInSession
import com.welvenex.webwrapper.WebActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import welvenex.core.repositories.MemberRepo
import java.util.concurrent.TimeUnit

/** The staff area, reached by its intent: news from the stand-in's banners, and feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BaristaBoostTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Its clock stands still until advanceTimeBy is called, so timed computation work is
     * controlled by the test.
     */
    private val time = TestScheduler()
    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { time }
        session = StandInSession()
        // GlobalContext.get throws when Koin has not been started, so this relies on the test
        // application having started it.
        GlobalContext.get().get<MemberRepo>().fetchMember()
    }

    @After
    fun tearDown() {
        session.close()
        // Resetting the plugins keeps the scheduler handlers from leaking into other test classes.
        RxJavaPlugins.reset()
    }

    @Test
    fun theStaffAreaOpensANewsPageFromTheNewsList() {
        val activity = Robolectric.buildActivity(BaristaBoostActivity::class.java, Intent(app, BaristaBoostActivity::class.java)).setup().get()
        val root = activity.window.decorView

        click(root, "News")
        click(root, "Latte art course")

        // Polls until a shown WebView has a recorded URL; the shadow records the load without
        // fetching anything.
        val page = waitFor { root.find<WebView> { shadowOf(it).lastLoadedUrl != null && it.isShown } }
        assertEquals("https://staff.coffee-chain.example/news/latte-art", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun feedbackIsSentOnceAMessageIsWritten() {
        val activity = Robolectric.buildActivity(BaristaBoostActivity::class.java, Intent(app, BaristaBoostActivity::class.java)).setup().get()
        val root = activity.window.decorView
        click(root, "Feedback")
        // takeIf yields null until the button is shown, which keeps waitFor polling.
        val fab = waitFor { activity.findViewById<View>(R.id.fab)?.takeIf { it.isShown } }
        // With no message written, sending starts disabled.
        assertEquals(false, fab.isEnabled)

        // Time is advanced both before and after typing, so anything scheduled with a delay on the
        // computation scheduler can run; the enabled check depends on it.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        val message = waitFor { root.find<TextInputLayout> { it.hint?.toString() == "Message" }?.editText }
        message.setText("The grinder at the station is loud")
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        // Idling the main looper applies posted UI updates before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fab.isEnabled)

        fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the most recently created dialog, which is expected to be the
        // thank-you dialog after sending.
        val thanks = ShadowDialog.getLatestDialog()
        assertTrue(thanks.isShowing)
        assertNotNull(thanks.window!!.decorView.find<TextView> { it.text?.toString() == "Thanks!" })
    }

    @Test
    fun documentsOpenInTheAppAndAnApplicationNotInstalledOpensTheStore() {
        val activity = Robolectric.buildActivity(BaristaBoostActivity::class.java, Intent(app, BaristaBoostActivity::class.java)).setup().get()
        val root = activity.window.decorView

        click(root, "Documents")
        click(root, "Opening checklist")
        // nextStartedActivity takes the recorded intent; nothing is actually launched under
        // Robolectric.
        val document = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, document.component?.className)
        assertEquals("https://staff.coffee-chain.example/documents/opening-checklist", document.dataString)

        // Returns to the list before opening the Applications entry.
        activity.onBackPressed()
        click(root, "Applications")
        click(root, "Staff schedule")
        assertEquals("market://details?id=com.coffeechain.staffschedule", shadowOf(activity).nextStartedActivity.dataString)
    }

    private fun click(root: View, text: String) {
        val view = waitFor { root.find<TextView> { it.text?.toString() == text && it.isShown } }
        var target: View = view
        // Text views often carry no listener themselves, so the loop climbs the hierarchy. It
        // stops at the root, whose parent is not a View, and clicks whatever it reached.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun <T> waitFor(condition: () -> T?): T {
        // At most 100 rounds of idling plus 20 ms sleep, about two seconds, before the
        // AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown")
    }

    /**
     * reified lets the type check run inside the lambda, so a non-null result is always a V and
     * the cast cannot fail.
     */
    private inline fun <reified V : View> View.find(crossinline match: (V) -> Boolean): V? =
        findView(this) { it is V && match(it) } as V?

    private fun findView(view: View, match: (View) -> Boolean): View? {
        // Searches pre-order, depth-first: the parent is checked before its children, and the
        // first match wins.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
