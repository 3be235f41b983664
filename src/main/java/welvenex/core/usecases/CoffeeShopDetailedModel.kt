/*
 * Holds the full record of one coffee shop: the members it must supply as a Shop, plus amenity
 * flags, an image URL and two lists of opening hours. As a data class, its equals, hashCode and
 * copy cover every constructor field, including both hours lists. So two instances that differ
 * only in a single opening-hours entry are unequal.
 */
package welvenex.core.usecases

import welvenex.core.usecases.shop.Shop

/**
 * Only the override fields fulfil Shop; code holding this object as a Shop must cast to it to
 * reach wifi, the hours lists or other extras.
 */
data class CoffeeShopDetailedModel(override val id: Int,
                                   override val marketCountryCode: String,
                                   override val name: String,
                                   override val address1: String,
                                   override val address2: String,
                                   override val postalCode: String,
                                   override val city: String,
                                   override val country: String,
                                   override val phoneNumber: String,
                                   override val latitude: Double,
                                   override val longitude: Double,
                                   override val preorderOnline: Boolean,
                                   val wifi: Boolean,
                                   val childFriendly: Boolean,
                                   val handicapFriendly: Boolean,
                                   val expressCheckout: Boolean,
                                   val limitedInventory: Boolean,
                                   val takeAwayOnly: Boolean,
                                   val imageUrl: String,
                                   val openingHours: List<OpeningHoursModel>,
                                   val irregularOpeningHours: List<IrregularOpeningHoursModel>) : Shop
