/*
 * Forwards the launching intent's data and action to the splash screen in a new task, then
 * finishes, so this activity leaves no screen behind.
 */
package se.welvenex.app.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import welvenex.common.extensions.updateStatusBar

import se.welvenex.app.splash.splashActivityIntent

class RedemptionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()

        super.onCreate(savedInstanceState)

        val activityIntent = splashActivityIntent()
        activityIntent.data = intent.data
        activityIntent.action = intent.action
        // Assigning flags replaces any flags the splash intent already carried rather than adding
        // to them.
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(activityIntent)
        finish()
    }
}
