package se.welvenex.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.welvenex.app.activities.registration.RegisterActivity

/**
 * The README's start command (not one of the tests: surefire runs it only when named): the app
 * started under Robolectric from its launcher against the backend stand-in (in-process, or the
 * one at -Dstandin.url), carried to the screen it settles on, whose visible views are printed.
 * With -Dstart.phone=<number> the number is registered on the way (the SMS code is the one the
 * stand-in sent), so the run goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun start() {
        // A URL given without a trailing "/" gets one, since paths are joined to it directly.
        val kit = StartKit(System.getProperty("standin.url")?.let { if (it.endsWith("/")) it else "$it/" })
        try {
            kit.launch()
            var screen = kit.settle()
            val phone = System.getProperty("start.phone")
            if (phone != null && screen is RegisterActivity) {
                // Digits only, with a leading 0 replaced by 46: 070-123 45 67 becomes 46701234567.
                val msisdn = phone.filter(Char::isDigit).let { if (it.startsWith("0")) "46" + it.drop(1) else it }
                // With an in-process server the code comes from it. Otherwise it comes from
                // _dev/sms at root, keeping the last four digits of the answer.
                kit.register(phone, msisdn) { number ->
                    kit.server?.lastSmsCode(number)
                        ?: java.net.URL(kit.root + "_dev/sms/" + number).readText().filter(Char::isDigit).takeLast(4)
                }
                screen = kit.settle()
                // The terms box is shown only to a member who has not accepted them; screens
                // without it give null here.
                screen.findViewById<android.widget.CheckBox>(R.id.termsCheckBox)?.takeIf { it.isShown }?.let {
                    it.performClick()
                    screen.findViewById<android.view.View>(R.id.actionButton).performClick()
                    screen = kit.settle()
                }
            }
            println("Settled on ${screen.javaClass.name}")
            StartKit.visibleViews(screen.window.decorView).forEach(::println)
        } finally {
            kit.close()
        }
    }
}
