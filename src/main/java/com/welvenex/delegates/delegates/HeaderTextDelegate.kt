/*
 * Binds HeaderTextItem rows. The base class inflates header_text_delegate and builds ViewHolder,
 * and isForType selects HeaderTextItem. onBindViewHolder resolves the title string and color
 * resources against the row's context. It then applies the optional text appearance, size, colors
 * and padding to the titleHeader view.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.common.ui.utils.dpToPx
import kotterknife.bindView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class HeaderTextDelegate :
  AbsActionBaseDelegate<HeaderTextItem, HeaderTextDelegate.ViewHolder>(R.layout.header_text_delegate, ::ViewHolder) {

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: ConstraintLayout by bindView(R.id.rootView)
  }

  override fun onBindViewHolder(item: HeaderTextItem, holder: ViewHolder, payloads: List<Any>) {
    val titleTextView: AppCompatTextView = holder.rootView.findViewById(R.id.titleHeader)
    item.style?.let {
      // The style goes on first so the item's own size and color, set below, override those in the
      // appearance.
      titleTextView.setTextAppearance(item.style)
    }
    titleTextView.text = holder.rootView.context.getString(item.title)
    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize)
    holder.rootView.backgroundColor = ContextCompat.getColor(holder.rootView.context, item.backGroundColor)
    titleTextView.textColor = ContextCompat.getColor(holder.rootView.context, item.textColor)
    // Each padding field goes through dpToPx before setPadding, which takes pixels.
    titleTextView.setPadding(
      item.startPadding.dpToPx,
      item.topPadding.dpToPx,
      item.endPadding.dpToPx,
      item.bottomPadding.dpToPx
    )
  }

  override fun isForType(item: Any): Boolean = item is HeaderTextItem
}
