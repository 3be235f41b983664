/*
 * Renders ImageItem entries in a RecyclerView through the adapter-delegate framework.
 * isForViewType claims any ImageItem, onCreateViewHolder inflates the binding, and
 * onBindViewHolder runs the base binding before ViewHolder.bind. Binding fills the image from a
 * URL through Glide and/or a drawable resource, then wires a tap that reports Action.ClickAction
 * through the shared actionCallback. The callback must be assigned before rows bind, because each
 * listener captures whichever callback is present at bind time.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemImageDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.utils.glideWith

class ImageItemDelegate : AbsAdapterItemDelegate<ImageItem, ImageItemDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem,
                               items: List<AdapterDelegateItem>,
                               position: Int
    ) = item is ImageItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemImageDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: ImageItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemImageDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ImageItem) {
            // When both url and drawableResId are set, the Glide request is issued first and the
            // resource is then applied directly to the same view.
            item.url?.let {
                rootView.image.glideWith {
                    load(item.url)
                }
            }

            item.drawableResId?.let {
                rootView.image.setImageResource(it)
            }

            // Any listener from a previous binding is cleared before a new one is set.
            rootView.root.setOnClickListener(null)
            rootView.root.isClickable = false
            if (item.clickable) {
                // setOnClickListener makes the root clickable again, so only clickable items with
                // a callback respond to taps.
                actionCallback?.let { callback ->
                    rootView.root.setOnClickListener {
                        callback.onAction(Action.ClickAction(item))
                    }
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ImageItem) : Action()
    }
}
