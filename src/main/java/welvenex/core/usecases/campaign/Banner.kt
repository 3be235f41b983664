/*
 * Holds one banner's display data, with colors stored as packed ARGB ints.
 */
package welvenex.core.usecases.campaign

import java.io.Serializable

data class Banner(
    val template: String,
    val title: String,
    val titleColor: Int,
    val text: String,
    val textColor: Int,
    val image: Image?,
    val link: Link?,
) : Serializable
