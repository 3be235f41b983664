/*
 * Runs the delete-account survey end to end under Robolectric. It creates a survey on the
 * session's server and checks that the link resolves to SurveyActivity. It then launches the
 * activity, drags the slider to its maximum, submits, and reads the stored response back. setUp
 * and tearDown bracket each test with a synchronous Rx io scheduler and a fresh session. waitFor
 * and findView poll the main looper and search the view tree.
 */
package welvenex.feature.survey

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import com.welvenex.events.StandInSession
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The survey link the delete-account flow opens, answered and sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {

    private lateinit var session: StandInSession

    @Before
    fun setUp() {
        // Trampoline runs io-scheduled work on the calling thread, so server calls finish before
        // the assertions read results.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        session = StandInSession()
    }

    @After
    fun tearDown() {
        session.close()
        // Resetting keeps the scheduler hook from leaking into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun surveyLinkOpensTheSurveyAndTheAnswerReachesTheServer() {
        val key = session.server.createSurvey(session.memberNumber, "AccountDeletionRequests")
        // As DeleteAccountFragment opens it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe.example/survey"))
            .putExtra("surveyId", key).putExtra("is_delete_account_survey", true)
        val app = RuntimeEnvironment.getApplication()
        // This proves the manifest's intent filter matches the link; the name is null when nothing
        // resolves.
        assertEquals(SurveyActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)

        // setClass makes the intent explicit so Robolectric builds SurveyActivity directly, after
        // the filter was checked above.
        val root = Robolectric.buildActivity(SurveyActivity::class.java, link.setClass(app, SurveyActivity::class.java))
            .setup().get().window.decorView
        // The question loads asynchronously, so it is polled; isShown skips views that exist but
        // are hidden.
        waitFor { findView(root) { it is TextView && it.text.toString() == "How likely are you to come back?" && it.isShown } }
            ?: throw AssertionError("question not shown")

        val slider = findView(root) { it is SeekBar && it.isShown } as SeekBar
        slider.progress = slider.max
        // Setting progress in code does not fire onStopTrackingTouch, so it is called by hand to
        // mimic the user letting go.
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)
        // A single question: the only button shown is Next, reading "Done".
        (findView(root) { it is Button && it.isShown } as Button).performClick()
        // Drains the main-thread work queued by the click, including the submission.
        shadowOf(Looper.getMainLooper()).idle()

        val answer = session.getAuthed("api/SurveyResponse/v1/$key").getAsJsonArray("answers")[0].asJsonObject
        // The test expects the slider's maximum position to be stored as answer 5.
        assertEquals(5, answer["answerNumberSelected"].asInt)
    }

    private fun <T> waitFor(condition: () -> T?): T? {
        // 100 tries with a 20 ms sleep gives roughly two seconds before returning null.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            condition()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        // Depth-first, in child order, so the first matching view wins when several match.
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }
}
