/*
 * Pins the retry timing of SingleUseCase by counting subscriptions to a Single that always fails.
 * The computation scheduler is a TestScheduler, so retry delays pass only when the test advances
 * time. The io and main schedulers run inline, so each attempt happens synchronously.
 */
package welvenex.core.usecases

import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.io.IOException
import java.util.concurrent.TimeUnit

class SingleUseCaseTest {

    private val time = TestScheduler()

    private class Failing(retryOnFailure: Boolean) : SingleUseCase<String>(retryOnFailure) {
        var calls = 0
        // defer counts one call per subscription, so calls equals the number of attempts.
        override fun createSingle(): Single<String> = Single.defer { calls++; Single.error<String>(IOException()) }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        // Restores the real schedulers so later tests are not stuck on the test clock.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun anErrorIsTriedTwiceMoreAfterTwoThenFourSeconds() {
        val useCase = Failing(retryOnFailure = true)
        val observer = useCase.single().test()

        time.advanceTimeBy(1999, TimeUnit.MILLISECONDS)
        assertEquals(1, useCase.calls)
        // The retries come at 2000 ms and 6000 ms. Attempt two fires exactly at 2000 ms, not at
        // 1999 ms, and attempt three fires 4 s later.
        time.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(2, useCase.calls)
        time.advanceTimeBy(4, TimeUnit.SECONDS)
        assertEquals(3, useCase.calls)
        observer.assertError(IOException::class.java)
        // After the third failure the error is final, and a further minute brings no fourth
        // attempt.
        time.advanceTimeBy(1, TimeUnit.MINUTES)
        assertEquals(3, useCase.calls)
    }

    @Test
    fun withoutRetryTheFirstErrorIsFinal() {
        val useCase = Failing(retryOnFailure = false)

        useCase.single().test().assertError(IOException::class.java)
        assertEquals(1, useCase.calls)
    }
}
