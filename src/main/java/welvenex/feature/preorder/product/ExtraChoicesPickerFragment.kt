/*
 * Shows a bottom sheet that lists the extra choices of the article currently selected in the
 * shared pre-order view model. It watches the details stream, maps each choice to an
 * ExtraChoiceSelectionItem and hands the list to an ExtraChoicesAdapter. Row taps come back
 * through onAction and go straight to selectExtraChoice. The view model's next details update is
 * what redraws the rows with the new selection.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentUpsellAmountBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExtraChoicesPickerFragment : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {

    /**
     * Shared with the hosting activity, so the sheet reads and changes the same pre-order state as
     * the screen that opened it.
     */
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    private val screenTracker: ScreenTracker by inject()

    private var _binding: FragmentUpsellAmountBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentUpsellAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.show()

        binding.title.text = getString(R.string.product_detail_view_extra_choices)

        val adapter = ExtraChoicesAdapter(callback = this)

        binding.recyclerView.adapter = adapter

        preOrderViewModel.stateStore.detailsObservable.map {
            // Throws if the details emit while no article is selected.
            it.selectedArticle!!.extraChoices
        }.toLiveData().observeNonNull(this) {
            it.choices.map { choiceArticle ->
                ExtraChoiceSelectionItem(
                    extraChoiceItemRef = it.parent.withExtraChoice(choiceArticle.articleNumber!!),
                    name = choiceArticle.articleName ?: "",
                    selected = choiceArticle.selected,
                    outOfStock = choiceArticle.outOfStock
                )
            }.let { items ->
                adapter.setItems(items)
                // The whole list is redrawn on each emission, not just the changed rows.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ExtraChoiceSelectionItemDelegate.Actions.ClickExtraChoiceRow -> preOrderViewModel.selectExtraChoice(action.extraChoiceItemRef, action.selected)
        }
    }
}
