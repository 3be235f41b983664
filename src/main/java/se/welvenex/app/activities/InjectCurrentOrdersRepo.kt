/*
 * Zero-argument function that resolves CurrentOrdersRepo from the Koin scope of the given
 * ComponentCallbacks, using the stored qualifier and parameters.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import welvenex.core.repositories.CurrentOrdersRepo
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class InjectCurrentOrdersRepo(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The lookup runs again on every call. If no definition matches, Koin throws, and the Any?
     * result needs a cast.
     */
    public override operator fun invoke(): Any? = callbacks.getKoinScope().get(CurrentOrdersRepo::class, qualifier, parameters)}
