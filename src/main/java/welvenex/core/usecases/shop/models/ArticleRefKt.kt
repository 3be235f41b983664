/*
 * Reports whether an article ref or any enclosing article carries a local key.
 */
@file:JvmName("ArticleRefKt")

package welvenex.core.usecases.shop.models

fun ArticleRef?.hasLocalKey(): Boolean {
    return when {
        this == null -> false
        this.localArticleKey != null -> true
        else -> this.parent?.parent.hasLocalKey()
    }
}
