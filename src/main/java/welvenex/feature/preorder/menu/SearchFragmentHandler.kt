/*
 * Runs a product search over the loaded menu and shows the results in a list driven by a shared
 * delegates adapter. initSearchView fades in and focuses the search view, and setData stores the
 * menu categories that searchData filters. A non-empty query turns matching master products into
 * SubMenuItem rows, either from the one category whose name equals categoryId or from all
 * categories. An empty query shows past search names read from prefs instead. On both paths the
 * result list and the divider are shown or hidden together, and searchData finds nothing until
 * setData has run.
 */
package welvenex.feature.preorder.menu

import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.miguelcatalan.materialsearchview.utils.AnimationUtil

import welvenex.common.extensions.show
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.menu.MenuItemModel
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.delegates.PastSearchProductResult
import welvenex.feature.preorder.delegates.SubMenuItem

import java.text.Normalizer
import java.util.Locale

import timber.log.Timber

class SearchFragmentHandler(private val context: Context,
                            private val prefs: EhPrefs,
                            private val adapter: EhDelegatesAdapter,
                            private val searchResults: RecyclerView,
                            private val divider: View

) {
    /**
     * Null until setData runs; searches read it through orEmpty, so a null menu acts as an empty
     * one.
     */
    var menuItemModels: List<MenuItemModel>? = null

    companion object {
        const val DEFAULT_ARTICLE_NUMBER = "DEFAULT_ARTICLE_NUMBER"
        const val IDS = "IDS"
        const val REQUEST_CODE = 1547
        const val PRODUCT_NAME = "PRODUCT_NAME"
        const val TAG = "SearchFragment"
    }

    /**
     * The work is posted with postOnAnimation so it runs on the next animation frame. If a holder
     * is given, the holder fades in and is shown; otherwise the search view itself fades.
     */
    fun initSearchView(context: Context, searchView: MaterialSearchView, searchViewHolder: LinearLayout?) {
        searchView.postOnAnimation {
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = AnimationUtil.ANIMATION_DURATION_MEDIUM.toLong()
            alphaAnimation.interpolator = DecelerateInterpolator()
            if (searchViewHolder != null) {
                searchViewHolder.startAnimation(alphaAnimation)
                searchViewHolder.show()
            } else {
                searchView.startAnimation(alphaAnimation)
            }
            // Passing false opens the search without the library's own animation, so the only
            // animation is the alpha fade above.
            searchView.showSearch(false)
            searchView.setHint(context.getString(R.string.preorder_search_hint_label))
            searchView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            searchView.setHintTextColor(ContextCompat.getColor(context, R.color.tapa_70_percent))
            searchView.isFocusableInTouchMode = true
            searchView.requestFocus()
        }
    }

    fun setData(menuResponseModel: MenuResponseModel) {
        // Replaces any earlier menu, so later searches see only this response's categories.
        menuItemModels = menuResponseModel.menu
    }

    fun showError(throwable: Throwable) {
        // Only logs the error; the list and divider keep their current state.
        Timber.e(throwable)
    }

    /**
     * categoryId is compared with each category's name. For example, "Drinks" keeps only the
     * products of the category named "Drinks", and if no category has that name the result is
     * empty and the list is hidden.
     */
    fun searchData(query: String, categoryId: String) {
        if (query.isNotEmpty()) {
            val products = if (categoryId.isNotBlank()) {
                // Both sides go through cleanString, so the query "cafe" matches the product "Café
                // Latte". Results are sorted by the raw name.
                menuItemModels.orEmpty().firstOrNull { it.name == categoryId }?.masterProducts.orEmpty()
                    .filter { cleanString(it.name).contains(cleanString(query), true) }
                    .sortedBy { it.name }
            } else {
                menuItemModels.orEmpty()
                    .flatMap { it.masterProducts }
                    .filter { cleanString(it.name).contains(cleanString(query), true) }
                    .sortedBy { it.name }
            }
            // Each row gets the full result count in totalSearchResult. Its id joins all its
            // article numbers, for example "A1,A2".
            val items = products.map { product ->
                SubMenuItem(
                    defaultArticleNumber = product.defaultArticleNumber,
                    imageUrl = product.image,
                    title = product.name,
                    id = product.articles.joinToString(",") { it.articleNumber.value },
                    priceModel = product.priceFrom,
                    priceFormatted = HelperFunctions.formatCurrency(product.priceFrom.amount, product.priceFrom.currencyCode, true),
                    outOfStock = product.outOfStock,
                    totalSearchResult = products.size
                )
            }
            // Touching the list hides the keyboard. Returning false lets the RecyclerView still
            // handle the scroll or click.
            searchResults.setOnTouchListener { v, _ ->
                val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
                false
            }
            // With no matches, both the list and the divider are hidden.
            searchResults.isVisible = items.isNotEmpty()
            divider.isVisible = items.isNotEmpty()
            adapter.setItems(items)
            // The refresh and the scroll to the top run one post plus 100 ms later, after the new
            // items are set. The cast throws if the list uses a layout manager other than
            // LinearLayoutManager.
            searchResults.post {
                searchResults.postDelayed({
                    searchResults.adapter?.notifyDataSetChanged()
                    (searchResults.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0) },
                    100)
            }
        } else {
            showPastSearchProductNamesSuggestions()
        }
    }

    fun showPastSearchProductNamesSuggestions() {
        // A null or empty history gives no rows and hides the list and the divider.
        val items = prefs.lastSearchResults.orEmpty().map { productName ->
            PastSearchProductResult(productName = productName)
        }
        searchResults.isVisible = items.isNotEmpty()
        divider.isVisible = items.isNotEmpty()
        adapter.setItems(items)
    }

    // Lowercases and strips diacritics so matching ignores case and accents
    private fun cleanString(value: String): String {
        // NFD splits "é" into "e" plus a combining mark, and the regex then drops every non-ASCII
        // character, so the mark goes. A character with no ASCII base, such as "ß", is removed
        // entirely.
        return Normalizer.normalize(value.lowercase(Locale.getDefault()), Normalizer.Form.NFD)
            .replace(Regex("[^\\p{ASCII}]"), "")
    }
}
