/*
 * Carries a banner's title, text, their colors, link and image, each optional.
 */
package welvenex.api.beproud.models

data class Banner(
    val title: String? = null,
    val titleColor: String? = null,
    val text: String? = null,
    val textColor: String? = null,
    val link: Link? = null,
    val image: Image? = null,
)
