/*
 * Returns a MessagingDialogHelper looked up in the Koin scope of the supplied component on every
 * invoke. The optional qualifier and parameter factory are passed along unchanged, so it can act
 * as a lazy initializer.
 */
package se.welvenex.app.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import se.welvenex.app.messaging.MessagingDialogHelper
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in is required for the internal-API scope lookup below.
 */
@OptIn(KoinInternalApi::class)
class InjectMessagingDialogHelper(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<MessagingDialogHelper> {
    override fun invoke(): MessagingDialogHelper {
        // Each call queries Koin again, so single versus factory declaration decides whether one
        // shared helper comes back.
        return callbacks.getKoinScope().get<MessagingDialogHelper>(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
