/*
 * Connects Rx streams to LiveData and adds an observe helper that skips null values.
 */
@file:JvmName("LiveDataExtensionsKt")

package welvenex.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as rsToLiveData
import androidx.lifecycle.Observer
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import org.reactivestreams.Publisher

/**
 * Calls the library toLiveData through its import alias, because this extension has the same name
 * and would otherwise call itself.
 */
fun <T> Publisher<T>.toLiveData(): LiveData<T> = rsToLiveData()

/**
 * An Observable must become a Flowable first; LATEST keeps only the newest item while LiveData is
 * not consuming.
 */
fun <T> Observable<T>.toLiveData(strategy: BackpressureStrategy = BackpressureStrategy.LATEST)
        = this.toFlowable(strategy).toLiveData()

fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    this.observe(owner, Observer { t ->
        t ?: return@Observer
        observer(t)
    })
}
