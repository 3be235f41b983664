/*
 * Image URLs by size; anySize prefers large, then small, else null.
 */
package welvenex.core.usecases.campaign

import java.io.Serializable

data class Image(
    val small: String?,
    val large: String?,
    val anySize: String? = large ?: small,
) : Serializable
