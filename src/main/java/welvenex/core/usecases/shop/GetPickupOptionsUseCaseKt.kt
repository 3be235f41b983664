/*
 * Maps the API's PickupOptionResponse to PickupOptionModel, which GetPickupOptionsUseCase applies
 * to each entry. It also defines two fixed three-entry response lists, one with the take-away
 * order type and one with eat-in, that share the same labels. JvmName fixes the generated class
 * name for Java callers.
 */
@file:JvmName("GetPickupOptionsUseCaseKt")

package welvenex.core.usecases.shop

import welvenex.api.doeapi.models.PickupOptionResponse

private const val TABLE_OUTSIDE = "Table order outside"
private const val TABLE_INSIDE = "Table order inside"
private const val PICKUP_COUNTER = "Pickup at counter"
private const val PRE_ORDER_EAT_IN = "PreOrderEatIn"
private const val PRE_ORDER_TAKE_AWAY = "PreOrderTakeAway"

/**
 * Each entry repeats one label constant twice and ends with a rising integer from 1 to 3. The two
 * lists differ only in their identifier strings and their order type constant.
 */
val testPickupOptions = listOf(
    PickupOptionResponse(
        "ea2f5072-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_TAKE_AWAY,
        "en",
        PICKUP_COUNTER,
        PICKUP_COUNTER,
        1),
    PickupOptionResponse(
        "f261bd81-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_TAKE_AWAY,
        "en",
        TABLE_INSIDE,
        TABLE_INSIDE,
        2),
    PickupOptionResponse(
        "7063cb8d-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_TAKE_AWAY,
        "en",
        TABLE_OUTSIDE,
        TABLE_OUTSIDE,
        3)
)
val eatInOptions = listOf(
    PickupOptionResponse(
        "2aa88fa3-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_EAT_IN,
        "en",
        PICKUP_COUNTER,
        PICKUP_COUNTER,
        1),
    PickupOptionResponse(
        "49a2adad-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_EAT_IN,
        "en",
        TABLE_INSIDE,
        TABLE_INSIDE,
        2),
    PickupOptionResponse(
        "c6ff0bb8-8da5-ea11-80fc-246e9644fdf5",
        "144",
        PRE_ORDER_EAT_IN,
        "en",
        TABLE_OUTSIDE,
        TABLE_OUTSIDE,
        3),
)

/**
 * Arguments are passed by position, so their order must match PickupOptionModel's constructor.
 * Fields are copied as they are, with no null defaults.
 */
fun PickupOptionResponse.toModel(): PickupOptionModel {
    return PickupOptionModel(
        languageCode,
        orderType,
        pickupOption,
        pickupOptionDisplayText,
        pickupOptionKey,
        shopNumber,
        sortOrder,
    )
}
