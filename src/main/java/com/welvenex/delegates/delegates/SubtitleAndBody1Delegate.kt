/*
 * Renders a SubtitleAndBody1Item as a title and body row: bind sets both texts and an optional
 * root background. The body colour is either the item's own colour at full opacity or dark brown
 * dimmed to 0.6 alpha.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemSubtitleAndBody1DelegateBinding
import com.welvenex.delegates.items.SubtitleAndBody1Item
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class SubtitleAndBody1Delegate : AbsAdapterItemDelegate<SubtitleAndBody1Item, SubtitleAndBody1Delegate.ViewHolder>() {

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int
  ): Boolean {
    return item is SubtitleAndBody1Item
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val binding = ItemSubtitleAndBody1DelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    subtitleAndBody1Item: SubtitleAndBody1Item,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(subtitleAndBody1Item, viewHolder, payloads)
    viewHolder.bind(subtitleAndBody1Item)
  }

  inner class ViewHolder(val rootView: ItemSubtitleAndBody1DelegateBinding) :
    RecyclerView.ViewHolder(rootView.root) {

    fun bind(model: SubtitleAndBody1Item) {
      // A null colour leaves the root background as it was, including a colour set for an earlier
      // item bound to this holder.
      model.backgroundColor?.let { rootView.root.backgroundColor = it }
      rootView.title.text = model.title
      rootView.body.text = model.text
      // bodyColor is a colour resource id resolved against the view's context. Alpha goes back to
      // 1 because a recycled holder may still carry the 0.6 dimming.
      model.bodyColor?.let {
        rootView.body.textColor = ContextCompat.getColor(rootView.root.context, it)
        rootView.body.alpha = 1f
      } ?: run {
        // No body color given: fall back to a dimmed dark brown
        rootView.body.textColor = ContextCompat.getColor(rootView.root.context, R.color.dark_brown)
        rootView.body.alpha = 0.6f
      }
    }
  }
}
