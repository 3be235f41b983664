/*
 * Data for the complex menu header; the image URL may be null.
 */
package welvenex.feature.preorder.product.delegates

data class ComplexMenuHeroSection(
        val image: String?,
        val title: String,
        val description: String
)
