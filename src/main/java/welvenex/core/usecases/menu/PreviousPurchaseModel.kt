/*
 * Holds one earlier order, with its totals, payments and timestamps kept as strings, and can
 * reprice its article configurations against a current menu. Repricing looks up each
 * configuration's article number in the menu. It returns nothing if any article is missing, and
 * otherwise adds up the menu prices.
 */
package welvenex.core.usecases.menu

import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.preorder.models.PaymentModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class PreviousPurchaseModel(
    val configurations: List<ArticleConfigurationModel> = emptyList(),
    val currencyCode: String = "SEK",
    val customerDisplayName: String? = null,
    val digitalOrderKey: DigitalOrderKey? = null,
    val estimatedPickupTime: String? = null,
    val image: String,
    val includeMemberDiscount: Boolean? = null,
    val myWelveNexNumber: String? = null,
    val orderCreated: String? = null,
    val orderCreatedInShop: String? = null,
    val orderDescription: String,
    val orderFullyPaid: String? = null,
    val orderGrossTotal: Double,
    val orderLastUpdated: String? = null,
    val orderName: String,
    val orderNumber: Int? = null,
    val orderTotal: Double,
    val orderType: String? = null,
    val payments: List<PaymentModel>? = null,
    val shopNumber: String? = null,
) {
    /**
     * Computes the sum of the articles within [configurations] using [menu].
     *
     * If any of the articles is not present within [menu], then null is returned.
     */
    fun totalPriceOrNull(menu: MenuResponseModel): Double? {
        // Calls allArticleModels() again for every configuration and keeps the first article with
        // a matching number, or null. Repeated configurations are each looked up and counted.
        val foundArticles = configurations
            .map { configurationModel ->
                menu.allArticleModels().find { it.articleNumber == configurationModel.articleNumber }
            }

        // An empty configurations list passes this check and yields 0.0.
        if (foundArticles.any { it == null }) return null

        return foundArticles.sumOf {
            // A found article without a price adds 0.0. For example, prices 20.0 and 35.5 give
            // 55.5.
            it?.price?.amount ?: 0.0
        }
    }
}
