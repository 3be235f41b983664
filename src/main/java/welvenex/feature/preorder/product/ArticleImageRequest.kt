/*
 * Builds a Glide image request for the selected article's image, acting as a function from a
 * RequestManager to a configured RequestBuilder.
 */
package welvenex.feature.preorder.product

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.feature.preorder.R

internal class ArticleImageRequest(
    private val selectedArticle: ArticleConfigurationModel
) : (RequestManager) -> RequestBuilder<Drawable> {
    override fun invoke(requestManager: RequestManager): RequestBuilder<Drawable> {
        // A null image shows the fallback drawable and a failed load shows the same placeholder.
        return requestManager.load(selectedArticle.img)
            .fallback(R.drawable.eh_placeholder)
            .error(R.drawable.eh_placeholder)
    }
}
