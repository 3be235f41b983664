/*
 * Models a preorder order and converts between it and the order API's JSON types. Each API
 * response type maps into an OrderModel through its own toModel extension, and the copies differ
 * only in which fields they fill. fromModel maps the model back into an UpdateOrderRequest.
 * withArticle and withArticles return new copies. currencyCode, orderTotal and baseOrderTotal are
 * vars, so withBaseOrderTotalFrom changes the receiver itself rather than a copy. The toOrderModel
 * helpers parse raw JSON with Gson as a GetOrderResponse and then map it like any other response.
 */
package welvenex.core.usecases.preorder.models

import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import com.google.gson.Gson
import welvenex.api.doeapi.models.CreateOrderResponse
import welvenex.api.doeapi.models.FinalizeOrderResponse
import welvenex.api.doeapi.models.GetOrderResponse
import welvenex.api.doeapi.models.OrderWithShop
import welvenex.api.doeapi.models.UpdateOrderRequest
import welvenex.api.doeapi.models.UpdateOrderResponse
import welvenex.core.usecases.shop.models.fromModel
import welvenex.core.usecases.shop.models.responseToModelList
import welvenex.core.usecases.shop.models.toModelList
import welvenex.core.usecases.shop.toModel
import okhttp3.ResponseBody

/**
 * Most fields are nullable and filled only when a response supplies them. orderTotal and
 * baseOrderTotal start at 0.0, and no response mapping here sets baseOrderTotal. Because copy()
 * creates a new instance, changing a var on one copy does not affect the others.
 */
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
        // When the incoming article has no local article key, this check is skipped and the
        // article is always appended. Two keyless articles can therefore sit side by side even if
        // they are otherwise equal.
        val identifier = article.articleRef.localArticleKey
        if (identifier != null) {
            configurations?.let {
                // Every entry whose key matches is replaced, not only the first one, so duplicate
                // keys are all overwritten by the same article.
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
        // With existing [A(k1), B(k2)], adding A'(k1) returns [A', B] from the branch above, while
        // adding C(k3) reaches here and returns [A, B, C]. When configurations is null, the result
        // is just [C].
        return copy(configurations = (configurations ?: mutableListOf()) + article)
    }

    // Drops configurations sharing the first new article's uuid, then appends the new articles.
    fun withArticles(articles: List<ArticleConfigurationModel>): OrderModel {
        // articles must not be empty, because first() throws on an empty list. Only the first
        // article's uuid is used for the filter. For example, existing [X(u1), Y(u2)] plus new
        // [Z(u1), W(u3)] gives [Y, Z, W], and no Y-style entry sharing u3 would be removed.
        return copy(configurations = (configurations ?: mutableListOf())
            .filter { it.articleRef.uuid !=  articles.first().articleRef.uuid} + articles)
    }

    /**
     * The raw status string is mapped through toOrderStatus, so a null or unrecognised status
     * becomes UNKNOWN and, like CREATED, yields false.
     */
    fun statusIsShouldBeShown(): Boolean = when (this.orderStatus.toOrderStatus()) {
        OrderStatus.READY_FOR_PRODUCTION,
        OrderStatus.UNDER_PRODUCTION,
        OrderStatus.READY_FOR_PICKUP,
        OrderStatus.DELIVERED -> true
        else -> false
    }

    /**
     * A null configuration list counts as zero articles.
     */
    fun getArticleCount(): Int = configurations?.size ?: 0
}

/**
 * Returns the same instance after changing it in place. A null baseOrderTotal on the source
 * overwrites the receiver's value with null.
 */
fun OrderModel.withBaseOrderTotalFrom(fromOrderModel: OrderModel) =
    this.also { it.baseOrderTotal = fromOrderModel.baseOrderTotal }

/**
 * Ordering compares the timestamp strings lexicographically, so it matches chronological order
 * only when all values share one fixed-width format. Entries with a null orderLastUpdated sort
 * after all non-null ones.
 */
fun List<OrderModel>.sortedByLastUpdated() =
    sortedByDescending { it.orderLastUpdated }

/**
 * Matching is exact and case-sensitive against each enum entry's orderStatus string. Null and any
 * other text fall through to UNKNOWN.
 */
