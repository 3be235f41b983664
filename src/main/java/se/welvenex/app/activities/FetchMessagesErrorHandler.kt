/*
 * Takes a Throwable and drops it without logging, rethrowing or reporting.
 */
package se.welvenex.app.activities

internal object FetchMessagesErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Failures are ignored.
    }
}
