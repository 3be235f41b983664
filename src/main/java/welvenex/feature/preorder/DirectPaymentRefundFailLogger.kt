/*
 * Refund error callback that logs a fixed verbose line and ignores the throwable.
 */
package welvenex.feature.preorder

import timber.log.Timber

object DirectPaymentRefundFailLogger : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.v("refund fail")
    }
}
