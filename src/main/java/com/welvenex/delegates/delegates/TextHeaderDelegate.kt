/*
 * Renders a TextHeaderItem as a header row and reports taps on it: bind applies an optional text
 * appearance, then the title's size, colours, padding and top margin, and a selectable background
 * for clickable items. When actionCallback is set, the row forwards clicks to it as
 * Action.ClickAction carrying the bound item.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.TextHeaderDelegateBinding
import welvenex.common.extensions.setMargin
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class TextHeaderDelegate : AbsAdapterItemDelegate<TextHeaderItem, TextHeaderDelegate.ViewHolder>(), HasActionCallback {

  /**
   * The callback is read inside bind, so one assigned later reaches a holder only at its next
   * bind.
   */
  override var actionCallback: AdapterDelegateAction.Callback? = null

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int
  ): Boolean {
    return item is TextHeaderItem
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val binding = TextHeaderDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    textHeaderItem: TextHeaderItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(textHeaderItem, viewHolder, payloads)
    viewHolder.bind(textHeaderItem)
  }

  inner class ViewHolder(private val rootView: TextHeaderDelegateBinding) :
    RecyclerView.ViewHolder(rootView.root) {

    fun bind(textHeaderItem: TextHeaderItem) {
      // The appearance is applied before the explicit size and colour below, which override what
      // it sets.
      textHeaderItem.style?.let {
        rootView.title.setTextAppearance(it)
      }
      rootView.title.text = textHeaderItem.title
      rootView.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textHeaderItem.titleSize)
      // backGroundColor and textColor are colour resource ids, resolved against the root's
      // context.
      rootView.root.backgroundColor =
        ContextCompat.getColor(rootView.root.context, textHeaderItem.backGroundColor)
      rootView.title.textColor = ContextCompat.getColor(rootView.root.context, textHeaderItem.textColor)

      // Padding is set only when both values are non-zero, so horizontal 16 with vertical 0 leaves
      // the padding unchanged.
      if (textHeaderItem.horizontalPadding != 0 && textHeaderItem.verticalPadding != 0) {
        rootView.title.setPadding(
          getDpToPx(textHeaderItem.horizontalPadding),
          getDpToPx(textHeaderItem.verticalPadding),
          getDpToPx(textHeaderItem.horizontalPadding),
          getDpToPx(textHeaderItem.verticalPadding)
        )
      }

      textHeaderItem.marginTop?.let {
        rootView.title.setMargin(top = getDpToPx(it))
      }

      // The theme's selectable background replaces the colour set above, so clickable rows show it
      // instead of backGroundColor.
      if (textHeaderItem.isClickable) {
        rootView.root.isClickable = true
        rootView.root.isFocusable = true
        val typedValue = TypedValue()
        rootView.root.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        rootView.root.setBackgroundResource(typedValue.resourceId)
      }

      // Setting a click listener also makes the root clickable, so while a callback is set any row
      // reports taps, whatever its isClickable says.
      actionCallback?.let { actionCallback ->
        rootView.root.setOnClickListener {
          actionCallback.onAction(
            Action.ClickAction(
              textHeaderItem
            )
          )
        }
      }
    }
  }

  sealed class Action : AdapterDelegateAction {
    data class ClickAction(val item: TextHeaderItem) : Action()
  }
}
