/*
 * Base delegate that inflates a fixed layout and wraps it with the supplied view holder factory;
 * subclasses only decide which items they handle via isForType.
 */
package welvenex.common.ui.adapterdelegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * A base adapter delegate. Include so we don't need to reimplement boiler plate code.
 */
abstract class AbsBaseDelegate<ITEM, VH : RecyclerView.ViewHolder>(
    @LayoutRes val layoutRes: Int,
    val viewHolderCreator: (View) -> VH
) : AbsListItemAdapterDelegate<ITEM, Any, VH>() {

    /**
     * Default matches nothing, so a subclass that does not override this never gets any item.
     */
    open fun isForType(item: Any): Boolean = false

    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean {
        // Position and list are ignored; the match depends on the item alone.
        return isForType(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val creator = viewHolderCreator
        return LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
            .let { creator.invoke(it) }
    }
}
