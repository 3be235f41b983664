/*
 * Adapter for lists of arbitrary objects that registers delegates and hands each one that accepts
 * actions the adapter's shared callback.
 */
package welvenex.common.ui.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

abstract class AnyListDelegationAdapter(
    private val actionCallbacks: AdapterDelegateAction.Callback? = null
) :
    ListDelegationAdapter<List<Any>>() {

    fun addDelegates(vararg delegates: AdapterDelegate<List<Any>>) {
        delegates.forEach { delegate ->
            if (delegate is HasActionCallback) {
                // May assign null when the adapter was built without a callback.
                delegate.actionCallback = actionCallbacks
            }
            delegatesManager.addDelegate(delegate)
        }
    }
}
