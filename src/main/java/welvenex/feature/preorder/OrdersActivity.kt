package welvenex.feature.preorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import welvenex.common.extensions.updateStatusBar

/**
 * Host of the orders graph: the current orders and, from there, the details of one order.
 */
class OrdersActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        updateStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orders)
        // The intent's extras (orderId) are the start arguments of the graph.
        if (savedInstanceState == null) {
            // Only on first creation; a recreated nav host restores its own graph and back stack.
            findNavController(R.id.nav_host_fragment).setGraph(R.navigation.orders_nav_graph, intent.extras)
        }
    }

    companion object {
        /**
         * A null orderId is still put, as a null extra.
         */
        fun getIntent(ctx: Context, orderId: String?): Intent =
            Intent(ctx, OrdersActivity::class.java).putExtra("orderId", orderId)
    }
}
