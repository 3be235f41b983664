/*
 * Shows a bottom sheet where the user picks a quantity for the upsell already stored in the shared
 * UpsellAmountViewModel. Both view models come from sharedViewModel, so the choice made here
 * reaches the pre-order flow through PreOrderViewModel. The upsell's quantity alternatives become
 * adapter rows, and tapping one calls onValueSelected, which forwards the quantity, price and
 * currency and then closes the sheet. With no selected upsell, an error dialog is shown if a
 * context exists, and the sheet is dismissed.
 */
package welvenex.feature.preorder.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvenex.common.ui.EhDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import welvenex.common.extensions.show
import welvenex.core.usecases.shop.UpsellData
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.UpsellAmountViewModel
import welvenex.feature.preorder.databinding.FragmentUpsellAmountBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UpsellAmountDialogFragment :
    BottomSheetDialogFragment(),
    UpsellAmountAdapter.OnValueSelectedCallback {

    private val upsellAmountViewModel: UpsellAmountViewModel by sharedViewModel()
    private val preOrderViewModel by sharedViewModel<PreOrderViewModel>()
    private var _binding: FragmentUpsellAmountBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        // Checked here and again in onViewCreated, so a missing upsell takes the error path at
        // either point.
        if (upsellAmountViewModel.selectedUpsell == null) {
            showError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUpsellAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val selectedUpsell = upsellAmountViewModel.selectedUpsell
        if (selectedUpsell != null) {
            binding.title.show()
            binding.title.text = selectedUpsell.articleName
            // Each alternative becomes a row priced with the upsell's base price. A null currency
            // falls back to "SEK", the same default onValueSelected uses.
            val items = selectedUpsell.quantityAlternatives.map {
                it.toAdapterItem(selectedUpsell.price, selectedUpsell.currency ?: "SEK")
            }
            binding.recyclerView.adapter = UpsellAmountAdapter(items, this)
        } else {
            // We should never get here but if we do show error
            showError()
        }
    }

    private fun showError() {
        // Skipped when the fragment has no context, but dismiss still runs.
        context?.let {
            EhDialog.createDialog(
                context = it,
                title = getString(R.string.dialog_general_error_title),
                body = getString(R.string.dialog_general_error_text)
            ).show()
        }
        dismiss()
    }

    override fun onValueSelected(value: AdapterItem) {
        // Nothing is sent when there is no selected upsell or its articleNumber is null, yet the
        // sheet is dismissed in either case.
        upsellAmountViewModel.selectedUpsell?.let { upsellProduct ->
            upsellProduct.articleNumber?.let {
                preOrderViewModel.selectUpsell(
                    upsellProduct.upsellItemRef,
                    UpsellData(
                        value.quantity,
                        upsellAmountViewModel.selectedUpsell!!.price,
                        upsellAmountViewModel.selectedUpsell!!.currency ?: "SEK",
                        value.displayText
                    )
                )
            }
        }
        dismiss()
    }
}
