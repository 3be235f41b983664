/*
 * Supplies shared header and footer rows for list screens. topItems yields a space and then a
 * divider, and bottomItems yields the same two in reverse order.
 */
package com.welvenex.baristaboost

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

abstract class BaseBaristaBoostListLceFragment(@LayoutRes layoutId: Int = R.layout.fragment_barista_boost_lce)
    : BaseBaristaBoostLceFragment(layoutId) {

    /**
     * Both getters build new items on each access and call requireContext, so they throw when the
     * fragment is not attached.
     */
    val topItems: List<AdapterDelegateItem>
        get() = listOf(
                SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.white_two)),
                DividerItem(ContextCompat.getColor(requireContext(), R.color.white_four))
        )

    val bottomItems: List<AdapterDelegateItem>
        get() = listOf(
                DividerItem(ContextCompat.getColor(requireContext(), R.color.white_four)),
                SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.white_two))
        )
}
