package se.welvenex.app.activities

import android.content.ComponentCallbacks
import com.welvenex.common.error.ErrorHost
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves ErrorHost from the Koin scope of the given callbacks on each invoke; a null qualifier
 * or parameters means the default definition.
 */
@OptIn(KoinInternalApi::class)
class InjectErrorHost(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<Any?>(0), Function0<Any?> {
    public override operator fun invoke(): Any? = callbacks.getKoinScope().get(ErrorHost::class, qualifier, parameters)}
