/*
 * Shows the loaded banners as swipeable full pages in a ViewPager2, with tabs titled by banner and
 * an optional starting banner taken from the navigation arguments. Pages that are WebViewWrapper
 * instances can go fullscreen. The page transformer installs a callback on each such page, and
 * that callback routes into onEnterFullscreen and onExitFullscreen. Those two methods share
 * fullscreenView, fullscreenPage and the saved orientation and system UI flags. Entering saves the
 * current values, forces landscape and lays the view over the activity's decor view, while exiting
 * removes the view and restores the saved values. A back press exits fullscreen first while a
 * fullscreen view is attached.
 */
package com.welvenex.baristaboost

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.welvenex.webwrapper.WebViewWrapper
import com.google.android.material.tabs.TabLayoutMediator
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class NewsFragment : SubFragment(
        title = "News",
        repoName = "baristaBoostNews",
        layout = R.layout.fragment_barista_boost_horizontal_lce
), OnBackPressed, WebViewWrapper.FullscreenCallback {

    private val args by navArgs<NewsFragmentArgs>()

    /**
     * Read lazily on first use, after the fragment's arguments exist; null leaves the pager on its
     * default page.
     */
    private val targetBanner: Banner? by lazy {
        args.banner
    }

    /**
     * Set on every transformer call, and the transformer runs for each attached page while
     * scrolling, so this is the last page transformed rather than necessarily the centred one.
     */
    private var currentPage: View? = null

    /**
     * The wrapper that last reported entering fullscreen; it is not cleared on exit, so back
     * handling also checks fullscreenView.
     */
    private var fullscreenPage: WebViewWrapper? = null

    /**
     * Null until fullscreen is first entered; onExitFullscreen restores only values that were
     * saved.
     */
    private var originalOrientation: Int? = null
    private var originalSystemUiVisibility: Int? = null
    /**
     * Non-null exactly while a view is attached to the decor view, so it doubles as the fullscreen
     * flag.
     */
    private var fullscreenView: View? = null

    init {
        // Registered at construction so the adapter can render full-page items as soon as
        // createItems produces them.
        adapter.addDelegates(BaristaBoostFullPageDelegate())
    }

    /**
     * Returns true only when a wrapper is fullscreen, asking it to exit and relying on its
     * callback to reach onExitFullscreen; false lets the caller handle back as usual.
     */
    override fun onBackPressedWasHandled(): Boolean {
        val page = fullscreenPage
        return if (page is WebViewWrapper && fullscreenView != null) {
            page.exitFullscreen()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<View>(R.id.contentHolder) as ViewPager2).setPageTransformer { page, position ->
            currentPage = page
            // The callback is set again on every transform of a WebViewWrapper page, so each page
            // that scrolls into view is hooked before it can go fullscreen.
            currentPage?.takeIf { it is WebViewWrapper }?.also {
                val wrapper = it as WebViewWrapper
                wrapper.setFullscreenCallback(object : WebViewWrapper.FullscreenCallback {
                    override fun onEnterFullscreen(view: View) {
                        // Remembers the wrapper before delegating so a later back press can ask
                        // that same page to exit.
                        fullscreenPage = wrapper
                        this@NewsFragment.onEnterFullscreen(view)
                    }

                    override fun onExitFullscreen() = this@NewsFragment.onExitFullscreen()
                })
            }
        }

        val viewPager = view.findViewById<View>(R.id.contentHolder) as ViewPager2
        reduceDragSensitivity(viewPager)

        // Copied to a local so the null check smart-casts.
        val tabLayout = tabLayout
        if (tabLayout != null) {
            tabLayout.visibility = View.VISIBLE
            // Tab text comes from banners by position, which matches the pager only because
            // createItems emits one page per banner in the same order.
            TabLayoutMediator(tabLayout, (view.findViewById<View>(R.id.contentHolder) as ViewPager2)
            ) { tab, position -> tab.text = banners[position].title }.attach()
        }
    }

    override fun showLceContent() {
        super.showLceContent()
        // Runs on each showLceContent call, so reloaded content jumps back to the target; indexOf
        // matches by equals, so the argument must equal a banner in the loaded list.
        targetBanner?.also {
            val contentHolder = requireView().findViewById<ViewPager2>(R.id.contentHolder)
            contentHolder.setCurrentItem(banners.indexOf(it), false)
        }
    }

    /**
     * One page per banner, in list order, so a pager position equals a banner index.
     */
    override fun createItems(banners: List<Banner>): List<AdapterDelegateItem> {
        return banners.map {
            BaristaBoostFullPageItem(it.title, it.text, it) }
    }

    /**
     * Opens the banner's link in an external ACTION_VIEW activity; a banner with no link or URL
     * does nothing.
     */
    override fun onAction(action: AdapterDelegateAction) {
        if (action is BaristaBoostListItemDelegate.Action.ClickAction) {
            action.item.data.link?.url?.also { url ->
                banners
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    /**
     * A call while a view is already attached exits instead of stacking a second view.
     */
    override fun onEnterFullscreen(view: View) {
        fullscreenView?.let {
            onExitFullscreen()
        } ?: run {
            fullscreenView = view

            val window: Window = requireActivity().window
            val decorView = window.decorView
            // Save status bar visibility
            originalSystemUiVisibility = decorView.systemUiVisibility
            //Save orientation
            originalOrientation = requireActivity().requestedOrientation

            // The orientation is saved first so that exiting restores what was requested before.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

            // Enter fullscreen
            val rootLayout = requireActivity().window.decorView as FrameLayout
            // Lays the view over all existing content at full size; the decor view cast throws
            // ClassCastException if it is not a FrameLayout.
            rootLayout.addView(fullscreenView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
            // Immersive sticky mode hides the status and navigation bars, and an edge swipe only
            // shows them briefly.
            rootLayout.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * The saved values are kept after restoring, so they are only replaced by the next entry.
     */
    override fun onExitFullscreen() {
        // Exit fullscreen
        val rootLayout = requireActivity().window.decorView as FrameLayout
        rootLayout.removeView(fullscreenView)

        // Restore orientation
        originalOrientation?.also { requireActivity().requestedOrientation = it }
        // Restore status bar
        originalSystemUiVisibility?.also { rootLayout.systemUiVisibility = it }
        // Cleared last so that the next onEnterFullscreen enters rather than exits.
        fullscreenView = null
    }

    // Raises the pager's touch slop so horizontal swipes need a longer drag
    private fun reduceDragSensitivity(viewPager: ViewPager2) {
        // Reflection by field name; getDeclaredField throws NoSuchFieldException if ViewPager2 or
        // RecyclerView lack these private fields.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true

        val recyclerView = recyclerViewField[viewPager] as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true

        val touchSlop = touchSlopField[recyclerView] as Int
        // For example, a slop of 8 becomes 32, so a drag must go four times as far before the
        // pager starts paging.
        touchSlopField[recyclerView] = touchSlop * 4
    }
}
