/*
 * Counts queue items at each stage; any count may be null.
 */
package welvenex.core.usecases.shop

data class QueueInfoModel(
    val finishedButNotPickedUp: Int? = null,
    val notStarted: Int? = null,
    val started: Int? = null
)
