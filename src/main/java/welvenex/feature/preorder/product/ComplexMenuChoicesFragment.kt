/*
 * Shows the not-yet-selected rows of one level of the currently selected article as a tappable
 * list, and turns a tap into a navigation action. The fragment shares the activity-scoped
 * PreOrderViewModel and observes three of its streams, all tied to the view lifecycle. The shop
 * stream sets the toolbar title, and the basket button state drives the basket button. The details
 * state rebuilds the whole list for the level named by the levelRef navigation argument.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.LevelRef
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.product.delegates.ComplexMenuChoiceItem
import welvenex.feature.preorder.product.delegates.ComplexMenuChoiceItemDelegate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ComplexMenuChoicesFragment : BasePreOrderLceFragment() {

    private val args: ComplexMenuChoicesFragmentArgs by navArgs()
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    /**
     * Read lazily, so the arguments are parsed on first use inside onViewCreated, not when the
     * fragment is constructed.
     */
    private val levelRef: LevelRef by lazy { args.levelRef }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lceContent.setBackgroundResource(R.color.white_two)
        quantityPickerView?.hide()

        preOrderViewModel.shopLiveData.observeNonNull(viewLifecycleOwner) {
            if (it is LceResource.Content) {
                toolbar?.title = it.data.shopTitle
            }
        }

        val adapter = ProductDetailsAdapter(this)

        (content as RecyclerView).adapter = adapter

        // The click listener is assigned again on each emission, so the one set last is the one
        // that stays in effect.
        preOrderViewModel.basketButtonState.observeNonNull(viewLifecycleOwner) { btnState ->
            binding.basketButton.layoutHolder.setOnClickListener {
                preOrderViewModel.navToBasket()
            }

            binding.basketButton.showBtnState(btnState)
        }

        // While isUpdating is true the basket button is disabled and switches to its go-to-basket
        // layout.
        preOrderViewModel.detailsState().observeNonNull(viewLifecycleOwner) { state ->
            binding.basketButton.isEnabled = !state.isUpdating
            binding.basketButton.showGoToBasketLayout(state.isUpdating)

            // Precondition: the state must have a selected article, and that article must have a
            // level for levelRef. Otherwise the non-null assertions throw a NullPointerException
            // inside the observer.
            val selectedArticle = state.selectedArticle!!
            val selectedLevel = selectedArticle.levels[levelRef]!!

            // The list is replaced wholesale and notifyDataSetChanged redraws every row, since no
            // diffing is done.
            adapter.setItems(selectedLevel.mapViewStateToList())
            adapter.notifyDataSetChanged()
            showLceContent()
        }
    }

    // Only rows that are not already selected are offered as choices.
    private fun LevelModel.mapViewStateToList(): List<ComplexMenuChoiceItem> {
        // Null rows give an empty list. For rows [A selected, B unselected with a null name] the
        // result is one item for B with title "".
        return rows?.filter { !it.selected }
            ?.map {
                ComplexMenuChoiceItem(
                    articleRef = it.articleRef,
                    title = it.articleName ?: "",
                    image = it.image ?: ""
                )
            } ?: emptyList()
    }

    /**
     * Only ClickedItem is handled, and any other action type falls through the when and is
     * ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ComplexMenuChoiceItemDelegate.Actions.ClickedItem -> {
                // Navigation goes through the shared state store rather than a NavController, so
                // the store decides how to reach the product details screen.
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.NavTo(NavigateAction.ComplexMenuProductDetails(action.articleRef))
                )
            }
        }
    }
}
