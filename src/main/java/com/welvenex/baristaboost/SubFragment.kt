/*
 * Base for screens that load banners from a repository chosen by repoName and show them through an
 * injected delegates adapter. onViewCreated sets the title, routes adapter actions to this
 * fragment, attaches the adapter and then calls getData. getData stores the result in banners
 * before calling populateViews. Subclasses either override populateViews or supply items through
 * createItems. A load error shows the error and the empty state.
 */
package com.welvenex.baristaboost

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.repositories.BaristaBoostRepo
import welvenex.core.usecases.campaign.Banner

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

abstract class SubFragment(
        val title: String,
        val repoName: String,
        layout: Int = R.layout.fragment_barista_boost_lce
) : BaseBaristaBoostListLceFragment(layout) {

    /**
     * Resolved through Koin using the qualifier named after repoName, so each subclass picks its
     * repository by that string.
     */
    private val repository: BaristaBoostRepo by inject(named(repoName))
    val adapter: EhDelegatesAdapter by inject()
    var banners: List<Banner> = listOf()
    private val screenTracker by inject<ScreenTracker>()

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLceLoading()
        toolbar?.title = title

        // Adapter actions are delivered to this fragment, which is where subclasses receive them
        // in onAction.
        adapter.setActionCallback(this)

        setAdapter(view)

        showLceLoading()
        getData()
    }

    private fun setAdapter(view: View) {
        // The layout must give contentHolder the type RecyclerView or ViewPager2. Any other type
        // throws, and a missing view falls into the same branch.
        val contentHolder = view.findViewById<View>(R.id.contentHolder)
        when (contentHolder) {
            is RecyclerView -> contentHolder.adapter = adapter as RecyclerView.Adapter<*>
            is ViewPager2 -> contentHolder.adapter = adapter as RecyclerView.Adapter<*>
            else -> throw RuntimeException("Unknown contentHolder")
        }
    }

    open fun getData() {
        // AutoDispose ends the subscription at ON_DESTROY, so no result is delivered after the
        // fragment is destroyed.
        repository.getData()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe( { data ->
                    banners = data
                    // banners is assigned first because populateViews and subclass click handlers
                    // read the field.
                    populateViews()
                }, {throwable ->
                    showError(throwable)
                    showLceEmpty()
                })
    }

    override fun onResume() {
        super.onResume()
        // Tracks on every resume, so returning from a screen opened from here records the screen
        // again.
        screenTracker.trackScreen(this)
    }

    open fun populateViews() {
        // An empty result shows the empty state instead of an empty list.
        if (banners.isNotEmpty()) {
            val items = mutableListOf<AdapterDelegateItem>()
            items.addAll(createItems(banners))
            adapter.setItems(items)
            showLceContent()
        } else {
            showLceEmpty()
        }
    }

    /**
     * The returned items replace the adapter's whole list in the default populateViews.
     */
    abstract fun createItems(banners: List<Banner>): List<AdapterDelegateItem>
}
