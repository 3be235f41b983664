package se.welvenex.app.errorhandling

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Release Timber tree: debug and verbose lines are dropped, the rest go to the Crashlytics log,
 * and errors that carry a throwable are recorded as non-fatal exceptions.
 */
class ProductionTree : Timber.Tree() {

    /**
     * Timber skips log() for VERBOSE and DEBUG, so they never reach Crashlytics.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag != null) "$tag: $message" else message)
        // Warnings, and errors without a throwable, stay text in the log.
        if (priority >= Log.ERROR && t != null) {
            crashlytics.recordException(t)
        }
    }
}
