/*
 * Checks withCorrectedPickupOption on a take-away order against three offered options: two
 * take-away options and one eat-in option.
 */
package welvenex.feature.preorder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import welvenex.core.livedata.LceResource
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.feature.preorder.domain.withCorrectedPickupOption

/** The pickup option an order is finalized with (PreOrderViewModel.ensurePickupOptionsValid). */
class PickupOptionRulesTest {

    @Test
    fun `a pickup option is kept while offered for the order type, else the first offered one, else none`() {
        val offered = LceResource.success(listOf(
            PickupOptionModel(orderType = "PreOrderTakeAway", pickupOption = "Counter"),
            PickupOptionModel(orderType = "PreOrderTakeAway", pickupOption = "Window"),
            PickupOptionModel(orderType = "PreOrderEatIn", pickupOption = "Table")
        ))
        val takeAway = OrderModel(orderType = OrderType.PreOrderTakeAway)

        // Window is offered for take-away, so it is kept.
        assertEquals("Window", takeAway.copy(preorderPickupOption = "Window").withCorrectedPickupOption(offered).preorderPickupOption)
        // Table is offered only for eat-in, so the order gets the first take-away option offered,
        // which is Counter.
        assertEquals("Counter", takeAway.copy(preorderPickupOption = "Table").withCorrectedPickupOption(offered).preorderPickupOption)
        // With nothing offered, the option is cleared to null.
        assertNull(takeAway.copy(preorderPickupOption = "Window").withCorrectedPickupOption(LceResource.success(emptyList())).preorderPickupOption)
    }
}
