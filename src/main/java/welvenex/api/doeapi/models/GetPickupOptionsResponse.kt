package welvenex.api.doeapi.models

/**
 * The response class with the pickup options.
 */


data class GetPickupOptionsResponse (

    val pickupOptions: List<PickupOptionResponse>? = null

)
