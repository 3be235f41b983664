/*
 * Holds a coupon type's key, name and description, nested in each CouponModel.
 */
package welvenex.core.model

data class CouponTypeModel(
    val couponTypeKey: String,
    val name: String,
    val description: String
)