fun String?.toOrderStatus(): OrderStatus {
    return when (this) {
        OrderStatus.CREATED.orderStatus -> OrderStatus.CREATED
        OrderStatus.READY_FOR_PRODUCTION.orderStatus -> OrderStatus.READY_FOR_PRODUCTION
        OrderStatus.UNDER_PRODUCTION.orderStatus -> OrderStatus.UNDER_PRODUCTION
        OrderStatus.READY_FOR_PICKUP.orderStatus -> OrderStatus.READY_FOR_PICKUP
        OrderStatus.DELIVERED.orderStatus -> OrderStatus.DELIVERED
        else -> OrderStatus.UNKNOWN
    }
}

/**
 * Only the exact text "PreOrderEatIn" selects eat-in, and null or anything else means take-away.
 * Because fromModel sends orderType.name, an eat-in order survives the round trip.
 */
fun String?.toOrderType(): OrderType {
    return when (this) {
        "PreOrderEatIn" -> OrderType.PreOrderEatIn
        else -> OrderType.PreOrderTakeAway
    }
}

/**
 * Leaves shopInformation and shopName empty. The requested pickup window is not read, and
 * baseOrderTotal keeps its 0.0 default. The digital order key is wrapped once for the
 * configurations and once for the model field.
 */
fun GetOrderResponse.toModel(): OrderModel {
    return OrderModel(
        configurations = (this.configurations ?: emptyList()).responseToModelList(digitalOrderKey?.let { DigitalOrderKey(it) }),
        currencyCode = this.currencyCode,
        customerDisplayName = this.customerDisplayName,
        digitalOrderKey = this.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = this.estimatedPickupTime,
        includeMemberDiscount = this.includeMemberDiscount,
        myWelveNexNumber = this.myWelveNexNumber,
        orderCreated = this.orderCreated,
        orderCreatedInShop = this.orderCreatedInShop,
        orderFullyPaid = this.orderFullyPaid,
        orderGrossTotal = this.orderGrossTotal,
        orderLastUpdated = this.orderLastUpdated,
        orderNumber = this.orderNumber,
        orderTotal = this.orderTotal,
        orderType = this.orderType.toOrderType(),
        payments = this.payments?.map { it.toModel() },
        shopNumber = this.shopNumber,
        orderStatus = this.orderStatus,
        shopInformation = null,
        preorderPickupOption = this.preorderPickupOption,
        orderPinCode = this.orderPinCode
    )
}

/**
 * Unlike the GetOrderResponse mapping, this one copies the shop name out of the nested shop
 * information but still leaves shopInformation itself null.
 */
fun FinalizeOrderResponse.toModel(): OrderModel {
    return OrderModel(
        configurations = (this.configurations ?: emptyList()).responseToModelList(digitalOrderKey?.let { DigitalOrderKey(it) }),
        currencyCode = this.currencyCode,
        customerDisplayName = this.customerDisplayName,
        digitalOrderKey = this.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = this.estimatedPickupTime,
        includeMemberDiscount = this.includeMemberDiscount,
        myWelveNexNumber = this.myWelveNexNumber,
        orderCreated = this.orderCreated,
        orderCreatedInShop = this.orderCreatedInShop,
        orderFullyPaid = this.orderFullyPaid,
        orderGrossTotal = this.orderGrossTotal,
        orderLastUpdated = this.orderLastUpdated,
        orderNumber = this.orderNumber,
        orderTotal = this.orderTotal,
        orderType = this.orderType.toOrderType(),
        payments = this.payments?.map { it.toModel() },
        shopNumber = this.shopNumber,
        shopName = this.shopInformation?.shopName,
        orderStatus = this.orderStatus,
        shopInformation = null,
        preorderPickupOption = this.preorderPickupOption,
        orderPinCode = this.orderPinCode
    )
}

/**
 * Maps a CreateOrderResponse without orderPinCode or shopName, so both stay null in the resulting
 * model.
 */
fun CreateOrderResponse.toModel(): OrderModel {
    return OrderModel(
        configurations = (this.configurations ?: emptyList()).responseToModelList(digitalOrderKey?.let { DigitalOrderKey(it) }),
        currencyCode = this.currencyCode,
        customerDisplayName = this.customerDisplayName,
        digitalOrderKey = this.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = this.estimatedPickupTime,
        includeMemberDiscount = this.includeMemberDiscount,
        myWelveNexNumber = this.myWelveNexNumber,
        orderCreated = this.orderCreated,
        orderCreatedInShop = this.orderCreatedInShop,
        orderFullyPaid = this.orderFullyPaid,
        orderGrossTotal = this.orderGrossTotal,
        orderLastUpdated = this.orderLastUpdated,
        orderNumber = this.orderNumber,
        orderTotal = this.orderTotal,
        orderType = this.orderType.toOrderType(),
        payments = this.payments?.map { it.toModel() },
        shopNumber = this.shopNumber,
        orderStatus = this.orderStatus,
        shopInformation = null,
        preorderPickupOption = this.preorderPickupOption
    )
}

