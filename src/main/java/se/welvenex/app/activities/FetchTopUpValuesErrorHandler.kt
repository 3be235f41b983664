package se.welvenex.app.activities

/**
 * Swallows a Throwable: no log entry, no rethrow, no change of state.
 */
internal object FetchTopUpValuesErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // Failures are ignored.
    }
}
