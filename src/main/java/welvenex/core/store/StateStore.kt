/*
 * Holds one state value that callers change by passing mutator functions to update. Mutators are
 * folded by scan, starting from the initial value, and only results that differ from the previous
 * one are pushed into a BehaviorSubject. Readers can observe that subject on the main-thread
 * scheduler, get it as LiveData, or read its latest value.
 */
package welvenex.core.store

import androidx.lifecycle.LiveData
import welvenex.core.livedata.toLiveData
import welvenex.core.rx.ignoreDisposable
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Holds a state that is changed by applying serialized mutators
 * @param T State type
 */
open class StateStore<T : Any>(
    initValue: T,
    logger: StateStoreLogger? = null,
    mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    /**
     * Serialized so that update calls from different threads reach scan one at a time.
     */
    private val changes: Subject<(T) -> T> = PublishSubject.create<(T) -> T>().toSerialized()
    private val state = BehaviorSubject.create<T>()
    init {
        changes.doOnNext { change -> logger?.logOnPreChange("change = $change") }
            .scan(initValue) { state, mutator -> mutator(state) }
            .doOnNext { logger?.logOnStateChanged("state = $it") }
            .distinctUntilChanged()
            .subscribe({
                state.onNext(it)
            }) { e ->
                logger?.logOnError("broken state flow. Error=$e")
            }.ignoreDisposable()
    }

    val stateObservable: Observable<T> = state.observeOn(mainThreadScheduler)

    /**
     * Builds a new LiveData on every access.
     */
    val stateLiveData: LiveData<T>
        get() = stateObservable.toLiveData(BackpressureStrategy.LATEST)

    fun update(body: (T) -> T) {
        changes.onNext(body)
    }

    fun getLatestState(): T? = state.value
}
