package welvenex.feature.preorder

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds, as the backend answers on its own threads. */
fun awaitUi(what: String, condition: () -> Boolean) {
    // The deadline is checked only after a failed check, so a condition that already holds returns
    // at once. It gives up after about 15 seconds.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // This moves the main looper's clock 50 ms forward, so delayed posts run. The real-time
        // sleep below leaves time for the backend threads to reply.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** Taps the shown view whose text is (else contains) [text], or its nearest tappable parent. */
fun android.view.View.tap(text: String) {
    var view: android.view.View? = find { it is android.widget.TextView && it.text.toString() == text }
        ?: find { it is android.widget.TextView && it.text.contains(text) }
        ?: throw AssertionError("No \"$text\" in ${texts()}")
    // This climbs to the nearest clickable ancestor. If none is clickable, view ends as null and
    // the !! throws.
    while (view != null && !view.isClickable) view = view.parent as? android.view.View
    view!!.performClick()
}

/** The first shown view in [this] tree (depth first) that [match]es. */
fun android.view.View.find(match: (android.view.View) -> Boolean): android.view.View? = when {
    // A view that is not VISIBLE hides its whole subtree, even children that are marked visible.
    visibility != android.view.View.VISIBLE -> null
    match(this) -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(match) }
    else -> null
}

/** The texts shown in [this] view and its children, in layout order. */
fun android.view.View.texts(): List<String> = when {
    visibility != android.view.View.VISIBLE -> emptyList()
    this is android.widget.TextView -> listOf(text.toString())
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Whether a row of [this] list shows [text], bringing each row into view in turn. */
fun androidx.recyclerview.widget.RecyclerView.showsRow(text: String): Boolean = (0 until (adapter?.itemCount ?: 0)).any { i ->
    scrollToPosition(i)
    // Idling lets the list lay out the row it scrolled to. A row that is still not bound gives a
    // null holder and counts as not showing the text.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    findViewHolderForAdapterPosition(i)?.itemView?.texts()?.any { it.contains(text) } == true
}
