/*
 * Holds three nullable item counts split by state, each defaulting to null.
 */
package welvenex.api.doeapi.models

data class QueueInfo (
    val finishedButNotPickedUp: Int? = null,
    val notStarted: Int? = null,
    val started: Int? = null
)
