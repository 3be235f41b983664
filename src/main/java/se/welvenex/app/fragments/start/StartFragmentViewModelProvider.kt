/*
 * Supplies a MessagingViewModel to a fragment as a function object. On each call it gathers the
 * view-model store from the owner lambda, the creation extras and the fragment's Koin scope. It
 * then hands all of them to Koin's resolveViewModel.
 */
package se.welvenex.app.fragments.start

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.welvenex.messaging.viewmodels.MessagingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the shared [MessagingViewModel] from the fragment's Koin scope,
 * stored in the [ViewModelStoreOwner] supplied by [owner].
 */
@OptIn(KoinInternalApi::class)
class StartFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<MessagingViewModel> {

    override fun invoke(): MessagingViewModel {
        // The owner lambda runs on every call, so the caller decides which store holds the
        // instance, for example the fragment's own or its activity's.
        val viewModelStore = owner.invoke().viewModelStore
        // Extras from a supplied producer take precedence. Without a producer, the fragment's
        // default creation extras are used.
        val contextExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The key is passed as null, which leaves the store key to Koin's own handling.
        return resolveViewModel(MessagingViewModel::class, viewModelStore, null, contextExtras, qualifier, scope, parameters)
    }
}
