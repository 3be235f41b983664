package welvenex.core.usecases.preorder.models

import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class OrderModel(
    val configurations: List<ArticleConfigurationModel>? = null,
    var currencyCode: String? = null,
    val customerDisplayName: String? = null,
    val digitalOrderKey: DigitalOrderKey? = null,
    val estimatedPickupTime: String? = null,
    val includeMemberDiscount: Boolean? = null,
    val myWelveNexNumber: String? = null,
    val orderCreated: String? = null,
    val orderCreatedInShop: String? = null,
    val orderFullyPaid: String? = null,
    val orderGrossTotal: Double? = null,
    val orderLastUpdated: String? = null,
    val orderNumber: Int? = null,
    var orderTotal: Double? = 0.0,
    var baseOrderTotal: Double? = 0.0,
    val orderType: OrderType = OrderType.PreOrderTakeAway,
    val payments: List<PaymentModel>? = null,
    val shopNumber: String? = null,
    val shopName: String? = null,
    val orderStatus: String? = null,
    val shopInformation: PreorderShopModel? = null,
    val preorderPickupOption: String? = null,
    val requestedPickupTimeStart: String? = null,
    val requestedPickupTimeEnd: String? = null,
    val orderPinCode: String? = null,
    val marketCountryCode: String = ""
) {
    // Replaces the configuration with the same local article key, or appends the article if none matches.
    fun withArticle(article: ArticleConfigurationModel): OrderModel {
        val identifier = article.articleRef.localArticleKey
        // A null local article key skips matching and always appends, so several keyless articles
        // can coexist.
        if (identifier != null) {
            configurations?.let {
                // Checking for a match first keeps the map from running when nothing would be
                // replaced. Every matching configuration is replaced, not just the first.
                if (it.find { it.articleRef.localArticleKey == identifier } != null) {
                    return copy(
                        configurations =
                            it.map {
                                if (it.articleRef.localArticleKey == identifier) {
                                    return@map article
                                }
                                return@map it
                            }
                    )
                }
            }
        }
        // A null list is treated as empty, so the result is never null.
        return copy(configurations = (configurations ?: mutableListOf()) + article)
    }

    // Drops configurations sharing the first new article's uuid, then appends the new articles.
    fun withArticles(articles: List<ArticleConfigurationModel>): OrderModel {
        // With an empty list, first() throws NoSuchElementException, but only when there is at
        // least one existing configuration for the filter to run on. Only the first article's uuid
        // is compared, so later articles with other uuids never remove older entries.
        return copy(configurations = (configurations ?: mutableListOf())
            .filter { it.articleRef.uuid !=  articles.first().articleRef.uuid} + articles)
    }

    /**
     * Only these four statuses return true. Null or unrecognised statuses fall to false.
     */
    fun statusIsShouldBeShown(): Boolean = when (this.orderStatus.toOrderStatus()) {
        OrderStatus.READY_FOR_PRODUCTION,
        OrderStatus.UNDER_PRODUCTION,
        OrderStatus.READY_FOR_PICKUP,
        OrderStatus.DELIVERED -> true
        else -> false
    }

    /**
     * A null configurations list counts as zero articles.
     */
    fun getArticleCount(): Int = configurations?.size ?: 0
}
