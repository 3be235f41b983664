/*
 * Koin definition that assembles MessagingDialogHelper from three resolved dependencies:
 * MessagingRepo, FullscreenDialogBuilder and EventLogger, passed in that constructor order. Each
 * must be registered when this first runs, and the builder comes from
 * FullscreenDialogBuilderDefinition in mainModule.
 */
package se.welvenex.app

import com.welvenex.common.ui.FullscreenDialogBuilder
import com.welvenex.messaging.repositories.MessagingRepo
import welvenex.core.analytics.EventLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import se.welvenex.app.messaging.MessagingDialogHelper

internal object MessagingDialogHelperDefinition: (Scope, ParametersHolder) -> MessagingDialogHelper {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MessagingDialogHelper {
        return MessagingDialogHelper(
                scope.get<MessagingRepo>(),
                scope.get<FullscreenDialogBuilder>(),
                scope.get<EventLogger>())
    }
}
