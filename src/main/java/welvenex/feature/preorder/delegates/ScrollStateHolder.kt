package welvenex.feature.preorder.delegates

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of nested horizontal lists while their rows are recycled and across
 * configuration changes, keyed by what each row shows.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    /**
     * The key identifies what a row shows, so a recycled list can find its own saved state.
     */
    interface ScrollStateKeyProvider {
        /**
         * Null while the row shows nothing; such a row keeps no state.
         */
        fun getScrollStateKey(): String?
    }

    /**
     * This outlives rebinding, and it is the only state written by onSaveInstanceState.
     */
    private val scrollStates = hashMapOf<String, Parcelable>()

    /**
     * Keys of lists scrolled since they were last bound; only these get their state saved.
     */
    private val scrolledKeys = hashSetOf<String>()

    init {
        savedInstanceState?.getBundle(STATE_BUNDLE)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let { scrollStates[key] = it }
            }
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView, scrollStateKeyProvider: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State is saved once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, scrollStateKeyProvider)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This marks the list as changed; without the mark, the save at idle is skipped.
                scrollStateKeyProvider.getScrollStateKey()?.let { scrolledKeys.add(it) }
            }
        })
    }

    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        // A list still in motion has not been saved yet, so its position at that moment is lost.
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    /**
     * A list seen for the first time starts at its first item.
     */
    fun restoreScrollState(recyclerView: RecyclerView, scrollStateKeyProvider: ScrollStateKeyProvider) {
        val key = scrollStateKeyProvider.getScrollStateKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val savedState = scrollStates[key]
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState)
        } else {
            // A recycled view still holds the previous row's offset, so it is reset here.
            layoutManager.scrollToPosition(0)
        }
        // Clearing the mark means a fresh binding has no pending save.
        scrolledKeys.remove(key)
    }

    fun saveScrollState(recyclerView: RecyclerView, scrollStateKeyProvider: ScrollStateKeyProvider) {
        val key = scrollStateKeyProvider.getScrollStateKey() ?: return
        // A list that has not been scrolled keeps its stored state as it is.
        if (!scrolledKeys.contains(key)) return
        val layoutManager = recyclerView.layoutManager ?: return
        layoutManager.onSaveInstanceState()?.let { scrollStates[key] = it }
        scrolledKeys.remove(key)
    }

    private companion object {
        const val STATE_BUNDLE = "scroll_state_bundle"
    }
}
