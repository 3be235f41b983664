package welvenex.api.doeapi.models

/**
 * The response class with current shop status and the next queue slot.
 *
 * @param shopNumber Shop identification number
 * @param shopStatus Current shop status
 */


data class GetShopStatusResponse (

    val shopNumber: Int? = null,

    val shopStatus: String? = null,

    val nextSlot: QueueSlot? = null,

    val queueInfo: QueueInfo? = null

)
