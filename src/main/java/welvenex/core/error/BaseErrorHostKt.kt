/*
 * Fragment helpers that send an error to the hosting activity when that activity implements
 * BaseErrorHost, and log the error with Timber otherwise.
 */
@file:JvmName("BaseErrorHostKt")

package welvenex.core.error

import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Returns null when the fragment has no activity or the activity does not implement BaseErrorHost.
 */
fun Fragment.findBaseErrorHost(): BaseErrorHost? = activity as? BaseErrorHost

/**
 * A null error is still passed to the mapper; with no host, a BaseErrorHostMissing wrapping the
 * error is logged.
 */
fun Fragment.showError(error: Throwable? = null) =
        findBaseErrorHost()?.let { errorHost ->
            errorHost.showBaseError(
                    errorHost.baseErrorMapper.toBaseError(error)
            )
        } ?: Timber.e(BaseErrorHostMissing(error))
