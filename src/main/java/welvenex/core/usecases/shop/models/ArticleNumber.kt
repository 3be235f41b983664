/*
 * Typed wrapper for an article number string; data-class equality, Serializable.
 */
package welvenex.core.usecases.shop.models

import java.io.Serializable

data class ArticleNumber(val value: String) : Serializable
