/*
 * Main FAQ screen: it shows a search hint row and one illustrated card per FAQ menu category, and
 * can switch into an in-place search mode that filters FAQ entries by name. onCreate asks the
 * shared view model for the menu in the user's language. onViewCreated subscribes, bound to the
 * lifecycle, to a combined stream of member and FAQ-menu resources, and each ViewState is routed
 * to loading, content or error handling. The last content result is cached in faqMenuSectionModel,
 * so search and closing search can rebuild lists without a new request. showSearchHint and
 * lastSearchQuery keep the search mode across content refreshes; tapping a card opens its category
 * screen, and tapping a search result opens its detail screen.
 */
package se.welvenex.app.fragments.faq

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.FaqSearchResult
import com.welvenex.delegates.delegates.FaqSearchResultDelegate
import com.welvenex.delegates.delegates.FaqSessionDelegate
import com.welvenex.delegates.delegates.Header3Delegate
import com.welvenex.delegates.delegates.ImageWithBottomTitleAndSubTitleDelegate
import com.welvenex.delegates.delegates.ImageWithBottomTitleAndSubTitleItem
import com.welvenex.delegates.delegates.SearchSectionDelegate
import com.welvenex.delegates.delegates.SearchSectionItem
import com.welvenex.delegates.items.SpaceItem
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.miguelcatalan.materialsearchview.utils.AnimationUtil
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.usecases.faq.FaqMenuModel
import welvenex.core.usecases.faq.FaqMenuSectionModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.welvenex.app.R

/**
 * Illustrations indexed by category position. getDrawableForFaqSection reads it only for positions
 * 0 to 3, one per entry.
 */
val FAQ_SECTION_DRAWABLE_LIST = intArrayOf(
    R.drawable.ic_faq_schedule_support_24dp,
    R.drawable.ic_faq_sign_connect,
    R.drawable.ic_faq_equipment,
    R.drawable.ic_faq_information_security
)

