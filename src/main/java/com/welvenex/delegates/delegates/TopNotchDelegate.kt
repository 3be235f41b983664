/*
 * Shows a fixed row, inflated from a layout with no data bound to its views, that reports taps as
 * Action.ClickAction carrying the bound TopNotchItem. The delegate matches TopNotchItem entries,
 * and ViewHolder.bind attaches the click listener.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class TopNotchDelegate : AbsAdapterItemDelegate<TopNotchItem, TopNotchDelegate.ViewHolder>(),
    HasActionCallback {

  override var actionCallback: AdapterDelegateAction.Callback? = null

  override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) = item is TopNotchItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView adds the row itself.
    return ViewHolder(layoutInflater.inflate(R.layout.item_top_notch, parent, false))
  }

  override fun onBindViewHolder(item: TopNotchItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
    super.onBindViewHolder(item, viewHolder, payloads)

    viewHolder.bind(item)
  }

  inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(item: TopNotchItem) = rootView.run {
      // The callback is captured at bind time: if it is null, no listener is set, and a callback
      // assigned later takes effect only after the row is bound again.
      actionCallback?.let { actionCallback ->
        setOnClickListener {
          actionCallback.onAction(Action.ClickAction(item))
        }
      }
    }

  }

  sealed class Action : AdapterDelegateAction {
    data class ClickAction(val item: TopNotchItem) : Action()
  }

}
