package welvenex.common.ui.utils

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Display metrics the unit converters scale by: the system's, so no Context is needed.
 */
object UnitConstants {
    /**
     * Read anew on each access; app-level configuration overrides do not apply here.
     */
    val displayMetrics: DisplayMetrics get() = Resources.getSystem().displayMetrics
}
