package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemSubtitle1DelegateBinding
import com.welvenex.delegates.items.Subtitle1Item
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class Subtitle1Delegate : AbsAdapterItemDelegate<Subtitle1Item, Subtitle1Delegate.ViewHolder>() {

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int
  ): Boolean {
    return item is Subtitle1Item
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val binding = ItemSubtitle1DelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    subtitle1Item: Subtitle1Item,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(subtitle1Item, viewHolder, payloads)
    viewHolder.bind(subtitle1Item)
  }

  inner class ViewHolder(val rootView: ItemSubtitle1DelegateBinding) :
    RecyclerView.ViewHolder(rootView.root) {

    fun bind(subtitleItem: Subtitle1Item) {
      rootView.label.text = subtitleItem.text

      // Only non-null margins are written, so a recycled holder keeps margins left by an earlier
      // item.
      rootView.label.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Margins are raw values assigned as given, while padding below is converted from dp to
        // px.
        subtitleItem.marginStart?.let { marginStart = it }
        subtitleItem.marginEnd?.let { marginEnd = it }
        subtitleItem.marginBottom?.let { bottomMargin = it }
        subtitleItem.marginTop?.let { topMargin = it }
      }

      // Padding is touched only when at least one side is set; otherwise the layout's own padding
      // stays. Once any side is set, unset sides become 0.
      if (subtitleItem.paddingStart != null || subtitleItem.paddingTop != null || subtitleItem.paddingBottom != null || subtitleItem.paddingEnd != null) {
        rootView.label.setPadding(
          subtitleItem.paddingStart?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingTop?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingEnd?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingBottom?.let { getDpToPx(it) } ?: 0
        )
      }
      // Optional styling is applied only when present; a reused view keeps the previous item's
      // size, colour and gravity otherwise.
      subtitleItem.textSize?.let { rootView.label.textSize = it }
      subtitleItem.backgroundColor?.let { rootView.root.backgroundColor = it }
      subtitleItem.textColorInt?.let { rootView.label.textColor = it }

      subtitleItem.gravity?.let {
        rootView.label.gravity = it
      }
    }
  }
}
