/*
 * Adds optional per-side padding to the TextItem text row and passes every other argument straight
 * to TextItem.
 */
package com.welvenex.delegates.items

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * The padding values are not part of the inherited comparisonId, so two items that differ only in
 * padding give the same id; every nullable value defaults to null, meaning unset.
 */
class Subtitle1Item(text: String,
                    @ColorInt textColor: Int? = null,
                    @ColorInt backgroundColorInt: Int? = null,
                    @Px marginStart: Int? = null,
                    @Px marginEnd: Int? = null,
                    @Px marginTop: Int? = null,
                    @Px marginBottom: Int? = null,
                    gravity: Int? = null,
                    textSize: Float? = null,
                    @Px val paddingStart: Int? = null,
                    @Px val paddingTop: Int? = null,
                    @Px val paddingEnd: Int? = null,
                    @Px val paddingBottom: Int? = null) : TextItem(text, textColor, backgroundColorInt, marginStart ,marginEnd ,marginTop , marginBottom, gravity, textSize) {
}
