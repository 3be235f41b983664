package se.welvenex.app

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.welvenex.app.splash.SplashActivity

/** The rules the start rests on: a start the server does not answer offers a retry (and the log-out of the stored member). */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val kit = StartKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun aStartTheServerDoesNotAnswerShowsTheErrorWithRetry() {
        kit.member()
        // Stopped after member(), so the phone holds a member but the start's calls get no answer.
        kit.server!!.stop()
        kit.launch()
        val splash = kit.carry(SplashActivity::class.java) { it.findViewById<View>(R.id.errorTryAgain).isShown }
        // The log-out is offered for the member stored on the phone.
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.errorLogout).visibility)
    }
}
