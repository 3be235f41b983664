/*
 * Shows a title, an optional description and a drawable for each
 * ImageWithBottomTitleAndSubTitleItem, and reports taps as Action.ClickAction through
 * actionCallback. isForViewType matches with a star projection because T is erased at runtime, so
 * one delegate instance claims items of any T. onBindViewHolder runs the base binding and then
 * ViewHolder.bind, which fills every view from the item.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ImageWithBottomTitleSubtitleDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ImageWithBottomTitleAndSubTitleDelegate<T> : AbsAdapterItemDelegate<ImageWithBottomTitleAndSubTitleItem<T>, ImageWithBottomTitleAndSubTitleDelegate<T>.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
            item is ImageWithBottomTitleAndSubTitleItem<*>

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = ImageWithBottomTitleSubtitleDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(item: ImageWithBottomTitleAndSubTitleItem<T>, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ImageWithBottomTitleSubtitleDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ImageWithBottomTitleAndSubTitleItem<T>) {
            rootView.title.setText(item.title)
            // The description is shown only when non-null; hiding it otherwise keeps text from a
            // previously bound item off a recycled row.
            if (item.description != null) {
                rootView.description.show()
                rootView.description.setText(item.description)
            } else {
                rootView.description.hide()
            }
            rootView.imageView.setImageDrawable(item.drawable)

            // The listener is attached only while a callback is set, and it captures that callback
            // and this item at bind time.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction<T>(val item: ImageWithBottomTitleAndSubTitleItem<T>) : Action()
    }

    enum class GiftType {
        SUBSCRIPTION, PRODUCT, TOP_UP_SOMEONE_ELSE
    }
}
