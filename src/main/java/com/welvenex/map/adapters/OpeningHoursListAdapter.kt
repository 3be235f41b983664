/*
 * Shows a fixed list of ExpandableMenuItem rows through one delegate, loading the given items once
 * at construction.
 */
package com.welvenex.map.adapters

import com.welvenex.map.datamodels.ExpandableMenuItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class OpeningHoursListAdapter(items: List<ExpandableMenuItem>) : ListDelegationAdapter<List<ExpandableMenuItem>>() {
    init {
        delegatesManager.addDelegate(ExpandableMenuItemDelegate())
        setItems(items)
        notifyDataSetChanged()
    }
}
