/*
 * Takes a Throwable and returns Unit with no logging, rethrow or other effect.
 */
package se.welvenex.app.activities

internal object FetchPaymentOptionsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Failures are ignored.
    }
}
