/*
 * Error callback that logs each Throwable it receives through Timber at error level.
 */
package se.welvenex.app.activities

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object StartObserversLogError : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    public override fun invoke(e: Throwable?) {
        Timber.e(e)
    }
}
