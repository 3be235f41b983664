/*
 * Base fragment for screens that switch between loading, content and empty states. onViewCreated
 * caches the toolbar, padding holder and tab layout, applies the top inset as padding, and sends
 * toolbar navigation to back. The showLce methods toggle three holder views. Subclasses receive
 * adapter actions through onAction.
 */
package com.welvenex.baristaboost

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible

import com.google.android.material.tabs.TabLayout

import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx

import org.jetbrains.anko.topPadding

abstract class BaseBaristaBoostLceFragment(@LayoutRes layoutId: Int = R.layout.fragment_barista_boost_lce)
    : BaseFragment(layoutId), AdapterDelegateAction.Callback {

    /**
     * Computed once per instance and not read in this class. It is open so subclasses can replace
     * the 8 dp default.
     */
    open var bottomPadding = getDpToPx(8)
    /**
     * These three fields are nullable because findViewById returns null when the layout lacks the
     * id. They are assigned in onViewCreated.
     */
    var paddingHolder: View? = null
    var tabLayout: TabLayout? = null
    var toolbar: Toolbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        tabLayout = view.findViewById(R.id.tabLayout)

        // The inset value passed to the block becomes the padding holder's top padding.
        withTopInset(view) {
            paddingHolder?.topPadding = it
        }
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    open fun showLceLoading() {
        // Content stays visible while loading, and only the empty holder is hidden.
        view?.findViewById<View>(R.id.contentHolder)?.isVisible = true
        view?.findViewById<View>(R.id.loadingHolder)?.isVisible = true
        view?.findViewById<View>(R.id.emptyHolder)?.isVisible = false
    }

    open fun showLceContent() {
        view?.findViewById<View>(R.id.contentHolder)?.isVisible = true
        view?.findViewById<View>(R.id.loadingHolder)?.isVisible = false
        view?.findViewById<View>(R.id.emptyHolder)?.isVisible = false
    }

    open fun showLceEmpty(message: String? = null) {
        view?.findViewById<View>(R.id.contentHolder)?.isVisible = false
        view?.findViewById<View>(R.id.loadingHolder)?.isVisible = false
        view?.findViewById<View>(R.id.emptyHolder)?.isVisible = true
        // view!! throws if the view is gone, whereas the ?. calls above skip silently. Call this
        // only while the view exists.
        message
                ?.let {
                    view!!.findViewById<TextView>(R.id.label)?.text = it
                    view!!.findViewById<View>(R.id.label)?.isVisible = true
                }
                ?: kotlin.run {
                    view!!.findViewById<View>(R.id.label)?.isVisible = false
                }
    }

    /**
     * No-op default that subclasses override to handle adapter actions.
     */
    override fun onAction(action: AdapterDelegateAction) {
    }
}
