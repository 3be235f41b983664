/*
 * Holds one pickup option for a shop; every field except isLastElement may be null.
 */
package welvenex.core.usecases.shop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into an Android Bundle.
 */
@Parcelize
data class PickupOptionModel(
    val languageCode: String? = null,
    val orderType: String? = null,
    val pickupOption: String? = null,
    val pickupOptionDisplayText: String? = null,
    val pickupOptionKey: String? = null,
    val shopNumber: String? = null,
    val sortOrder: Int? = null,
    val isLastElement: Boolean = false
) : Parcelable
