/*
 * Adds list helpers to the profile LCE base: spacer and divider items that frame list sections, a
 * contact support shortcut and error display. The item helpers and showLceError read binding, so
 * they work only once onCreateView has run.
 */
package com.welvenex.profile

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.error.showError

abstract class BaseProfileListLceFragment(@LayoutRes layoutId: Int = R.layout.fragment_profile_lce) : BaseProfileLceFragment(layoutId) {
    protected var buttonOrderCoffee: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById gives null if the layout has no btnStartPreOrder.
        buttonOrderCoffee = view.findViewById(R.id.btnStartPreOrder)
    }

    /**
     * Returns a space and then a divider, which opens a section; size is passed to SpaceItem
     * unchanged.
     */
    fun getTopItems(size: String = "medium"): List<AdapterDelegateItem> {
        return listOf(
            SpaceItem(size, ContextCompat.getColor(binding.recyclerView.context, R.color.off_white)),
            DividerItem(ContextCompat.getColor(binding.recyclerView.context, R.color.white_four))
        )
    }

    /**
     * Reverse order of getTopItems, a divider and then a space, which closes a section.
     */
    fun getBottomItems(size: String = "medium"): List<AdapterDelegateItem> {
        return listOf(
            DividerItem(ContextCompat.getColor(binding.recyclerView.context, R.color.white_four)),
            SpaceItem(size, ContextCompat.getColor(binding.recyclerView.context, R.color.off_white))
        )
    }

    /**
     * Same as getBottomItems except that the space is white rather than off_white.
     */
    fun getBottomItemsProfileSettings(size: String = "medium"): List<AdapterDelegateItem> {
        return listOf(
            DividerItem(ContextCompat.getColor(binding.recyclerView.context, R.color.white_four)),
            SpaceItem(size, ContextCompat.getColor(binding.recyclerView.context, R.color.white))
        )
    }

    fun handleContactSupport() {
        HelperFunctions.handleContactSupport(requireContext())
    }

    /**
     * Ignores every adapter action; subclasses override this to react to them.
     */
    override fun onAction(action: AdapterDelegateAction) {
        // No-op
    }

    /**
     * Shows the list and hides the loading holder through binding rather than the nullable fields,
     * then passes t to showError.
     */
    fun showLceError(t: Throwable) {
        binding.recyclerView.show()
        binding.loadingHolder.root.hide()
        showError(t)
    }
}
