/*
 * Converts one purchasable gift from the API into a model with no nulls, used by the gift use
 * case's list mapping.
 */
@file:JvmName("GetPurchasableGiftUseCaseKt")

package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableGiftAPI

/**
 * Missing numbers become 0 or 0.0, except couponTemplateId, which falls back to -1; missing
 * strings become empty, so validTo reads as blank rather than null.
 */
internal fun PurchasableGiftAPI.PurchasableGift.toModel() =
    PurchasableGiftModel(
        purchasableGiftId = purchasableGiftId ?: 0,
        amount = amount ?: 0.0,
        currency = currency ?: "",
        purchasableGiftDescriptionText = purchasableGiftDescriptionText ?: "",
        availableInCountryCode = availableInCountryCode ?: "",
        couponTemplateId = couponTemplateId ?: -1,
        couponTemplateKey = couponTemplateKey ?: "",
        couponTemplateName = couponTemplateName ?: "",
        imageUrl = imageUrl ?: "",
        imageListUrl = imageListUrl ?: "",
        headingText = headingText ?: "",
        subHeadingText = subHeadingText ?: "",
        descriptionText = descriptionText ?: "",
        longDescriptionText = longDescriptionText ?: "",
        validFrom = validFrom ?: "",
        validTo = validTo ?: "",
        couponDaysOfValidity = couponDaysOfValidity ?: 0
    )
