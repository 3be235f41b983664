/*
 * Base for delegates over lists of AdapterDelegateItem, giving subclasses an inflation helper and
 * a no-op bind they may override.
 */
package welvenex.common.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class AbsAdapterItemDelegate<T : AdapterDelegateItem, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<T, AdapterDelegateItem, VH>() {

    protected fun inflateChildOf(parent: ViewGroup, layoutRes: Int): View {
        // Passing false for attachToRoot leaves attaching to RecyclerView while still using the
        // parent's layout params.
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    override fun onBindViewHolder(item: T, viewHolder: VH, payloads: MutableList<Any>) {}
}
