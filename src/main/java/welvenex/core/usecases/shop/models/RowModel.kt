/*
 * Converts shop rows between the API types Row and RowResponse and the core RowModel, in both
 * directions. Inbound mappings build the row's ArticleRef by attaching its article number to the
 * parent LevelRef, and pass that same parent on when converting any nested configuration. Outbound
 * mappings unwrap the article number back to its raw value and convert the configuration with its
 * matching fromModel or toResponse.
 */
package welvenex.core.usecases.shop.models

import welvenex.api.doeapi.models.Row
import welvenex.api.doeapi.models.RowResponse
import java.util.Date

/**
 * configuration, selected and selectedConfigurationTime are var, so callers can change the
 * selection on an existing model without copying it.
 */
data class RowModel(
    val articleName: String? = null,
    val articleNumber: ArticleNumber? = null,
    val articleRef: ArticleRef,
    var configuration: ArticleConfigurationModel? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val image: String? = null,
    val quantity: Double? = null,
    val quantityUnit: String? = null,
    val rowNumber: Int? = null,
    var selected: Boolean = false,
    val outOfStock: Boolean,
    var selectedConfigurationTime: Long
)

fun Row.toModel(parent: LevelRef): RowModel {
    /**
     * articleNumber!! throws when the incoming row has no article number, so every model built
     * here has an articleNumber and an articleRef.
     */
    val articleNumber = ArticleNumber(articleNumber!!)
    return RowModel(
        articleName = articleName,
        articleNumber = articleNumber,
        articleRef = parent.withArticle(articleNumber),
        configuration = configuration?.toModel(null, null, parent),
        icon = icon,
        image = image,
        quantity = quantity,
        quantityUnit = quantityUnit,
        rowNumber = rowNumber,
        selected = selected ?: false,
        iconSelected = iconSelected,
        outOfStock = false, //TODO Fix this, now it's always false
        selectedConfigurationTime = selectedConfigurationTime
    )
}

fun RowResponse.toModel(parent: LevelRef): RowModel {
    // The same non-null rule holds here; selectedConfigurationTime is not read from the response
    // but set to the current time in epoch milliseconds.
    val articleNumber = ArticleNumber(articleNumber!!)
    return RowModel(
        articleName = articleName,
        articleNumber = articleNumber,
        articleRef = parent.withArticle(articleNumber),
        configuration = configuration?.toModel(null, null, parent),
        icon = icon,
        image = image,
        quantity = quantity,
        quantityUnit = quantityUnit,
        rowNumber = rowNumber,
        selected = selected ?: false,
        iconSelected = iconSelected,
        outOfStock = outOfStock ?: false,
        selectedConfigurationTime = Date().time
    )
}

/**
 * outOfStock is not passed to Row, so it is dropped on this path.
 */
fun RowModel.fromModel(): Row {
    return Row(
        articleName = articleName,
        articleNumber = articleNumber?.value,
        configuration = configuration?.fromModel(),
        icon = icon,
        image = image,
        quantity = quantity,
        quantityUnit = quantityUnit,
        rowNumber = rowNumber,
        selected = selected,
        iconSelected = iconSelected,
        selectedConfigurationTime = selectedConfigurationTime
    )
}

/**
 * Unlike fromModel, this carries outOfStock through to the response.
 */
fun RowModel.toResponse(): RowResponse {
    return RowResponse(
        articleName = articleName,
        articleNumber = articleNumber?.value,
        configuration = configuration?.toResponse(),
        icon = icon,
        image = image,
        quantity = quantity,
        quantityUnit = quantityUnit,
        rowNumber = rowNumber,
        selected = selected,
        iconSelected = iconSelected,
        outOfStock = outOfStock,
        selectedConfigurationTime = selectedConfigurationTime
    )
}
