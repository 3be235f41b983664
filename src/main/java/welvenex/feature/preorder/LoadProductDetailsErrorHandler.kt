/*
 * Logs a failed product-details load as a warning, with the throwable and the article reference
 * captured at construction.
 */
package welvenex.feature.preorder

import welvenex.core.usecases.shop.models.ArticleRef
import timber.log.Timber

internal class LoadProductDetailsErrorHandler(private val localRef: ArticleRef) :
    (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.w(e, "loadProductDetails(localRef=$localRef) failed")
    }
}
