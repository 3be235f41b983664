/*
 * Robolectric tests that start the app from the launcher through StartKit and follow it screen by
 * screen. carry waits for the named activity and returns it, register fills in the registration
 * with the two number strings given, and the kit is closed after each test. Together they check
 * the path from registration through the terms to MainActivity, the currency shown on the register
 * screen, and that the SMS receiver is gone once the code screen has closed.
 */
package se.welvenex.app

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.registration.RegisterActivity
import com.welvenex.webwrapper.WebActivity

/** The app started from the launcher against the stand-in, through registration and the terms. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own kit.
     */
    private val kit = StartKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun aNewPhoneRegistersWithTheSmsCodeAcceptsTheTermsAndReachesTheMainScreen() {
        kit.launch()
        kit.carry(RegisterActivity::class.java)
        kit.register("0701234567", "46701234567")

        // a new member has not accepted the latest terms: the splash shows them with the acceptance
        val terms = kit.carry(WebActivity::class.java)
        // Registration has to store the member number before the terms screen appears.
        assertNotNull(kit.prefs.memberNumber)
        assertTrue(terms.findViewById<View>(R.id.termsCheckBox).isShown && terms.findViewById<View>(R.id.actionButton).isShown)
        // The box is ticked before the action button is pressed.
        terms.findViewById<CheckBox>(R.id.termsCheckBox).performClick()
        terms.findViewById<View>(R.id.actionButton).performClick()

        // The main screen has to follow once the terms are accepted.
        kit.carry(MainActivity::class.java)
    }

    @Test
    fun theRegisterScreenShowsTheSwedishCurrency() {
        kit.launch()
        val register = kit.carry(RegisterActivity::class.java)
        assertEquals("SEK", register.findViewById<TextView>(R.id.tvCountryCurrency).text.toString())
    }

    @Test
    fun theSmsCodeScreenStopsListeningForTheSmsOnceItHasClosed() {
        kit.launch()
        kit.register("0701234567", "46701234567")
        kit.carry(WebActivity::class.java)

        // Any receiver still registered for SMS_RETRIEVED_ACTION after registration fails this
        // check; the list has to be empty.
        assertEquals(emptyList<Any>(), shadowOf(kit.app).registeredReceivers.filter { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })
    }
}
