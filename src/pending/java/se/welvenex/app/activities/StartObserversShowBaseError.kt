/*
 * Bound function reference that calls showBaseError on its receiver for each BaseErrorClass. The
 * receiver is typed Any, so a receiver that is not a MainActivity fails with ClassCastException on
 * invoke.
 */
package se.welvenex.app.activities

import welvenex.core.error.BaseErrorClass
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartObserversShowBaseError(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MainActivity::class.java, "showBaseError",
            "showBaseError(Lespressohouse/core/error/BaseErrorClass;)V", 0), Function1<BaseErrorClass, Unit> {
    public override fun invoke(error: BaseErrorClass) {
        (this.receiver as MainActivity).showBaseError(error)
    }
}
