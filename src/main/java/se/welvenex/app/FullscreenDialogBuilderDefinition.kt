/*
 * Koin definition that supplies FullscreenMessagingDialogBuilderImpl wherever a
 * FullscreenDialogBuilder is requested; each call builds a fresh instance, and registration as
 * single makes it shared.
 */
package se.welvenex.app

import com.welvenex.common.ui.FullscreenDialogBuilder
import com.welvenex.messaging.FullscreenMessagingDialogBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FullscreenDialogBuilderDefinition: (Scope, ParametersHolder) -> FullscreenDialogBuilder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FullscreenDialogBuilder {
        return FullscreenMessagingDialogBuilderImpl()
    }
}
