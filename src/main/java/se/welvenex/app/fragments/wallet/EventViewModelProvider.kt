/*
 * Acts as a function that returns an EventViewModel from Koin, tied to whatever
 * ViewModelStoreOwner ownerProducer yields. Using the host activity's store shares one instance
 * across fragments, while the fragment's own store scopes it to that fragment.
 */
package se.welvenex.app.fragments.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.welvenex.events.EventViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class EventViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        // Each call asks ownerProducer again, and Koin reuses any EventViewModel already held in
        // that store. The fragment's Koin scope supplies the definitions.
        return resolveViewModel(
            EventViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
