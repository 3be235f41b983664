/*
 * Renders country entries in a delegate-based RecyclerView adapter. The delegate claims any
 * CountrySelectionItem and inflates the row binding. On bind, the row shows the name and code.
 * When a callback is set, row taps are reported as a ClickAction carrying the bound item.
 */
package se.welvenex.app.activities.registration.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import se.welvenex.app.databinding.ItemCountryNameBinding

class CountrySelectionDelegate(override var actionCallback: AdapterDelegateAction.Callback?) :
  AbsAdapterItemDelegate<CountrySelectionItem, CountrySelectionDelegate.ViewHolder>(),
  HasActionCallback {

  sealed class Action : AdapterDelegateAction {
    /**
     * Carries the bound item so the callback receiver knows which row was tapped.
     */
    data class ClickAction(val item: CountrySelectionItem) : Action()
  }

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: List<AdapterDelegateItem>,
    position: Int
  ) = item is CountrySelectionItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val view =
      ItemCountryNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(
    item: CountrySelectionItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>
  ) {
    super.onBindViewHolder(item, viewHolder, payloads)
    viewHolder.bind(item)
  }

  inner class ViewHolder(private val rootView: ItemCountryNameBinding) :
    RecyclerView.ViewHolder(rootView.root) {

    fun bind(item: CountrySelectionItem) {
      // Name and code are joined with one space, so a name "Sweden" with code "SE" shows as
      // "Sweden SE".
      rootView.tvCountryNameWithCurrency.text = item.countryNameWithItsCode.countryName + " " + item.countryNameWithItsCode.countryCode
      // The callback is read at bind time, so a callback assigned later reaches a row only on its
      // next bind. With no callback, no listener is attached here.
      actionCallback?.let { callback ->
        rootView.root.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
      }
    }
  }
}
