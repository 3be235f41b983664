/*
 * Sends any received Throwable to Timber's error log, with no message of its own.
 */
package se.welvenex.app.activities

import timber.log.Timber

internal object FetchEventsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
