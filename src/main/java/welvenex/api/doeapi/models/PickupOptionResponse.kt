/*
 * Carries one pickup option for a shop, with every field nullable and null by default.
 */
package welvenex.api.doeapi.models

/**
 * sortOrder is the only Int field; the other six are strings.
 */
data class PickupOptionResponse (

  val pickupOptionKey: String? = null,
  val shopNumber: String? = null,
  val orderType: String? = null,
  val languageCode: String? = null,
  val pickupOption: String? = null,
  val pickupOptionDisplayText: String? = null,
  val sortOrder: Int? = null
)
