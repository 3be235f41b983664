/*
 * Extensions that map LceResource values, pick values out of them and compare them. They also turn
 * Rx Single or Observable sources into streams that emit Loading first and then Content or Error.
 */
@file:JvmName("LceResourceKt")

package welvenex.core.livedata

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

/**
 * The non-content branches are returned as they are: those states carry no T, so they fit any LceResource<R>.
 */
fun <T, R> LceResource<T>.map(fn: (T) -> R): LceResource<R> {
    return when (this) {
        is LceResource.Content -> LceResource.success(fn(data))
        is LceResource.Loading -> this
        is LceResource.Error -> this
    }
}

/**
 * Gives data for Content and the fallback o otherwise, so Loading and Error both return o.
 */
fun <T> LceResource<T>.contentOr(o: T) = if (this is LceResource.Content) data else o

/**
 * Drops Loading and Error items; only the data inside Content items goes downstream.
 */
fun <T> Observable<LceResource<T>>.contentOnly(): Observable<T> =
        this.ofType<LceResource.Content<T>>().map { it.data }

/**
 * Once content is reached it is kept: Content is replaced only by new Content, while Loading or
 * Error give way to any value. For example, Content(1).ifBetter(Loading) stays Content(1), and
 * Error.ifBetter(Loading) becomes Loading.
 */
fun <T> LceResource<T>.ifBetter(newValue: LceResource<T>): LceResource<T> {
    return when (this) {
        is LceResource.Loading -> newValue
        is LceResource.Error -> newValue
        is LceResource.Content -> if (newValue is LceResource.Content) newValue else this
    }
}

/**
 * Emits Loading, then either Content or Error; a failure becomes an Error item, so the stream
 * completes without an onError.
 */
fun <T> Single<T>.toStandardLceResource(): Observable<LceResource<T>> {
    return this.map<LceResource<T>> {
        LceResource.success(it)
    }.onErrorReturn {
        LceResource.error(it)
    }.toObservable().startWith(LceResource.loading())
}

/**
 * After the first failure, the stream emits one Error item and then completes, so later values are
 * lost.
 */
fun <T> Observable<T>.toStandardLceResource(): Observable<LceResource<T>> {
    return this.map<LceResource<T>> {
        LceResource.success(it)
    }.onErrorReturn {
        LceResource.error(it)
    }.startWith(LceResource.loading())
}

/**
 * switchMap replaces each Error with the stream from resumeFunction; a newer upstream item cancels
 * a resume stream that is still running.
 */
fun <T> Observable<LceResource<T>>.onLceErrorResumeNext(resumeFunction: (Throwable) -> Observable<LceResource<T>>): Observable<LceResource<T>> {
    return this.switchMap<LceResource<T>> {
        it.let { res ->
            when (res) {
                is LceResource.Error -> resumeFunction(res.error)
                else -> Observable.just(res)
            }
        }
    }
}
