/*
 * Zero-argument function that gets EventViewModel through Koin's resolveViewModel and keeps it in
 * the activity's ViewModelStore, so the instance outlives configuration changes and is reused.
 * Creation extras come from the optional producer, or else from the activity's defaults.
 */
package se.welvenex.app.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.welvenex.events.EventViewModel
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ProvideEventViewModel(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<EventViewModel>(0), Function0<EventViewModel> {



    public override operator fun invoke(): EventViewModel {
        // Reading viewModelStore throws if the activity is not yet attached to its Application, so
        // invoke this only after that point.
        val viewModelStore = activity.viewModelStore
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        val koinScope = activity.getKoinScope()
        return resolveViewModel(EventViewModel::class, viewModelStore, null, extras, qualifier, koinScope,
                parameters)
    }
}
