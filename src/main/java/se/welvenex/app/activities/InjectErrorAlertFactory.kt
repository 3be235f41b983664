/*
 * Zero-argument function that fetches ErrorAlertFactory from the Koin scope behind the given
 * ComponentCallbacks, passing on the optional qualifier and parameters.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.error.ErrorAlertFactory
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class InjectErrorAlertFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Each call repeats the lookup, so whether instances are shared depends on how
     * ErrorAlertFactory is defined in Koin.
     */
    public override operator fun invoke(): Any? = callbacks.getKoinScope().get(ErrorAlertFactory::class, qualifier, parameters)}
