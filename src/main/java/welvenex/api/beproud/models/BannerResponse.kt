/*
 * Wraps a list of banners; the list itself defaults to null.
 */
package welvenex.api.beproud.models

data class BannerResponse(
    val banners: List<Banner>? = null,
)
