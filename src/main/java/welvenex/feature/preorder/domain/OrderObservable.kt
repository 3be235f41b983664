/*
 * Property reference that reads a PreOrderState's order; orderObservable maps each state through
 * get, and a receiver that is not a PreOrderState throws ClassCastException.
 */
package welvenex.feature.preorder.domain

import kotlin.jvm.internal.PropertyReference1Impl

internal object OrderObservable :
    PropertyReference1Impl(
        PreOrderState::class.java,
        "order",
        "getOrder()Lespressohouse/core/usecases/preorder/models/OrderModel;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PreOrderState).order
    }
}