class FaqFragment : BaseFaqLceFragment(), MaterialSearchView.OnQueryTextListener,
    MaterialSearchView.SearchViewListener {

    private val faqViewModel: FaqViewModel by sharedViewModel()

    private val adapter: EhDelegatesAdapter by inject()
    // True is normal mode, with the hint row in the list; false means the search view is open.
    private var showSearchHint = true
    private var faqMenuSectionModel: LceResource.Content<FaqMenuSectionModel>? = null
    private var materialSearchView: MaterialSearchView? = null
    // A second adapter that feeds the search results list, kept apart from the category list
    // adapter.
    private val searchAdapter: EhDelegatesAdapter by inject()
    private val eventLogger: EventLogger by inject()

    // Keeps the last non-blank query so results can be restored when the search view is set up
    // again, for example after new content arrives. It is reset to empty when search closes.
    private var lastSearchQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val language = HelperFunctions.getUserLanguage(requireContext())
        // Falls back to "En" when no user language is returned.
        faqViewModel.getFaqMenu(language ?: "En")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.profile_support_faq))

        materialSearchView = view.findViewById<MaterialSearchView>(R.id.materialSearchView)?.apply {
            setOnQueryTextListener(this@FaqFragment)
            setOnSearchViewListener(this@FaqFragment)
        }

        adapter.addDelegates(
            Header3Delegate(),
            FaqSessionDelegate(),
            ImageWithBottomTitleAndSubTitleDelegate<FaqMenuModel>(),
            SearchSectionDelegate()
        )

        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // AutoDispose disposes this subscription at the matching lifecycle end event, so results
        // stop reaching a fragment that has gone.
        getData()
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this)
                )
            )
            .subscribe { viewState ->
                performOperationOnResult(viewState)
            }
    }

    // Only the FAQ resource drives the UI; memberModel travels in ViewState but is not read here.
    // On error the progress bar is hidden and the dialog shown, while the list keeps whatever it
    // had.
    internal fun performOperationOnResult(newViewState: ViewState) {
        when (newViewState.faqMenuSectionModel) {
            is LceResource.Loading -> showLceLoading()
            is LceResource.Content -> {
                faqMenuSectionModel =
                    newViewState.faqMenuSectionModel
                showContentView(newViewState.faqMenuSectionModel)
            }
            is LceResource.Error -> {
                showLceContent()
                showError(newViewState.faqMenuSectionModel.error)
            }
        }
    }

    // When search mode is active, a content refresh reopens the search view and reruns the last
    // query against the new data.
    private fun showContentView(faqMenuSectionModel: LceResource.Content<FaqMenuSectionModel>) {
        showLceContent()
        populateViews(faqMenuSectionModel)

        if (!showSearchHint) {
            materialSearchView?.show()
            initSearchView(requireContext(), materialSearchView!!)
            toolbar?.hide()
        }
    }

    private fun initSearchView(
        context: Context,
        searchView: MaterialSearchView
    ) {
        // Runs on the next animation frame, after the show call above has been processed, then
        // fades the search view in and focuses it.
        searchView.postOnAnimation {
            val transition = AlphaAnimation(0f, 1f)
            transition.duration = AnimationUtil.ANIMATION_DURATION_MEDIUM
            transition.interpolator = DecelerateInterpolator()
            searchView.startAnimation(transition)
            searchView.showSearch(false)
            searchView.hint = context.getString(R.string.faq_search_placeholder)
            searchView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            searchView.setHintTextColor(ContextCompat.getColor(context, R.color.tapa_70_percent))
            searchView.isFocusableInTouchMode = true
            searchView.requestFocus()
            searchAdapter.addDelegates(FaqSearchResultDelegate())
            searchAdapter.setActionCallback(this)
            binding.searchResults.adapter = searchAdapter as RecyclerView.Adapter<*>
            binding.searchResults.show()
            binding.searchResultsBG.show()
            // Reapplies the remembered query so results reappear. An empty query leaves the
            // results list empty.
            setSearchResult(lastSearchQuery)
        }
    }

    // Example: three categories with the hint on give the hint row, a 16dp space, and then a card
    // plus a 26dp space for each category, 8 items in all.
    private fun populateViews(faqMenuSectionModel: LceResource.Content<FaqMenuSectionModel>) {
        val adapterItems = mutableListOf<AdapterDelegateItem>()
        if (showSearchHint)
            adapterItems.add(SearchSectionItem(showSearchHint, getString(R.string.faq_search_placeholder)))
        adapterItems.add(SpaceItem(customSize = getDpToPx(16)))

        // The category's position, not its content, picks the illustration.
        faqMenuSectionModel.data.faqMenu.forEachIndexed { index, faqMenuModel ->
            adapterItems.add(
                ImageWithBottomTitleAndSubTitleItem(
                    faqMenuModel.name,
                    drawable = getDrawableForFaqSection(index),
                    t = faqMenuModel
                )
            )
            adapterItems.add(SpaceItem(customSize = getDpToPx(26)))
        }

        adapter.setItems(adapterItems)
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is ImageWithBottomTitleAndSubTitleDelegate.Action.ClickAction<*>) {
            handleFaqCategorySelection(action.item as ImageWithBottomTitleAndSubTitleItem<FaqMenuModel>)
        } else if (action is SearchSectionDelegate.Action.ClickAction) {
            // Search mode needs cached content. Without it only the flag changes, and
            // showContentView opens the search view once content arrives.
            showSearchHint = false
            faqMenuSectionModel?.let {
                showContentView(it)
                materialSearchView?.show()
                initSearchView(requireContext(), materialSearchView!!)
                toolbar?.hide()
            }
        } else if (action is FaqSearchResultDelegate.Action.ClickAction) {
            // Search results go straight to the detail screen, skipping the category screen, and
            // are logged like a category-screen selection.
            eventLogger.logFaqCategorySelectionEvent(action.item.id, action.item.name)
            val directions =
                FaqFragmentDirections.actionFaqFragmentToFaqDetailFragment(
                    action.item.name,
                    action.item.id.toString()
                )
            safeNavigate(directions)
        }
    }

    private fun handleFaqCategorySelection(clickAction: ImageWithBottomTitleAndSubTitleItem<FaqMenuModel>) {
        val directions =
            FaqFragmentDirections.actionFaqFragmentToFaqCategorySectionFragment(clickAction.t)
        safeNavigate(directions)
    }

    // The first four sections have their own illustration; any further one gets a plain white background.
    @Suppress("DEPRECATION")
    private fun getDrawableForFaqSection(sectionId: Int): Drawable {
        return when (sectionId) {
            0, 1, 2, 3 -> {
                ResourcesCompat.getDrawable(
                    resources,
                    FAQ_SECTION_DRAWABLE_LIST[sectionId],
                    null
                )!!
            }
            else ->
                ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white))
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        setSearchResult(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing more, because results already follow every text change.
        return true
    }

    // Null or blank text yields an empty list and leaves lastSearchQuery unchanged. Matching is a
    // case-insensitive substring test on each entry name across all categories. Example: a query
    // matching 2 entries gives an 8dp space, the 2 results and another 8dp space; no matches gives
    // an empty list with no spacers.
    private fun setSearchResult(newText: String?) {
        val items = mutableListOf<AdapterDelegateItem>()
        if (newText != null && newText.trim().isNotEmpty()) {
            lastSearchQuery = newText
            faqMenuSectionModel?.data?.faqMenu?.forEach { faqMenuModel ->
                val sectionModel =
                    faqMenuModel.sections.flatMap { it.sections }.filter {
                        it.name.contains(newText, ignoreCase = true)
                    }
                sectionModel.forEach { sectionItem ->
                    items.add(FaqSearchResult(sectionItem.name, sectionItem))
                }
            }
        }
        if (items.isNotEmpty()) {
            items.add(0, SpaceItem(customSize = getDpToPx(8)))
            items.add(items.size, SpaceItem(customSize = getDpToPx(8)))
        }
        searchAdapter.setItems(items.toList())
    }

    override fun onSearchViewShown() {}

    // Leaving search restores the toolbar and normal mode, then rebuilds the category list with
    // the hint row if content is cached.
    override fun onSearchViewClosed() {
        lastSearchQuery = ""
        binding.searchResults.hide()
        binding.searchResultsBG.hide()
        materialSearchView?.hide()
        toolbar?.show()
        showSearchHint = true
        faqMenuSectionModel?.let { populateViews(it) }
    }

    // combineLatest emits only after both streams have produced a value, then again on each new
    // value from either one. distinctUntilChanged drops a ViewState equal to the previous one.
    private fun getData(): Observable<ViewState> {
        return Observables
            .combineLatest(
                faqViewModel.memberRepo.getMemberModelObservable(),
                faqViewModel.faqRepo.getFaqMenuSubjectResourceObservable()
            ) { memberModel, faqMenuSectionModel -> ViewState(memberModel, faqMenuSectionModel) }
            .distinctUntilChanged()
    }

    // A data class, so distinctUntilChanged compares states by their contents rather than by
    // identity.
    internal data class ViewState(
        val memberModel: MemberModel,
        val faqMenuSectionModel: LceResource<FaqMenuSectionModel>
    )
}
