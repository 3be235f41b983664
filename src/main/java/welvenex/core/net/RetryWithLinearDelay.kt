/*
 * Serves as a retryWhen handler that waits the same fixed delay before each resubscription; no
 * error type is exempt from retrying until the limit is hit.
 */
package welvenex.core.net

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RetryWithLinearDelay(private val maxRetries: Int,
                           private val retryDelay: Long,
                           private val retryDelayTimeUnit: TimeUnit) :
        Function<Flowable<Throwable>, Publisher<*>> {

    private var retryCount = 0

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> {
        return throwableFlowable.flatMap { throwable ->
            retryCount++
            val shouldRetry = retryCount < maxRetries
            Timber.w(throwable, "RetryWithLinearDelay should retry [$retryCount] = $shouldRetry")
            if (shouldRetry) {
                Flowable.timer(retryDelay, retryDelayTimeUnit)
            } else {
                Flowable.error<Any>(throwable)
            }
        }
    }
}
