/*
 * Renders a LeftRightAlignTextItem as a row with left and right text views, and reports taps on
 * the right text as a ClickAction. The adapter framework picks this delegate with isForViewType
 * and inflates a row in onCreateViewHolder. onBindViewHolder then passes each item to the inner
 * ViewHolder, which sets text, size, colour, underline and click state.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.LeftRightTextAlignDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class LeftRightAlignTextDelegate : AbsAdapterItemDelegate<LeftRightAlignTextItem, LeftRightAlignTextDelegate.ViewHolder>(),
                                   HasActionCallback {
    
    /**
     * Read inside the click listener when a tap happens, so a callback set after binding still
     * receives taps; while it is null, taps are ignored.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null
    
    /**
     * Matches on the item's type alone; the list and the position are not used.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is LeftRightAlignTextItem
    }
    
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = LeftRightTextAlignDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(item: LeftRightAlignTextItem,
                                  viewHolder: ViewHolder,
                                  payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }
    
    inner class ViewHolder(private val rootView: LeftRightTextAlignDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: LeftRightAlignTextItem) {
            rootView.leftText.text = item.leftText
            // The size is taken as sp, so 14f becomes 14sp, scaled by the user's font setting.
            rootView.leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.leftTextSize)
            rootView.leftText.setTextColor(item.leftTextColor)
    
            rootView.rightText.text = item.rightText
            rootView.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.rightTextSize)
            rootView.rightText.setTextColor(item.rightTextColor)

            if(item.rightTextUnderLine)
            // The bitwise OR adds underlining and keeps any paint flags that are already set.
            rootView.rightText.paintFlags = rootView.rightText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // A listener is set for clickable items and removed for non-clickable ones.
            if (item.clickable) {
                rootView.rightText.isClickable = true
                rootView.rightText.setOnClickListener {
                    actionCallback?.onAction(Action.ClickAction(item))
                }
            } else {
                // On Android, clearing the listener does not reset clickability, so isClickable is
                // set to false after it.
                rootView.rightText.setOnClickListener(null)
                rootView.rightText.isClickable = false
            }
        }
    }
    
    /**
     * The private constructor means that only the nested subclasses can extend Action.
     */
    abstract class Action private constructor() : AdapterDelegateAction {
        data class ClickAction(val item: LeftRightAlignTextItem) : Action()
    }
}
