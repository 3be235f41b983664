/*
 * Retries a Single that fails with a 5xx HTTP error or an IO or SSL error, waiting 1, 2, 4 seconds
 * and so on between attempts. Any other error, or one past the limit, is rethrown to the
 * subscriber.
 */
package welvenex.core.net

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.BiFunction
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlin.math.pow

class ServerDownRetrier<T>(private val maxRetries: Int = 3) : SingleTransformer<T, T> {

    override fun apply(upstream: Single<T>): SingleSource<T> {
        return upstream.retryWhen { errors ->
            errors
                .zipWith(Flowable.range(0, maxRetries + 1), BiFunction { err, count ->
                    val shouldRetry = count < maxRetries && errorShouldTriggerRetry(err)
                    Timber.w(err, "ServerDownRetrier should retry = $shouldRetry")
                    if (!shouldRetry) {
                        throw err
                    } else {
                        count
                    }
                }).flatMap<Long> { count ->
                    Flowable.timer(
                        2.0.pow(count.toDouble()).toLong(),
                        TimeUnit.SECONDS
                    )
                }
        }
    }

    private fun errorShouldTriggerRetry(error: Throwable): Boolean {
        when (error) {
            is HttpException -> {
                val code = error.code()
                return code in 500..599
            }
            is SSLException, is IOException -> {
                return true
            }
        }

        return false
    }

}
