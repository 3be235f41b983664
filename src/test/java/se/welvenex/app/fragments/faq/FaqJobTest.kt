/*
 * Opens the FAQ through the link SupportFragment uses and walks it down to one answer. setUp makes
 * RxJava io work run on the calling thread and fetches the member from a StandInSession, and
 * tearDown undoes both. The test first checks that the manifest routes the link to FaqActivity,
 * then builds the activity from it. It clicks a category, a section and a question by their text,
 * and reads the answer's HTML from the WebView. click, waitFor and the reified find poll and
 * search the view tree.
 */
package se.welvenex.app.fragments.faq

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.welvenex.events.StandInSession
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.activities.FaqActivity
import welvenex.core.repositories.MemberRepo

/** The FAQ row of Support opens the native FAQ, read down to an answer from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FaqJobTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
        GlobalContext.get().get<MemberRepo>().fetchMember()
    }

    @After
    fun tearDown() {
        session.close()
        RxJavaPlugins.reset()
    }

    @Test
    fun supportFaqLinkOpensCategoriesSectionsQuestionsAndAnswer() {
        // The link SupportFragment opens for its FAQ row.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe-app.example/faq"))
        // The link must resolve to FaqActivity through the manifest before the activity is built
        // directly.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(FaqActivity::class.java.name, resolved?.activityInfo?.name)

        // setClass pins the intent to FaqActivity while the data URI stays on it, so the activity
        // sees the link as it would when SupportFragment sends it.
        val activity = Robolectric.buildActivity(FaqActivity::class.java, link.setClass(RuntimeEnvironment.getApplication(), FaqActivity::class.java)).setup().get()
        val root = activity.window.decorView

        // Each click first waits for its text, so every level loads in turn before the next is
        // chosen.
        click(root, "Ordering")
        click(root, "Payment")
        click(root, "How can I pay?")

        // The first WebView found is taken as the answer. The !! fails the test if none appears
        // within waitFor's rounds.
        val answer = waitFor { root.find<WebView> { true } }!!
        // The answer is given to the WebView as data, so its HTML is read from
        // lastLoadDataWithBaseURL.
        assertTrue(shadowOf(answer).lastLoadDataWithBaseURL.data.contains("registered payment card"))
    }

    private fun click(root: View, text: String) {
        // waitFor returns null when it times out, and this turns that into a failure that names
        // the text.
        val view = waitFor { root.find<TextView> { it.text?.toString() == text && it.isShown } }
            ?: throw AssertionError("\"$text\" was not shown")
        var target: View = view
        // The search climbs from the label to the first ancestor with a click listener, stopping
        // at the top view.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
    }

    /**
     * This runs up to 100 rounds of idling the main looper, testing, and sleeping 20 ms. It
     * returns null instead of throwing, so each caller decides how to fail.
     */
    private fun <T> waitFor(condition: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * reified lets the is-check use V at run time. The predicate only accepts a V, so the cast to
     * V? holds.
     */
    private inline fun <reified V : View> View.find(crossinline match: (V) -> Boolean): V? =
        findView(this) { it is V && match(it) } as V?

    private fun findView(view: View, match: (View) -> Boolean): View? {
        // The search is depth-first in pre-order: the view is tested before its children, and the
        // first match wins.
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
