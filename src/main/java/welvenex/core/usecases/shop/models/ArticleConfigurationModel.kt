/*
 * Immutable configuration of one article, covering its levels, extra choices and upsells. It
 * offers lookups into them, a combined list of styled extras text, rebuilding of levels through
 * copy, and the total price of selected upsells.
 */
package welvenex.core.usecases.shop.models

import android.text.SpannableString

data class ArticleConfigurationModel(
    val articleRef: ArticleRef,
    val articleName: String,
    val shortDescription: String?,
    val description: String,
    val articleUrl: String?,
    val img: String?,
    val icon: String?,
    val iconSelected: String?,
    val levels: LevelModelCollection,
    val extraChoices: ExtraChoiceCollection,
    val upsells: UpsellsCollection,
    val navName: String?,
    val isComplexConfiguration: Boolean = false,
    val outOfStock: Boolean
) {
    val articleNumber: ArticleNumber
        get() = articleRef.articleNumber

    // Upsells first, then level extras, then extra choices
    val extras: List<SpannableString>
        get() {
            // A fresh list is built on every read, so callers may change it freely.
            val list = arrayListOf<SpannableString>()
            list.addAll(upsells.getUpsellText())
            list.addAll(levels.getExtrasText())
            list.addAll(extraChoices.getExtrasString())
            return list
        }

    /** Find ExtraChoice with the specified [ExtraChoiceItemRef] */
    operator fun get(ref: ExtraChoiceItemRef): ExtraChoiceModel? {
        // Returns the first matching choice, or null when none matches.
        return extraChoices.choices.find { it.extraChoiceItemRef == ref }
    }

    fun getLevelModel(levelNr: Int): LevelModel? {
        // Only the first level with this number is returned; null if absent.
        return levels.levels.find { it.levelNumber == levelNr }
    }

    /** Find a row by ArticleNumber */
    fun getRowModel(levelNr: Int, row: ArticleNumber): RowModel? {
        // Null when either the level or the row is missing.
        return getLevelModel(levelNr)?.rows?.find { it.articleNumber == row }
    }

    /** Rebuild the model with the results of applying [block] to the levels in this configuration. */
    fun rebuildLevels(block: (List<LevelModel>) -> List<LevelModel>): ArticleConfigurationModel {
        // Only levels is replaced; copy keeps every other field as it is.
        return copy(levels = levels.rebuild { block.invoke(this) })
    }

    fun getSumPriceOfSelectedUpsells(): Double {

        // For example, a selected upsell of 2.5 with quantity 2 plus an unselected one of 4.0
        // gives 5.0. No upsells give 0.0.
        return upsells.upsells.fold(0.0) { acc, upsell ->
            if (upsell.selected) acc + upsell.price * upsell.quantity else acc + 0.0
        }
    }
}
