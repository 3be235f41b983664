/*
 * Serves as a retryWhen handler. Each error either schedules a resubscription after a delay that
 * doubles per attempt, or, once the count reaches maxRetries or the error is a NonRetryableError,
 * is re-emitted to end the stream.
 */
package welvenex.core.net

import welvenex.core.error.NonRetryableError
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.pow

class RetryWithExponentialDelay(
    private val maxRetries: Int,
    private val retryDelay: Long,
    private val retryDelayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
) : Function<Flowable<Throwable>, Publisher<*>> {

    private var retryCount = 0

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        return throwableFlowable.flatMap<Any> { throwable ->
            retryCount++
            val shouldRetry = retryCount < maxRetries && throwable !is NonRetryableError
            Timber.v(throwable, "RetryWithExponentialDelay should retry [$retryCount] = $shouldRetry")
            if (shouldRetry) {
                // With retryDelay 100 ms and maxRetries 3, the waits are 100 then 200 ms, and the
                // third error ends the stream.
                Flowable.timer(retryDelay * 2.0.pow((retryCount -1).toDouble()).toLong(), retryDelayTimeUnit)
            } else {
                Flowable.error(throwable)
            }
        }
    }
}
