/*
 * Writes any received Throwable to Timber's error log, with no message.
 */
package se.welvenex.app.activities

import timber.log.Timber

internal object FetchAndObserveEventsErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
