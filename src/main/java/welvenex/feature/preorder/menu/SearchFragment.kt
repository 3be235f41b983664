/*
 * A full-screen dialog that searches the shared pre-order menu and returns the chosen product to
 * the fragment that opened it. On view creation it builds a SearchFragmentHandler over the result
 * list and adds a single sub-menu delegate to the injected adapter. It then subscribes to the view
 * model's menu model and passes data or errors to the handler. Both query changes and submits go
 * to the handler with the category id kept in the arguments. Picking a result sends an OK result
 * to the target fragment and dismisses; closing the search view or tapping the root also
 * dismisses.
 */
package welvenex.feature.preorder.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import welvenex.core.prefs.EhPrefs
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentSearchBinding
import welvenex.feature.preorder.delegates.RecyclerViewType
import welvenex.feature.preorder.delegates.SubMenuDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SearchFragment(categoryId: String = "") : DialogFragment(), AdapterDelegateAction.Callback,
    MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {

    // Kept in the arguments, which come back when the system recreates the dialog through the
    // no-arg constructor.
    init { arguments = Bundle().apply { putString(CATEGORY_ID, categoryId) } }
    /**
     * Falls back to an empty string when there are no arguments or no value under the key.
     */
    private val categoryId get() = arguments?.getString(CATEGORY_ID).orEmpty()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ?. chain leaves the animation unset when there is no dialog or window yet.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun getTheme() = R.style.DialogTheme

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned the binding.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; loadData and the query callbacks read it, so they must not run
     * before that assignment.
     */
    private lateinit var searchFragmentHandler: SearchFragmentHandler

    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()
    private val prefs: EhPrefs by inject()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be built before loadData, whose subscribe call takes method references to this
        // handler.
        searchFragmentHandler =
            SearchFragmentHandler(requireContext(), prefs, adapter, binding.searchResults, binding.divider)

        withTopInset(binding.root) { binding.root.setPadding(0, it, 0, 0) }

        // A tap on the root view, outside the search content, closes the dialog.
        binding.root.setOnClickListener { dismiss() }

        adapter.addDelegates(SubMenuDelegate(RecyclerViewType.SINGLE))
        adapter.setActionCallback(this)
        // The cast is needed because the injected type is EhDelegatesAdapter, not a RecyclerView
        // adapter type.
        binding.searchResults.adapter = adapter as RecyclerView.Adapter<*>

        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setOnSearchViewListener(this)

        loadData()
        screenTracker.trackScreen(this)

        searchFragmentHandler.initSearchView(requireContext(), binding.searchView, binding.searchViewHolder)

    }

    private fun loadData() {
        // AutoDispose disposes the subscription at the lifecycle event matching the one in which
        // it was made.
        preOrderViewModel.menuModel()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                searchFragmentHandler::setData,
                searchFragmentHandler::showError
            )
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is SubMenuDelegate.Action.ClickAction -> handleSearchProductSelection(action)
        }
    }

    private fun handleSearchProductSelection(action: SubMenuDelegate.Action.ClickAction) {
        // With no target fragment the result is dropped, but the dialog is still dismissed below.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            Intent().apply {
                // The item id is split on commas, so "12,15" becomes ["12", "15"], and an id
                // without commas gives a one-element list.
                putStringArrayListExtra(SearchFragmentHandler.IDS, ArrayList(action.item.id.split(",")))
                putExtra(SearchFragmentHandler.DEFAULT_ARTICLE_NUMBER, action.item.defaultArticleNumber)
                putExtra(SearchFragmentHandler.PRODUCT_NAME, action.item.title)
            }
        )
        dismiss()
    }

    /**
     * Returning true reports the event as handled after forwarding the query.
     */
    override fun onQueryTextSubmit(query: String) = true.also { searchFragmentHandler.searchData(query, categoryId) }

    override fun onQueryTextChange(query: String) = true.also { searchFragmentHandler.searchData(query, categoryId) }

    override fun onSearchViewShown() {
        binding.searchView.requestFocus()
    }

    /**
     * Closing the search field ends the whole dialog.
     */
    override fun onSearchViewClosed() {
        dismiss()
    }

    private companion object {
        const val CATEGORY_ID = "CATEGORY_ID"
    }
}
