// Stand-in for kotterknife's bindView (com.jakewharton:kotterknife, not served by the Maven registry).
// Own code written from the app's call sites: only the two overloads the app uses, lazy findViewById delegates.
package kotterknife

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Looks the view up in the holder's itemView on first read. */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    LazyView(id) { itemView }

/** Looks the view up among this view's descendants on first read. */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = LazyView(id) { this }

private class LazyView<T, V : View>(private val id: Int, private val root: T.() -> View) : ReadOnlyProperty<T, V> {
    private var view: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        view ?: (thisRef.root().findViewById<V>(id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")).also { view = it }
}
