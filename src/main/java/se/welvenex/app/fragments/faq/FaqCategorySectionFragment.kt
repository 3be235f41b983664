/*
 * Lists every FAQ entry of one menu category, which arrives through the navigation arguments, and
 * opens the detail screen when an entry is tapped. onViewCreated sets the toolbar title from the
 * category name and registers the session delegate and this fragment as the callback on the
 * injected adapter. It then fills the list once from the argument data; no loading state is needed
 * because the data is already present. Taps reach onAction, which logs the choice and navigates
 * with the entry's name and id.
 */
package se.welvenex.app.fragments.faq

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.FaqSessionDelegate
import com.welvenex.delegates.delegates.FaqSessionItem
import com.welvenex.delegates.items.SpaceItem
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.usecases.faq.FaqMenuModel
import org.koin.android.ext.android.inject

class FaqCategorySectionFragment : BaseFaqLceFragment() {

    private val args: FaqCategorySectionFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use in onViewCreated rather than at
     * construction.
     */
    private val faqMenuModel: FaqMenuModel by lazy { args.faqMenuModel }

    private val eventLogger: EventLogger by inject()

    private val adapter: EhDelegatesAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(faqMenuModel.name)
        adapter.addDelegates(
            FaqSessionDelegate()
        )

        adapter.setActionCallback(this)

        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        populateViews()
    }

    /**
     * Two spacers come first, then the nested section groups are flattened into one row per entry.
     * Example: groups of 3 and 2 entries give 2 spacers plus 5 rows, 7 items in all.
     */
    private fun populateViews() {
        val items = mutableListOf<AdapterDelegateItem>()
        items += SpaceItem("small")
        items += SpaceItem("tiny")
        faqMenuModel.sections.forEach { sectionsModel ->
            sectionsModel.sections.forEach { section ->
                items += FaqSessionItem(section)
            }
        }
        adapter.setItems(items)
        showLceContent()
    }

    /**
     * Only session clicks are handled; any other action is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is FaqSessionDelegate.Action.ClickAction -> {
                // The id goes to the destination in its string form, together with the name shown
                // as the detail title.
                eventLogger.logFaqCategorySelectionEvent(action.item.id, action.item.name)
                val actionNavDirections =
                    FaqCategorySectionFragmentDirections.actionFaqFragmentToFaqDetailFragment(
                        action.item.name, action.item.id.toString()
                    )
                safeNavigate(actionNavDirections)
            }
        }
    }
}
