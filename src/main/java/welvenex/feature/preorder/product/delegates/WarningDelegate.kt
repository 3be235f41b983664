/*
 * Binds a WarningItem to a colored banner. The item's color resource ids are applied to the banner
 * background and the text color through Anko's resource setters, and its text goes to the text
 * view.
 */
package welvenex.feature.preorder.product.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsActionBaseDelegate
import welvenex.feature.preorder.R
import kotterknife.bindView
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.textColorResource

class WarningDelegate : AbsActionBaseDelegate<WarningItem, WarningDelegate.ViewHolder>(
        R.layout.item_warning_delegate,
        { view -> WarningDelegate.ViewHolder(view) }
) {

    override fun isForType(item: Any) = item is WarningItem

    override fun onBindViewHolder(item: WarningItem, holder: WarningDelegate.ViewHolder, payloads: MutableList<Any>) {
        holder.warningView.backgroundColorResource = item.backgroundColorResource
        holder.textView.text = item.text
        holder.textView.textColorResource = item.textColorResource
    }

    // Views are bound lazily by id, so item_warning_delegate must contain warningView and
    // textView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val warningView: View by bindView(R.id.warningView)
        val textView: AppCompatTextView by bindView(R.id.textView)
    }
}
