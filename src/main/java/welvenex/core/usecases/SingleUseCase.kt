/*
 * Wraps the Single a subclass builds so it subscribes on the IO scheduler, optionally retries, and
 * emits on the Android main thread; resource() and execute() both go through single().
 */
package welvenex.core.usecases

import welvenex.core.livedata.toStandardLceResource
import welvenex.core.net.RetryWithExponentialDelay
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import java.util.concurrent.TimeUnit

abstract class SingleUseCase<T : Any>(
    private val retryOnFailure: Boolean = true // whether singles for this use case should have automatic retry mechanism enabled
) : KoinComponent {

    protected abstract fun createSingle(): Single<T>

    fun single(): Single<T> {
        val single = createSingle()
            .subscribeOn(Schedulers.io())

        // With retry on, an error is passed to RetryWithExponentialDelay (3 retries, 2-second
        // delay) before any reaches the subscriber; with it off, the first error goes straight
        // through.
        return (if (retryOnFailure) {
            single.retryWhen(
                RetryWithExponentialDelay(
                    maxRetries = 3,
                    retryDelay = 2,
                    retryDelayTimeUnit = TimeUnit.SECONDS
                )
            )
        } else single)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun resource() = single().toStandardLceResource()

    /**
     * Each call invokes createSingle anew, and both callbacks run on the main thread because
     * single() ends with observeOn.
     */
    fun execute(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) {
        single().subscribe(onSuccess, onFailure)
    }


}
