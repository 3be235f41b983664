/*
 * Describes a link's url, text, text colour and in-app flag; every field may be null.
 */
package welvenex.api.beproud.models

data class Link (

    val url: String? = null,
    val text: String? = null,
    val openInApp: Boolean? = null,
    val textColor: String? = null

)
