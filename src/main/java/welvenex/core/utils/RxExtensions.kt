package welvenex.core.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * An RxSingle debug function that will trigger a [Timber.d] log
 * message for any interesting lifecycle event.
 *
 * * <b>Warning!</b> This will <i>only</i> work if [Timber] has
 * been initialized in the client class prior to using this method.
 * I.e. using this method when [Timber] is not planted will be <b>ineffective</b>
 *
 *
 */
fun <T : Any> Single<T>.log(tag: String) =
    this.doOnSubscribe(logOnSubscribe(tag))
        .doOnSuccess { Timber.tag(tag).d("onSuccess($it)") }
        .doOnError(logOnError(tag))

/**
 * An RxObservable debug function that will trigger a [Timber.d] log
 * message for any interesting lifecycle event.
 *
 * * <b>Warning!</b> This will <i>only</i> work if [Timber] has
 * been initialized in the client class prior to using this method.
 * I.e. using this method when [Timber] is not planted will be <b>ineffective</b>
 *
 *
 */
fun <T : Any> Observable<T>.log(tag: String) =
    this.doOnSubscribe(logOnSubscribe(tag))
        .doOnNext { Timber.tag(tag).d("onNext($it)") }
        .doOnError(logOnError(tag))

/**
 * Completable emits no items, so only subscription, completion and error are logged.
 */
fun Completable.log(tag: String) =
    this.doOnSubscribe(logOnSubscribe(tag))
        .doOnComplete { Timber.tag(tag).d("onComplete()") }
        .doOnError(logOnError(tag))

/** Invoked when this Rx sequence is subscribed to, if so
log specified tag of it. **/
private fun logOnSubscribe(tag: String) =
    { _: Disposable ->
        Timber.tag(tag).d("onSubscribe()")
    }

/** Invoked if this Rx sequence has fail in its flow, if so log
specified error of it. **/
private fun logOnError(tag: String) =
    { err: Throwable ->
        Timber.tag(tag).d(
            err, "onError($err)"
        )
    }
