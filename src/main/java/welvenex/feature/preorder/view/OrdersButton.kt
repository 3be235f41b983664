/*
 * An orders button view that adds its inflated layout as a child. When tapped, it starts
 * OrdersActivity through an ActivityNavigator, passing no order id. show() writes a pluralised
 * count of current orders into the title and reveals the layout holder.
 */
package welvenex.feature.preorder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.ActivityNavigator

import welvenex.common.extensions.inflateChild
import welvenex.common.extensions.show
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.feature.preorder.OrdersActivity
import welvenex.feature.preorder.R

class OrdersButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        addView(inflateChild(R.layout.view_orders_button))
        findViewById<ConstraintLayout>(R.id.layoutHolder).setOnClickListener {
            with(ActivityNavigator(context)) {
                // Passing null as the order id opens the orders screen without choosing a specific
                // order.
                navigate(createDestination().setIntent(OrdersActivity.getIntent(context, null)), null, null, null)
            }
        }
    }

    /**
     * An empty list still reveals the holder and shows the plural string for quantity 0.
     */
    fun show(orders: List<OrderModel>) {
        findViewById<TextView>(R.id.title).text = context.resources.getQuantityString(
            R.plurals.order_status_current_orders, orders.size, orders.size
        )
        findViewById<ConstraintLayout>(R.id.layoutHolder).show()
    }
}
