/*
 * Shows a product preview dialog that lists a header row and action rows, and routes a row tap
 * either to product details or to adding the product to the basket through the shared pre-order
 * view model. The caller builds the dialog with getInstance, which puts a ProductPreviewModel into
 * the arguments. onViewCreated reads that model back, wires the adapter and fills the rows. Row
 * taps come back through onAction. Every dismissal, whether from an action or from outside, clears
 * the view model's preview article in onDismiss.
 */
package welvenex.feature.preorder.basket

import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.HeaderTextWithStyleAndRightIconDelegate
import com.welvenex.delegates.delegates.HeaderTextWithStyleAndRightIconItem
import com.welvenex.delegates.delegates.ProductViewOptionClick
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentProductPreviewBinding
import welvenex.feature.preorder.delegates.ProductPreviewHeaderDelegate
import welvenex.feature.preorder.delegates.ProductPreviewHeaderItem
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.menu.MenuFragmentDirections
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductPreviewFragment : DialogFragment(), AdapterDelegateAction.Callback {

    /**
     * Koin's sharedViewModel gives the same PreOrderViewModel instance as the host's scope, so
     * store actions dispatched here are seen by the screens that opened the dialog.
     */
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()

    private val adapter: EhDelegatesAdapter by inject()

    /**
     * Held as Serializable and cast to ProductPreviewModel at each use; it stays null when no
     * argument was supplied.
     */
    private var productPreviewModel: Serializable? = null

    private var _binding: FragmentProductPreviewBinding? = null
    /**
     * Valid only between onCreateView and view teardown; reading it while _binding is null throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    // The app's dialog overlay gives the window its minimum width; the rows are sized to that width.
    override fun getTheme() = R.style.AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductPreviewBinding.inflate(inflater, container, false)
        // The window may be absent when the fragment is not shown as a dialog, hence the safe
        // calls. Window features must be requested before the dialog's content is set, which
        // DialogFragment does after onCreateView returns.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the delegates that draw ProductPreviewHeaderItem and
        // HeaderTextWithStyleAndRightIconItem, the item types that populateView builds.
        adapter.addDelegates(ProductPreviewHeaderDelegate(), HeaderTextWithStyleAndRightIconDelegate())

        productPreviewModel = arguments?.getSerializable(PRODUCT_PREVIEW_MODEL)

        // When the fragment has no model argument, the elvis branch dismisses the dialog straight
        // away.
        productPreviewModel?.let { data ->
            if (data is ProductPreviewModel) {
                // The callback is set before the adapter gets its items, so taps on the action
                // rows reach onAction.
                adapter.setActionCallback(this)
                binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
                populateView(data)
            }
        } ?: dismiss()
    }

    private fun populateView(productPreviewModel: ProductPreviewModel) {
        // Builds the rows in display order: header, divider, "view" row, then a divider and an
        // "add" row only when showAddBasketOption is set. For example, a model with
        // showAddBasketOption = false yields three rows and one with the default true yields five.
        val items = mutableListOf<AdapterDelegateItem>(
            ProductPreviewHeaderItem(
                imageUrl = productPreviewModel.image,
                title = productPreviewModel.title,
                price = productPreviewModel.upsellProductPrice,
                currencyCode = productPreviewModel.upsellProductCurrencyCode,
                isOutOfStock = productPreviewModel.productOutOfStock
            )
        )

        adapter.setItems(items)

        items.add(
            DividerItem(
                color = ContextCompat.getColor(requireContext(), R.color.white_four),
                paddingStart = getDpToPx(16),
                paddingEnd = getDpToPx(16)
            )
        )

        items.add(
            HeaderTextWithStyleAndRightIconItem(
                title = R.string.preorder_product_long_press_view_action,
                titleSize = 17f,
                topPadding = 16,
                bottomPadding = 16,
                rightIcon = R.drawable.ic_info_black,
                productViewOptionClick = ProductViewOptionClick.PRODUCT_VIEW
            )
        )

        // Each action row carries a ProductViewOptionClick value, which handleProductPreviewAction
        // switches on when the row is tapped.
        if (productPreviewModel.showAddBasketOption) {
            items.add(
                DividerItem(
                    color = ContextCompat.getColor(requireContext(), R.color.white_four),
                    paddingStart = getDpToPx(16),
                    paddingEnd = getDpToPx(16)
                )
            )

            items.add(
                HeaderTextWithStyleAndRightIconItem(
                    title = R.string.preorder_product_long_press_add_action,
                    titleSize = 17f,
                    topPadding = 16,
                    bottomPadding = 16,
                    rightIcon = R.drawable.ic_plus_16,
                    productViewOptionClick = ProductViewOptionClick.PRODUCT_ADD_TO_BASKET
                )
            )
        }
    }

    /**
     * Only click actions from the right-icon header rows are handled. Any other action is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is HeaderTextWithStyleAndRightIconDelegate.Action.ClickAction -> {
                handleProductPreviewAction(action)
            }
        }
    }

    private fun handleProductPreviewAction(action: HeaderTextWithStyleAndRightIconDelegate.Action.ClickAction) {
        when (action.item.productViewOptionClick) {
            // The flag that shows the add row also picks which navigation graph origin to use.
            // Basket directions are used when the flag is true and menu directions when it is
            // false, but both pass the same five arguments to product details.
            ProductViewOptionClick.PRODUCT_VIEW -> {
                (productPreviewModel as? ProductPreviewModel)?.let {
                    if (it.showAddBasketOption) {
                        safeNavigate(
                            BasketFragmentDirections.actionBasketFragmentToProductDetailsFragment(
                                defaultArticleNumber = it.defaultArticleNumber,
                                articleIds = it.articleIds,
                                upsellProductPrice = it.upsellProductPrice,
                                upsellProductCurrencyCode = it.upsellProductCurrencyCode,
                                productOutOfStock = it.productOutOfStock
                            )
                        )
                    } else {
                        safeNavigate(
                            MenuFragmentDirections.actionMenuFragmentToProductDetailsFragment(
                                defaultArticleNumber = it.defaultArticleNumber,
                                articleIds = it.articleIds,
                                upsellProductPrice = it.upsellProductPrice,
                                upsellProductCurrencyCode = it.upsellProductCurrencyCode,
                                productOutOfStock = it.productOutOfStock
                            )
                        )
                    }
                    // Dismissing here also triggers onDismiss, which clears the view model's
                    // preview article after navigation is requested.
                    dismiss()
                }
            }

            ProductViewOptionClick.PRODUCT_ADD_TO_BASKET -> {
                (productPreviewModel as? ProductPreviewModel)?.let {
                    // Without an articleRef nothing is dispatched, but the dialog still closes.
                    it.articleRef?.let { articleRef ->
                        preOrderViewModel.stateStore.onStoreAction(
                            PreOrderStateStore.StoreAction.UpsellProductPriceAndCurrencyCode(
                                price = it.upsellProductPrice.toDouble(),
                                currencyCode = it.upsellProductCurrencyCode
                            )
                        )
                        // Copies preViewModelArticle into the selected article before dismiss
                        // runs, because onDismiss removes it. The price/currency action, this
                        // action and then addUpsellItem run in that order.
                        preOrderViewModel.stateStore.onStoreAction(
                            PreOrderStateStore.StoreAction.SetSelectedArticleTo(
                                preOrderViewModel.preViewModelArticle
                            )
                        )
                        preOrderViewModel.addUpsellItem(articleRef)
                    }

                    dismiss()
                }
            }

            else -> {}
        }
    }

    /**
     * Runs on every dismissal path, including the explicit dismiss calls and taps outside the
     * dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        preOrderViewModel.removePreViewModelArticle()
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle. It holds both display data
     * for the header row and navigation data for product details.
     */
    data class ProductPreviewModel(
        val defaultArticleNumber: String,
        val articleIds: Array<String>,
        val articleRef: ArticleRef?,
        val title: String,
        val image: String?,
        val productOutOfStock: Boolean,
        val upsellProductPrice: String,
        val upsellProductCurrencyCode: String,
        val showAddBasketOption: Boolean = true
    ) : Serializable {
        /**
         * Arrays need contentEquals for value comparison. title, image and showAddBasketOption are
         * not compared, so two models that differ only in those fields are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ProductPreviewModel

            if (defaultArticleNumber != other.defaultArticleNumber) return false
            if (!articleIds.contentEquals(other.articleIds)) return false
            if (articleRef != other.articleRef) return false
            if (productOutOfStock != other.productOutOfStock) return false
            if (upsellProductPrice != other.upsellProductPrice) return false
            if (upsellProductCurrencyCode != other.upsellProductCurrencyCode) return false

            return true
        }

        /**
         * Hashes exactly the six fields that equals compares, keeping equal models' hashes equal.
         * contentHashCode hashes the array's elements rather than its identity, and a null
         * articleRef contributes 0.
         */
        override fun hashCode(): Int {
            var result = defaultArticleNumber.hashCode()
            result = 31 * result + articleIds.contentHashCode()
            result = 31 * result + (articleRef?.hashCode() ?: 0)
            result = 31 * result + productOutOfStock.hashCode()
            result = 31 * result + upsellProductPrice.hashCode()
            result = 31 * result + upsellProductCurrencyCode.hashCode()
            return result
        }
    }


    companion object {
        const val TAG = "ProductPreviewFragment"

        /**
         * Bundle key shared by getInstance when writing and onViewCreated when reading.
         */
        private const val PRODUCT_PREVIEW_MODEL = "PRODUCT_PREVIEW_MODEL"

        /**
         * Factory that callers use to create the dialog; the model is passed only through
         * arguments, so it is restored along with the fragment's arguments.
         */
        fun getInstance(productPreviewModel: ProductPreviewModel): ProductPreviewFragment {
            val args = Bundle().apply {
                putSerializable(PRODUCT_PREVIEW_MODEL, productPreviewModel)
            }

            return ProductPreviewFragment().apply {
                arguments = args
            }
        }
    }
}
