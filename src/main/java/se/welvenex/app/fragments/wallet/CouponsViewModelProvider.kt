/*
 * Acts as a no-argument function that resolves a CouponsViewModel from Koin, so it can be handed
 * to a lazy ViewModel delegate. Nothing is looked up at construction: the store owner, extras,
 * Koin scope and parameters are all read when invoke runs.
 */
package se.welvenex.app.fragments.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import welvenex.core.viewmodel.CouponsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class CouponsViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Extras from extrasProducer take precedence, and the fragment's default creation extras
        // are used only when no producer was given. The null key lets Koin pick its default key
        // for the class.
        return resolveViewModel(
            CouponsViewModel::class,
            owner().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
