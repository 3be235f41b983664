/*
 * Maps a GetShopStatusResponse to a ShopStatusModel. A missing shop number becomes -1 and a
 * missing status becomes an empty string, while an absent next slot or queue info stays null.
 * Nested slot and queue fields are copied unchanged.
 */
@file:JvmName("GetShopStatusUseCaseKt")

package welvenex.core.usecases.shop

import welvenex.api.doeapi.models.GetShopStatusResponse
import welvenex.api.doeapi.models.QueueInfo
import welvenex.api.doeapi.models.QueueSlot

fun GetShopStatusResponse.toModel() = ShopStatusModel(
        this.shopNumber ?: -1,
        this.shopStatus ?: "",
        this.nextSlot?.toModel(),
        this.queueInfo?.toModel(),
)

private fun QueueSlot.toModel() = QueueSlotModel(
        this.startDateTime,
        this.endDateTime,
        this.itemsInSlot,
        this.maxItemsInSlot,
)

private fun QueueInfo.toModel() = QueueInfoModel(
        this.finishedButNotPickedUp,
        this.notStarted,
        this.started,
)
