/*
 * Pairs a punch count with a limit, both zero by default; only limit is reassignable.
 */
package welvenex.core.model

data class PunchCardModel(
    val punches: Int = 0,
    var limit: Int = 0
)
