package welvenex.core.usecases.shop.selection

import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.core.usecases.shop.models.LocalArticleKey
import welvenex.core.usecases.shop.models.UpsellItemRef
import java.io.Serializable

/**
 * Absolute path: a root article number, an optional local key, and the relative path below it.
 */
data class SelectionPath(
    val root: ArticleNumber,
    val localKey: LocalArticleKey? = null,
    val path: RelativeSelectionPath = RelativeSelectionPath()
) : Serializable {
    /**
     * Rebuilt on each read with no parent reference.
     */
    val rootRef: ArticleRef get() = ArticleRef(null, root, localKey)

    /**
     * Returns a copy with the relative path replaced; the receiver is unchanged.
     */
    fun resolve(block: (RelativeSelectionPath) -> RelativeSelectionPath): SelectionPath {
        return copy(path = block(path))
    }

    fun withRow(ref: ArticleRef): SelectionPath {
        return resolve { it.withRow(ref.articleNumber) }
    }

    fun withRow(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withRow(articleNumber) }
    }

    fun withLevel(ref: LevelRef): SelectionPath {
        return resolve { it.withLevel(ref.levelNr) }
    }

    fun withLevel(levelNr: Int): SelectionPath {
        return resolve { it.withLevel(levelNr) }
    }

    fun withUpsell(ref: UpsellItemRef): SelectionPath {
        return resolve { it.withUpsell(ref.articleId) }
    }

    fun withUpsell(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withUpsell(articleNumber) }
    }

    fun withExtraChoice(ref: ExtraChoiceItemRef): SelectionPath {
        return resolve { it.withExtraChoice(ref.articleId) }
    }

    fun withExtraChoice(articleNumber: ArticleNumber): SelectionPath {
        return resolve { it.withExtraChoice(articleNumber) }
    }

    /**
     * Example: root "A", key "k", empty path gives SelectionPath{A:k/}.
     */
    override fun toString(): String {
        val suffix = if (localKey != null) {
            ":${localKey.value}"
        } else {
            ""
        }
        return "SelectionPath{${root.value}$suffix$path}"
    }
}
