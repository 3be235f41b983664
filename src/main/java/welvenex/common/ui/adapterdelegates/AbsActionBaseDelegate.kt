/*
 * Combines the inflating base delegate with a mutable action callback, which
 * AnyListDelegationAdapter.addDelegates assigns when the delegate is registered.
 */
package welvenex.common.ui.adapterdelegates

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbsActionBaseDelegate<ITEM, VH : RecyclerView.ViewHolder>(
    layoutRes: Int,
    viewHolderCreator: (View) -> VH
) : AbsBaseDelegate<ITEM, VH>(layoutRes, viewHolderCreator), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null
}
