/*
 * Turns extra-choice and upsell item references into Selection objects. Each one pairs a path
 * extended from its parent's path with the operation that applies the choice to an article
 * configuration, and a conditional map helper is also provided.
 */
package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.UpsellItemRef

fun ExtraChoiceItemRef.toSelection(selected: Boolean): Selection {
    val segment = parent.path.withExtraChoice(this)
    // The cast throws at runtime if the extended path does not end in an ExtraChoiceSegment, and
    // the op matches items by that segment's article number.
    val op = StandardExtraChoiceSelectionOp(segment.path.endSegment as ExtraChoiceSegment)
    return ExtraChoiceSelection(
        path = segment,
        op = op
    )
}

fun UpsellItemRef.toSelection(upsellData: UpsellData): Selection {
    val path = parent.path.withUpsell(this)
    val op = StandardUpsellSelectionOp(
        segment = path.path.endSegment as UpsellSegment,
        upsellData = upsellData,
    )

    return UpsellSelection(
        path = path,
        op = op
    )
}

/**
 * Items that fail the predicate pass through as they are, order and size are kept, and an empty
 * input gives an empty list.
 */
fun <T> Iterable<T>.mapIf(predicate: (T)->Boolean, fn: (T) -> T): List<T> = map {
    if (predicate(it)) {
        fn(it)
    } else {
        it
    }
}
