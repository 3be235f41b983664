package welvenex.core.usecases.shop.models

import welvenex.core.usecases.shop.selection.SelectionPath

import java.io.Serializable
import java.util.UUID

/**
 * Refs that are equal by data still differ in uuid, so use uuid where identity matters.
 */
data class ArticleRef(
    val parent: LevelRef?,
    val articleNumber: ArticleNumber,
    val localArticleKey: LocalArticleKey? = null,
) : Serializable, ArticleChildNode {
    /**
     * Unique identifier for each instance, also for refs that are equal by article number and position.
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * Built once per ref; a child's path extends its parent level's path, while a root starts a
     * new path from its number and local key.
     */
    val path: SelectionPath by lazy {
        parent?.path?.withRow(this) ?: SelectionPath(articleNumber, localArticleKey)
    }

    /**
     * Checks if the provided [model] has the same article number as this ref and, when this ref has a local key, the same local key.
     */
    fun isRefOf(model: ArticleConfigurationModel): Boolean =
        (this.localArticleKey == null || this.localArticleKey == model.articleRef.localArticleKey) && this.articleNumber == model.articleRef.articleNumber

    fun withLevel(levelNr: Int): LevelRef = LevelRef(levelNr, this)

    fun withUpsell(article: ArticleNumber): UpsellItemRef = UpsellItemRef(this, article)

    fun withExtraChoice(article: ArticleNumber): ExtraChoiceItemRef =
        ExtraChoiceItemRef(this, article)

    /**
     * Skips the level between articles, so this is the enclosing article or null at the root.
     */
    override val parentArticleRef: ArticleRef? get() = parent?.parent
    /**
     * Walks up through levels until an article with no parent.
     */
    val root: ArticleRef get() = parent?.parent?.root ?: this
    override fun toString() =
        (if (parent == null) "root/" else "$parent/article/") + articleNumber.value + (if (localArticleKey == null) "" else "($localArticleKey)")
}
