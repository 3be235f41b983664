/*
 * Switches the activity's status bar to dark icons, which suit a light status-bar background.
 */
package welvenex.common.extensions

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

fun Activity.updateStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = true
    }
}
