/*
 * Records a Throwable at error level in Timber under a fixed request-failure message.
 */
package se.welvenex.app.activities

import timber.log.Timber

internal object PostAppLaunchUrlErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Timber.e(e, "CreateAppLaunchedByUrl request failure")
    }
}
