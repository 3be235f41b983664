/*
 * Holds eat-in and take-away discount values with remarks, which default to zero and an empty
 * string.
 */
package welvenex.core.model

data class CoffeeCardDiscountModel(
    val eatIn: Double = 0.0,
    val takeAway: Double = 0.0,
    val remarks: String = ""
)
