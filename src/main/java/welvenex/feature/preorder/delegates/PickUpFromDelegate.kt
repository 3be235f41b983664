/*
 * Renders a pick-up shop row in a delegate-based RecyclerView list: isForViewType claims
 * PickUpFromItem entries, onCreateViewHolder inflates the row binding, and onBindViewHolder fills
 * it through the inner ViewHolder. The row shows the shop title, an opening-hours label built from
 * the shop's time strings, and a change-shop control that is visible only for favourite orders.
 * Taps on that control go out as ClickAction through the shared actionCallback.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemPickUpFromDelegateBinding

class PickUpFromDelegate : AbsAdapterItemDelegate<PickUpFromItem, PickUpFromDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Read when a row is bound, so a callback assigned later does not reach rows that are already
     * bound until they are bound again.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is PickUpFromItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemPickUpFromDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: PickUpFromItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * Carries no data, so the receiver learns only that change shop was tapped, not which row
         * or shop.
         */
        object ClickAction : Action()
    }

    inner class ViewHolder(val rootView: ItemPickUpFromDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: PickUpFromItem) {
            val title = rootView.root.context.getString(R.string.checkout_view_pick_up_at, item.shop.shopTitle)
            rootView.title.text = title

            // A pair of empty times, or a pair that are both exactly 00:00:00, hides the label;
            // any other pair goes on to formatting.
            if (item.shop.openFrom.isEmpty() && item.shop.openTo.isEmpty()) {
                rootView.openingHours.hide()
            } else if (item.shop.openFrom == "00:00:00" && item.shop.openTo == "00:00:00") {
                rootView.openingHours.hide()
            } else {
                val openingHoursString = try {
                    // substring(0..4) keeps the first five characters, so "09:30:00" becomes
                    // "09:30", giving "<open text> 09:30 - 18:00"; a value shorter than five
                    // characters throws, which is reported to Crashlytics and leaves the label
                    // empty.
                    rootView.root.context.getString(R.string.start_map_open_text) + " " + item.shop.openFrom.substring(0..4) + " - " + item.shop.openTo.substring(0..4)
                } catch (e: StringIndexOutOfBoundsException) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Shop " + item.shop.id + " had incorrect openFrom or openTo values."))
                    ""
                }
                rootView.openingHours.text = openingHoursString
            }

            rootView.changeShop.visibility =
                if (item.isFavouriteOrder) View.VISIBLE else View.GONE

            val callback = actionCallback
            if (callback != null) {
                rootView.changeShop.setOnClickListener {
                    callback.onAction(Action.ClickAction)
                }
            }
        }
    }
}
