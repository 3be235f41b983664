/*
 * Renders ExpandableMenuItem rows for a RecyclerView adapter. Each row shows the item's value and
 * its title, with English weekday names replaced by localized string resources. isForViewType
 * accepts every item, so this delegate suits a list that holds only this item type.
 */
package com.welvenex.map.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.map.R
import com.welvenex.map.datamodels.ExpandableMenuItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import welvenex.common.extensions.inflateChild

class ExpandableMenuItemDelegate : AbsListItemAdapterDelegate<ExpandableMenuItem, ExpandableMenuItem, ExpandableMenuItemDelegate.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent.inflateChild(R.layout.extended_info_custom_list_row))
    override fun isForViewType(item: ExpandableMenuItem, items: MutableList<ExpandableMenuItem>, position: Int) = true

    override fun onBindViewHolder(item: ExpandableMenuItem, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.value.text = item.value
        holder.title.text = getDayText(holder.itemView.context, item.title)
    }

    /**
     * Matches exact, case-sensitive English names only: "Monday" becomes the profile_day_monday
     * text, while "monday" or any other title is returned unchanged.
     */
    private fun getDayText(context: Context, title: String): String? {
        val string: String = when (title) {
            "Monday"    -> context.getString(R.string.profile_day_monday)
            "Tuesday"   -> context.getString(R.string.profile_day_tuesday)
            "Wednesday" -> context.getString(R.string.profile_day_wednesday)
            "Thursday"  -> context.getString(R.string.profile_day_thursday)
            "Friday"    -> context.getString(R.string.profile_day_friday)
            "Saturday"  -> context.getString(R.string.profile_day_saturday)
            "Sunday"    -> context.getString(R.string.profile_day_sunday)
            else        -> title
        }
        return string
    }

    /**
     * Both TextViews are looked up once per holder, so binding does not search the view tree
     * again.
     */
    inner class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val title: TextView = rootView.findViewById(R.id.title)
        val value: TextView = rootView.findViewById(R.id.value)
    }
}