/**
 * Maps an UpdateOrderResponse with the same field set as the create mapping, so orderPinCode,
 * shopName and shopInformation remain null.
 */
fun UpdateOrderResponse.toModel(): OrderModel {
    return OrderModel(
        configurations = (this.configurations ?: emptyList()).responseToModelList(digitalOrderKey?.let { DigitalOrderKey(it) }),
        currencyCode = this.currencyCode,
        customerDisplayName = this.customerDisplayName,
        digitalOrderKey = this.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = this.estimatedPickupTime,
        includeMemberDiscount = this.includeMemberDiscount,
        myWelveNexNumber = this.myWelveNexNumber,
        orderCreated = this.orderCreated,
        orderCreatedInShop = this.orderCreatedInShop,
        orderFullyPaid = this.orderFullyPaid,
        orderGrossTotal = this.orderGrossTotal,
        orderLastUpdated = this.orderLastUpdated,
        orderNumber = this.orderNumber,
        orderTotal = this.orderTotal,
        orderType = this.orderType.toOrderType(),
        payments = this.payments?.map { it.toModel() },
        shopNumber = this.shopNumber,
        orderStatus = this.orderStatus,
        shopInformation = null,
        preorderPickupOption = this.preorderPickupOption
    )
}

/**
 * This is the only mapping that fills shopInformation, and it uses toModelList rather than
 * responseToModelList for the configurations.
 */
fun OrderWithShop.toModel(): OrderModel {
    return OrderModel(
        configurations = (this.configurations ?: emptyList()).toModelList(digitalOrderKey = digitalOrderKey?.let { DigitalOrderKey(it) }),
        currencyCode = this.currencyCode,
        customerDisplayName = this.customerDisplayName,
        digitalOrderKey = this.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = this.estimatedPickupTime,
        includeMemberDiscount = this.includeMemberDiscount,
        myWelveNexNumber = this.myWelveNexNumber,
        orderCreated = this.orderCreated,
        orderCreatedInShop = this.orderCreatedInShop,
        orderFullyPaid = this.orderFullyPaid,
        orderGrossTotal = this.orderGrossTotal,
        orderLastUpdated = this.orderLastUpdated,
        orderNumber = this.orderNumber,
        orderTotal = this.orderTotal,
        orderType = this.orderType.toOrderType(),
        payments = this.payments?.map { it.toModel() },
        shopNumber = this.shopNumber,
        orderStatus = this.orderStatus,
        shopInformation = this.shopInformation?.toModel(),
        preorderPickupOption = this.preorderPickupOption,
        orderPinCode = this.orderPinCode
    )
}

/**
 * Sends only the fields the update request accepts, with the digital order key unwrapped to its
 * raw value. Totals, payments, status and pin code are not transmitted, and orderType goes out as
 * the enum constant name.
 */
fun OrderModel.fromModel(): UpdateOrderRequest {
    return UpdateOrderRequest(
        digitalOrderKey = this.digitalOrderKey?.value,
        requestedPickupTimeStart = this.requestedPickupTimeStart,
        requestedPickupTimeEnd = this.requestedPickupTimeEnd,
        shopNumber = this.shopNumber,
        myWelveNexNumber = this.myWelveNexNumber,
        orderType = this.orderType.name,
        includeMemberDiscount = this.includeMemberDiscount,
        customerDisplayName = this.customerDisplayName,
        preorderPickupOption = this.preorderPickupOption,
        configurations = this.configurations?.map { it.fromModel() }
    )
}

/**
 * A new Gson instance parses the string as a GetOrderResponse on every call, and the result then
 * goes through that type's mapping, so shopInformation ends up null.
 */
fun String?.toOrderModel(): OrderModel = Gson().fromJson(this, GetOrderResponse::class.java).toModel()

/**
 * ResponseBody.string() reads the whole body and closes it, so the body cannot be read again
 * afterwards. A null body passes a null string on to the parser above.
 */
fun ResponseBody?.toOrderModel(): OrderModel = this?.string().toOrderModel()
