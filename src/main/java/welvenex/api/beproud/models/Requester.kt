/*
 * Pairs an optional name and email; equality and hashing compare both values.
 */
package welvenex.api.beproud.models

data class Requester(
    val name: String? = null,
    val email: String? = null
)
