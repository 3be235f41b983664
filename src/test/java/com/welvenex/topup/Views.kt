package com.welvenex.topup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/** Test helpers for finding and tapping views the way a user would. */
object Views {
    fun all(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else emptyList()

    fun withText(root: View, text: String): View? =
        all(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps [text] where a finger would land: the nearest view around it that takes clicks. */
    fun tapText(root: View, text: String) {
        // Among several matches, the first with a clickable ancestor wins; the error shows when
        // none has one.
        all(root).filter { it is TextView && it.isShown && it.text.toString() == text }
            .firstNotNullOfOrNull { tappable(it) }?.performClick() ?: error("Nothing tappable shows '$text'")
    }

    private fun tappable(view: View): View? {
        var v: View? = view
        // Stops at the view root, where the parent is no longer a View, and then returns null.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        return v
    }

    /** Scrolls every list down a little, as a finger looking for a row would. */
    fun scroll(root: View): Boolean {
        all(root).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 200) }
        // Always true so callers can write scroll(...) && false to scroll and still count as not
        // found.
        return true
    }

    /** Whether [text] shows; if not, scrolls the lists on a little to look further. */
    fun showing(root: View, text: String): Boolean = withText(root, text) != null || (scroll(root) && false)

    /** Taps the list row that shows [text]. */
    fun tapRow(root: View, text: String) {
        var view: View = withText(root, text) ?: error("No row showing '$text'")
        // The text must sit inside a RecyclerView; the row is its direct child, where the item
        // click is handled.
        while (view.parent !is RecyclerView) view = view.parent as View
        view.performClick()
    }

    /** The topmost fragment of type [T] among [fm] and its children, if shown. */
    inline fun <reified T : Fragment> find(fm: FragmentManager): T? = fragments(fm).filterIsInstance<T>().firstOrNull()

    /**
     * Each fragment comes before its child fragments, so a parent of type [T] is found before a
     * nested one.
     */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
}
