/*
 * Property reference that reads a PreOrderState's shop resource; shopObservable calls get and
 * casts the result, unchecked, to LceResource<Shop>.
 */
package welvenex.feature.preorder.domain

import kotlin.jvm.internal.PropertyReference1Impl

internal object ShopObservable :
    PropertyReference1Impl(
        PreOrderState::class.java,
        "shop",
        "getShop()Lespressohouse/core/livedata/LceResource;",
        0
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as PreOrderState).shop
    }
}
