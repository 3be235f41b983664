/*
 * Lists the preorder stages from creation through delivery, plus UNKNOWN, each carrying a
 * PascalCase string label in orderStatus.
 */
package welvenex.core.usecases.preorder.models

enum class OrderStatus(val orderStatus: String) {
    CREATED("Created"),
    READY_FOR_PRODUCTION("ReadyForProduction"),
    UNDER_PRODUCTION("UnderProduction"),
    READY_FOR_PICKUP("ReadyForPickup"),
    DELIVERED("Delivered"),
    UNKNOWN("Unknown")

}
