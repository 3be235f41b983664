/*
 * Link target URL, label, packed label color and in-app opening flag.
 */
package welvenex.core.usecases.campaign

import java.io.Serializable

data class Link(
    val url: String,
    val text: String,
    val textColor: Int,
    val openInApp: Boolean,
) : Serializable
