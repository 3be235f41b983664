/*
 * Resolves the UpsellAmountViewModel through Koin on invocation and keeps it in the view model
 * store of the owner returned by the supplied function. Creation extras come from the given
 * producer, or else from the fragment's defaults. Dependencies come from the fragment's Koin
 * scope.
 */
package welvenex.feature.preorder.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import welvenex.feature.preorder.UpsellAmountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class UpsellAmountViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UpsellAmountViewModel> {
    override fun invoke(): UpsellAmountViewModel {
        val f = this.fragment
        val qualifier = this.qualifier
        // The owner is invoked at resolution time, so anything it depends on, like an attached
        // activity, must exist then.
        val viewModelStore = owner.invoke().viewModelStore
        // Without a producer, the fragment's default creation extras are used instead.
        val defaultArgs = extrasProducer?.invoke() ?: f.defaultViewModelCreationExtras
        val scope = f.getKoinScope()
        return org.koin.androidx.viewmodel.resolveViewModel(
            UpsellAmountViewModel::class,
            viewModelStore,
            null,
            defaultArgs,
            qualifier,
            scope,
            parameters
        )
    }
}
