/*
 * Adds an extension that discards a Disposable by returning Unit.
 */
package welvenex.core.rx

import io.reactivex.disposables.Disposable

fun Disposable.ignoreDisposable(): Unit = Unit
