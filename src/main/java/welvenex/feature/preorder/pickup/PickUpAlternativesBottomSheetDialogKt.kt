/*
 * Builds the row delegate for a single pickup alternative. The row's views are looked up once per
 * view holder. Each bind sets the text, hides the divider on the flagged last item and replaces
 * the click listener.
 */
package welvenex.feature.preorder.pickup

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.feature.preorder.R

fun pickupAlternativeDelegate(callback: (PickupOptionModel) -> Unit) =
    adapterDelegate<PickupOptionModel, PickupOptionModel>(R.layout.pickup_alternative_item) {
        val text: TextView = findViewById(R.id.pickup_alternative_text)
        val divider: View = findViewById(R.id.divider)
        bind {
            text.text = item.pickupOptionDisplayText
            divider.isVisible = item.isLastElement.not()
            // Captures the item bound now, so a click reports this row's option.
            val boundItem = item
            text.setOnClickListener {
                callback(boundItem)
            }
        }
    }
