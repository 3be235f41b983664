/*
 * Maps API banner, image and link objects to the campaign models, replacing missing strings with
 * defaults and missing colors with white.
 */
@file:JvmName("GetBannersUseCaseKt")

package welvenex.core.usecases.campaign

import android.graphics.Color

import welvenex.api.beproud.FriendsAndFunAPI

private const val colorWhite = "#ffffff"

// region Convert data formats to model

internal fun FriendsAndFunAPI.Banner.toModel(): Banner {
    // Color.parseColor throws IllegalArgumentException for text it cannot parse, and a null color
    // becomes "#ffffff", or 0xFFFFFFFF; a missing template becomes "default".
    return Banner(
        template = template ?: "default",
        title = title ?: "",
        titleColor = Color.parseColor(titleColor ?: colorWhite),
        text = text ?: "",
        textColor = Color.parseColor(textColor ?: colorWhite),
        image = image?.toModel(),
        link = link?.toModel(),
    )
}

internal fun FriendsAndFunAPI.Image.toModel(): Image {
    return Image(
        small = small,
        large = large,
    )
}

internal fun FriendsAndFunAPI.Link.toModel(): Link {
    return Link(
        url = url ?: "",
        text = text ?: "",
        textColor = Color.parseColor(textColor ?: colorWhite),
        openInApp = openInApp ?: false,
    )
}

//endregion
