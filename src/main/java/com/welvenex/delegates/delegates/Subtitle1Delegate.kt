/*
 * Renders a Subtitle1Item as one styled label row in an adapter: isForViewType claims the item,
 * onCreateViewHolder inflates the binding, and onBindViewHolder runs the base bind before
 * ViewHolder.bind applies text, margins, padding, size, colours and gravity. Each holder captures
 * the label's margins, the root background, the text colours and the gravity once, at creation, so
 * bind can fall back to them when an item leaves a value null.
 */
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

    /**
     * The params are copied rather than referenced, because updateLayoutParams edits the label's
     * live params, and a shared object would turn one item's margins into the next item's
     * defaults.
     */
    private val defaultParams = ViewGroup.MarginLayoutParams(rootView.label.layoutParams as ViewGroup.MarginLayoutParams)
    /**
     * The constant state lets each restore build a fresh drawable through newDrawable, and it is
     * null when the layout gives the root no background.
     */
    private val defaultBackground = rootView.root.background?.constantState
    private val defaultTextColors = rootView.label.textColors
    private val defaultGravity = rootView.label.gravity

    fun bind(subtitleItem: Subtitle1Item) {
      rootView.label.text = subtitleItem.text

      // A null margin restores the layout default, so a recycled holder keeps no margins left by
      // an earlier item.
      rootView.label.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = subtitleItem.marginStart ?: defaultParams.marginStart
        marginEnd = subtitleItem.marginEnd ?: defaultParams.marginEnd
        bottomMargin = subtitleItem.marginBottom ?: defaultParams.bottomMargin
        topMargin = subtitleItem.marginTop ?: defaultParams.topMargin
      }

      // Padding changes only if some side is set, and then unset sides become 0: paddingStart = 8
      // alone gives getDpToPx(8) at the start and 0 elsewhere. An item with no padding keeps what
      // the last item set.
      if (subtitleItem.paddingStart != null || subtitleItem.paddingTop != null || subtitleItem.paddingBottom != null || subtitleItem.paddingEnd != null) {
        rootView.label.setPadding(
          subtitleItem.paddingStart?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingTop?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingEnd?.let { getDpToPx(it) } ?: 0,
          subtitleItem.paddingBottom?.let { getDpToPx(it) } ?: 0
        )
      }
      // A null size keeps the reused view's previous size; null colours and gravity restore the
      // layout defaults.
      subtitleItem.textSize?.let { rootView.label.textSize = it }
      // The let block yields Unit, never null, so the default background is restored only when
      // backgroundColor is null.
      subtitleItem.backgroundColor?.let { rootView.root.backgroundColor = it }
        ?: rootView.root.setBackground(defaultBackground?.newDrawable())
      subtitleItem.textColorInt?.let { rootView.label.textColor = it }
        ?: rootView.label.setTextColor(defaultTextColors)

      rootView.label.gravity = subtitleItem.gravity ?: defaultGravity
    }
  }
}
