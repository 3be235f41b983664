/*
 * Shows a bottom sheet that lists the options of one contact-form dropdown field and reports the
 * tapped option back. A caller builds it with newInstance, which packs the title, the option list
 * and the selected id into the arguments bundle, and then chains setOnCompletedCallback before
 * show. onViewCreated reads those arguments back, registers the option delegate on an injected
 * adapter, and populateViews wraps each option in a SpinnerOptionValueItem flagged when its id
 * matches. A delegate click arrives in onAction, which forwards the option unless the click only
 * dismisses, and then closes the sheet.
 */
package com.welvenex.profile.contactsupport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.profile.R
import com.welvenex.profile.databinding.ContactFormSpinnerOptionSelectionFragmentBinding
import com.welvenex.profile.delegates.ContactFormSpinnerOptionDelegate
import com.welvenex.profile.delegates.SpinnerOptionValueItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.contactsupport.CustomFieldOptionModel
import org.koin.android.ext.android.get

class ContactFormSpinnerOptionSelectionDrawerSheetDialog :
    BottomSheetDialogFragment(),
    AdapterDelegateAction.Callback {

    private var _binding: ContactFormSpinnerOptionSelectionFragmentBinding? = null
    /**
     * Non-null view of the binding, set in onCreateView; reading it before that throws.
     */
    private val binding get() = _binding!!

    /**
     * Taken from Koin on first use, which happens in onViewCreated.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EhDelegatesAdapter>()
    }

    /**
     * Lives only in this field, not in the arguments, so a sheet the system recreates has no
     * callback and a click there only dismisses.
     */
    private var selectedOptionCallback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, so the BottomSheetDialog theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContactFormSpinnerOptionSelectionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    internal fun setOnCompletedCallback(callback: Callback): ContactFormSpinnerOptionSelectionDrawerSheetDialog {
        this.selectedOptionCallback = callback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(TITLE).orEmpty()
        // Stays 0 when there are no arguments; ContactFragment passes -1 when nothing is chosen,
        // so no row is flagged, because its "-" placeholder has id 0.
        val selectedOptionId = arguments?.getLong(SELECTED_OPTION_ID) ?: 0L
        // newInstance always stores an ArrayList under this key, so the cast matches; missing
        // arguments give null.
        val options = arguments?.getSerializable(SPINNER_OPTIONS) as ArrayList<CustomFieldOptionModel>?

        adapter.addDelegates(ContactFormSpinnerOptionDelegate())
        adapter.setActionCallback(this)

        binding.tvTitle.text = title
        binding.rvSpinnerOptionSelection.adapter = adapter as RecyclerView.Adapter<*>
        val itemDecor = DividerItemDecoration(binding.rvSpinnerOptionSelection.context, DividerItemDecoration.VERTICAL)
        binding.rvSpinnerOptionSelection.addItemDecoration(itemDecor)
        // The decoration reads its drawable when it draws, so setting it after addItemDecoration
        // still takes effect; the !! throws if the resource cannot be loaded.
        itemDecor.setDrawable(
            ResourcesCompat.getDrawable(resources, R.drawable.recyclerview_item_divider, null)!!
        )

        populateViews(options, selectedOptionId)
    }

    private fun populateViews(
        purchasableSubscriptionItem: ArrayList<CustomFieldOptionModel>?,
        selectedOptionId: Long
    ) {
        val contactFormSpinnerOptionItems = arrayListOf<SpinnerOptionValueItem>()
        // A null list leaves the item list empty; at most one option is flagged, unless two
        // options share the selected id.
        purchasableSubscriptionItem?.forEach {
            contactFormSpinnerOptionItems.add(
                    SpinnerOptionValueItem(it, it.id == selectedOptionId)
            )
        }

        adapter.setItems(contactFormSpinnerOptionItems)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when(action) {
            is ContactFormSpinnerOptionDelegate.Action.ClickAction -> {
                // A click flagged isOnlyDismissed closes the sheet without reporting a choice.
                if (!action.isOnlyDismissed) {
                    selectedOptionCallback?.onClick(action.item.optionValue)
                }
                dismiss()
            }
        }
    }

    interface Callback {
        fun onClick(selectedOption: CustomFieldOptionModel)
    }

    companion object {
        const val TAG = "ContactFormSpinnerOptionSelection"
        private const val TITLE = "title"
        private const val SELECTED_OPTION_ID = "selected_option_id"
        private const val SPINNER_OPTIONS = "spinner_options"

        @JvmStatic
        internal fun newInstance(
            title: String,
            options: List<CustomFieldOptionModel>,
            selectedOptionId: Long
        ): ContactFormSpinnerOptionSelectionDrawerSheetDialog =
            ContactFormSpinnerOptionSelectionDrawerSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putLong(SELECTED_OPTION_ID, selectedOptionId)
                    // Copied into an ArrayList because putSerializable needs a Serializable value
                    // and the List parameter type is not one.
                    putSerializable(SPINNER_OPTIONS, ArrayList(options))
                }
            }
    }
}
