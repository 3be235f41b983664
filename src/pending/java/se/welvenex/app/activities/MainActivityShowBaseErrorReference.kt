/*
 * Wraps a receiver as a callable reference to MainActivity.showBaseError, so invoking it with a
 * BaseErrorClass forwards the call to that receiver.
 */
package se.welvenex.app.activities

import welvenex.core.error.BaseErrorClass
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MainActivityShowBaseErrorReference(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MainActivity::class.java, "showBaseError", "showBaseError(Lespressohouse/core/error/BaseErrorClass;)V", 0),
    Function1<BaseErrorClass, Unit> {
    /**
     * The cast throws ClassCastException if the receiver passed to the constructor is not a
     * MainActivity.
     */
    override fun invoke(error: BaseErrorClass) {
        (this.receiver as MainActivity).showBaseError(error)
    }
}
