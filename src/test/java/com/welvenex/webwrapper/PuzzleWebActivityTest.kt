/*
 * Drives the Start tab's puzzle tile end to end under Robolectric. setUp routes RxJava's io
 * scheduler onto the trampoline, opens a StandInSession with the puzzle feature on and fetches the
 * member through the Koin-held MemberRepo. The test hosts StartFragment in a bare
 * AppCompatActivity and clicks the tile by its text. It then checks that the started intent
 * resolves to an activity, builds that activity from the intent, and reads the WebView's last
 * loaded URL and the title. click, waitFor and find together form a polling search of the view
 * tree.
 */
package com.welvenex.webwrapper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welvenex.events.StandInSession
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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
import se.welvenex.app.fragments.start.StartFragment
import welvenex.core.repositories.MemberRepo

/** With the puzzle switched on for the member, the Start tab's tile opens the puzzle page inside the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class PuzzleWebActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        // This must run before the session and fetchMember so that their io-scheduled work
        // completes on the calling thread. tearDown's reset gives later test classes the real
        // schedulers again.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        // The feature is switched on before anything is fetched, so every later read sees it on.
        session.server.setFeature("puzzle", true)
        GlobalContext.get().get<MemberRepo>().fetchMember()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun theStartTabsPuzzleTileOpensThePuzzlePage() {
        // setTheme is applied to the not-yet-created activity, so setup() runs onCreate with
        // MainTheme and the fragment's views inflate against it rather than the default theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(se.welvenex.app.R.style.MainTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, StartFragment()).commitNow()

        click(host.window.decorView, "Waiting for a friend?")
        val tile = shadowOf(host).nextStartedActivity
        // This fails when the tile's intent names no activity known to the package manager, which
        // buildActivity alone would not check.
        assertNotNull(app.packageManager.resolveActivity(tile, 0))
        // The recorded intent is passed on, so PuzzleWebActivity reads the same data and extras
        // the tile put in.
        val puzzle = Robolectric.buildActivity(PuzzleWebActivity::class.java, tile).setup().get()

        assertEquals("https://puzzle-poc.example/", shadowOf(puzzle.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("PUZZLES", puzzle.findViewById<TextView>(R.id.title).text.toString())
    }

    private fun click(root: View, text: String) {
        // Only a shown TextView whose whole text equals the label counts, so a longer label that
        // contains it is not matched.
        var target: View = waitFor { find(root) { it is TextView && it.text?.toString() == text && it.isShown } }
        // The listener often sits on a container rather than on the label. The search therefore
        // climbs parents until one has a listener or the top view is reached, and the top view is
        // clicked even without one.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /**
     * This makes at most 100 rounds. Each round idles the main looper so posted UI work runs, then
     * tests the condition. With 20 ms sleeps, failure comes after about 2 seconds of sleeping plus
     * idle time.
     */
    private fun <T> waitFor(condition: () -> T?): T {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not shown")
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        // The search is depth-first in pre-order: a view is tested before its children, and the
        // first match in child order wins.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
