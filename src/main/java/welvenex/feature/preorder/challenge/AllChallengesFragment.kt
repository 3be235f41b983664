/*
 * Shows the member's challenges on a screen with a collapsing app bar and two tabs, one for active
 * and one for completed challenges. getDelegateListState merges the member stream and the
 * challenges stream from MemberRepo into a StartPageState. onViewCreated subscribes to it, and
 * populateViews turns each Content state into a header counter and a new pager adapter. The
 * adapter passes the grouped data to the tab fragments through setData, and each tab builds
 * delegate items for an EhDelegatesAdapter. A page change sets the shared updateAppbar flag, and
 * the app bar offset listener consumes that flag to refresh the header text for the selected tab.
 */
package welvenex.feature.preorder.challenge

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.CategoryNameItem
import com.welvenex.delegates.delegates.ChallengeDelegate
import com.welvenex.delegates.delegates.CloseButtonDelegate
import com.welvenex.delegates.delegates.CloseButtonItem
import com.welvenex.delegates.delegates.HorizontalListDelegate
import com.welvenex.delegates.delegates.HorizontalListItemDelegate
import com.welvenex.delegates.delegates.NoChallengesDelegate
import com.welvenex.delegates.delegates.NoChallengesItem
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.items.ChallengeItem
import com.welvenex.delegates.items.ChallengesType
import com.welvenex.delegates.items.SpaceItem
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.StampCardInformationModel
import welvenex.core.usecases.member.GetMemberChallengesModelWithGroup
import welvenex.core.usecases.member.MemberChallengesModelWithGroup
import welvenex.core.utils.length
import welvenex.feature.preorder.CouponShopActivity
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentChallengesAllBinding
import welvenex.feature.preorder.databinding.TabPageBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import kotlin.math.abs

/**
 * # AllChallengesFragment
 *
 * Displays the member's active and completed challenges.
 *
 */
class AllChallengesFragment(layoutId: Int = R.layout.fragment_challenges_all) : BaseFragment(layoutId),
        AdapterDelegateAction.Callback {
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws, as with any
     * lateinit property.
     */
    lateinit var binding: FragmentChallengesAllBinding
    var parcelable: Parcelable? = null

    private val memberRepo: MemberRepo by inject()
    private val screenTracker: ScreenTracker by inject()
    /**
     * Set to true by onPageSelected. The offset listener clears it the first time it sees a
     * non-collapsed offset after that, so the header refresh runs once per tab switch.
     */
    private var updateAppbar: Boolean = false
    /**
     * Keeps the listener that is currently attached, so that the next Content emission can detach
     * it before attaching a new one.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * combineLatest waits until both repo streams have emitted, then emits a state whenever either
     * one emits again. distinctUntilChanged uses StartPageState's data-class equals, so an
     * emission equal to the previous state does not repopulate the views.
     */
    private fun getDelegateListState(): Observable<StartPageState> = Observables.combineLatest(
            memberRepo.getMemberModelObservable(),
            memberRepo.getChallengesObservable()
    ) { member, challenges -> StartPageState(member, challenges) }
            .distinctUntilChanged()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentChallengesAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.challenges_collection_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this.requireContext(), android.R.color.black))
        // The navigation icon finishes the whole hosting activity; it does not pop a back stack
        // entry.
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.btnFikaShop.setOnClickListener { TypeOfChallengesCategoryPagerAdapter.goGoFikaShop(requireActivity()) }
        binding.subtitle.setOnClickListener {
            showMoreInfo()
        }
        // The subscription is bound to the fragment's ON_DESTROY event, not to the view lifecycle.
        // An error reaches showLceError and ends the Rx stream, so no further states arrive after
        // it.
        getDelegateListState().autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)).subscribe(
                {
                    populateViews(it)
                },
                { throwable ->
                    showLceError(throwable)
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reports it again.
        screenTracker.trackScreen(this)
    }

    /**
     * The member is looked up first. A null member ends the flow before the progress bar is shown.
     * The information request then hides the progress bar on both success and failure.
     */
    private fun showMoreInfo() {
        // Both the outer subscription and the inner information request are bound to the view
        // lifecycle.
        memberRepo.getLatestMemberSingle()
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe { member, _ ->
            if (member == null) return@subscribe
            binding.progressBar.show()
            // Falls back to "EN" when the helper returns no language.
            val userLang: String = HelperFunctions.getUserLanguage(requireContext()) ?: "EN"
            // The request runs on the io scheduler, and results are observed on the main thread,
            // so the progress bar is only touched on the UI thread.
            memberRepo.getStampCardInformation("FikaChallengesInformation", member, userLang)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                    .subscribe({ _: StampCardInformationModel -> binding.progressBar.hide() }) { _: Throwable -> binding.progressBar.hide() }
        }.ignoreDisposable()

    }

    override fun onAction(action: AdapterDelegateAction) {

    }

    fun showLceError(throwable: Throwable) {

    }

    /**
     * Only LceResource.Content changes the screen; any other state leaves the current views as
     * they are. Each Content state installs a new pager adapter, so both tabs are rebuilt with the
     * latest grouped data.
     */
    fun populateViews(startPageState: StartPageState) {
        if (startPageState.challenges is LceResource.Content) {
            // The collapsing layout's positions depend on the length() of the completed total, and
            // the avatar shows the total itself.
            binding.collapsingImageLayout.updateXYPositionsForChallenges(startPageState.challenges.data.getMemberChallengesModel.totalChallengesCompleted.length())
            binding.avatar.text = "${startPageState.challenges.data.getMemberChallengesModel.totalChallengesCompleted}"
            binding.viewpager.adapter = TypeOfChallengesCategoryPagerAdapter(requireContext(), childFragmentManager, startPageState.challenges.data)
            // Tab labels come from the adapter's getPageTitle, so tab 0 is the active list and tab
            // 1 is the completed list.
            binding.tabLayout.setupWithViewPager(binding.viewpager)
            // A listener is added each time a Content state arrives, replacing the one added for
            // the previous emission.
            offsetChangedListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
            // AppBarLayout reports an offset of 0 when fully expanded and minus totalScrollRange
            // when fully collapsed. With a range of 300, an offset of -300 gives 300 - 300 = 0,
            // the collapsed case, and nothing happens. An offset of -120 takes the else branch and
            // refreshes the header, but only if updateAppbar is set.
            val listener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                if (abs(offset) -
                        appBarLayout.totalScrollRange == 0) {
                    // Collapsed
                } else {
                    if (updateAppbar) {
                        updateAppbar = false
                        if (binding.viewpager.currentItem == 0) {
                            // The refresh is posted 100 ms later on the main looper. It uses the
                            // startPageState captured by this listener, which is always the state
                            // from the latest Content emission because the listener is replaced
                            // each time.
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.collapsingImageLayout.updateXYPositionsForChallenges(startPageState.challenges.data.getMemberChallengesModel.totalChallengesCompleted.length())
                                binding.avatar.text = "${startPageState.challenges.data.getMemberChallengesModel.totalChallengesCompleted}"
                                binding.title.text = getString(R.string.challenges_active_header_title)
                            }, 100)
                        } else {
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.collapsingImageLayout.updateXYPositionsForChallenges(startPageState.challenges.data.getMemberChallengesModel.totalStampsEarnedFromChallenges.length())
                                binding.avatar.text = "${startPageState.challenges.data.getMemberChallengesModel.totalStampsEarnedFromChallenges}"
                                binding.title.text = getString(R.string.challenges_completed_short_header_title)
                            }, 100)
                        }
                    }
                }
            }
            offsetChangedListener = listener
            binding.appBar.addOnOffsetChangedListener(listener)
            // Both branches set updateAppbar and expand the app bar. Any offset change caused by
            // expanding then reaches the listener above, which shows the completed total for tab 0
            // and the stamps total for any other tab.
            binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        binding.appBar.setExpanded(true)
                        updateAppbar = true
                    } else {
                        updateAppbar = true
                        binding.appBar.setExpanded(true)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * The pager adapter's saved state is stored under "Adapter" only when an adapter is set and
     * its saveState returns non-null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val adapter = binding.viewpager.adapter
        if (adapter != null) {
            val state: Parcelable? = adapter.saveState()
            if (state != null) {
                outState.putParcelable("Adapter", state)
            }
        }
    }

    /**
     * As a data class, two states with equal member and challenges count as equal, and
     * getDelegateListState relies on this to skip repeated emissions.
     */
    data class StartPageState(
            val member: MemberModel,
            val challenges: LceResource<MemberChallengesModelWithGroup>
    )

    /**
     * Each tab fragment gets its data through setData rather than arguments, so a fragment
     * recreated by the system starts with null data until the adapter passes it the current data.
     */
    class TypeOfChallengesCategoryPagerAdapter(
            val context: Context,
            fm: FragmentManager, val data: MemberChallengesModelWithGroup
    ) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The count is fixed at two: position 0 is active and position 1 is completed.
         */
        override fun getCount(): Int {
            return 2
        }

        /**
         * FragmentPagerAdapter calls this only when the fragment manager has no fragment for the
         * position yet. The new tab receives the data before it is attached.
         */
        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return ActiveFragment().apply { setData(data) }
            } else {
                return CompletedChallengeFragment().apply { setData(data) }
            }
        }

        /**
         * super may return a fragment that already exists or was restored by the fragment manager
         * instead of one from getItem. Pushing data here keeps such a reused tab on this adapter's
         * data; setData repopulates at once if the tab's view exists.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is ActiveFragment -> fragment.setData(data)
                is CompletedChallengeFragment -> fragment.setData(data)
            }
            return fragment
        }

        /**
         * Any position other than 0 gets the completed label, matching getItem's else branch.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            if (position == 0) {
                return context.getString(R.string.subscription_active)
            } else {
                return context.getString(R.string.general_completed)
            }
        }

        companion object {
            fun goGoFikaShop(activity: Activity) {
                activity.startActivity(CouponShopActivity.startIntent(activity))
            }

            /**
             * Builds four items in a fixed order: a space, a message card with the given texts,
             * another space, and a button. A close-button click is handled in the tab fragments'
             * onAction, which opens the shop through goGoFikaShop.
             */
            fun createNoChallengeEmptyView(
                    context: Context,
                    title: String,
                    description: String
            ): List<AdapterDelegateItem> {
                val list = mutableListOf<AdapterDelegateItem>()
                list += SpaceItem()
                list += NoChallengesItem(
                        title = title,
                        description = description,
                        backgroundDrawableRes = R.drawable.rounded_corner_with_grey_border_with_white_bg
                )
                list += SpaceItem()
                list += CloseButtonItem(
                        name = context.getString(R.string.challenges_list_overlay_button_title)
                )
                return list
            }

        }
    }

    /**
     * Lists completed challenges. Data arrives through setData, and the list is built either
     * immediately or in onViewCreated, whichever comes first with a view present.
     */
    class CompletedChallengeFragment : Fragment(), AdapterDelegateAction.Callback {
        private var _binding: TabPageBinding? = null
        /**
         * The non-null assertion throws if binding is read before onCreateView has set _binding.
         */
        val binding: TabPageBinding get() = _binding!!
        private var data: MemberChallengesModelWithGroup? = null
        private val adapter: EhDelegatesAdapter by inject()
        private lateinit var horizontalListDelegate: HorizontalListDelegate

        /**
         * Without a view, the data is only stored, and onViewCreated later builds the list from
         * it.
         */
        fun setData(data: MemberChallengesModelWithGroup) {
            this.data = data
            if (view != null) populateChallenges(data)
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            _binding = TabPageBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Initial a EhDelegatesAdapter generate items into recycler view.
            horizontalListDelegate = HorizontalListDelegate()
            // Delegates and the action callback are registered before items are set, so each item
            // type has a delegate to bind it when the list first renders.
            adapter.addDelegates(horizontalListDelegate)
            adapter.addDelegates(TextHeaderDelegate())
            adapter.addDelegates(NoChallengesDelegate())
            adapter.setActionCallback(this)
            binding.recyclerview.adapter = adapter as RecyclerView.Adapter<*>
            data?.let { populateChallenges(data = it) }
        }

        /**
         * Each completed challenge becomes a ChallengeItem of type Completed. Its label is the
         * completed string, a space, and the accomplished text, or empty when accomplished is
         * empty.
         */
        private fun populateChallenges(data: MemberChallengesModelWithGroup) {
            val items = mutableListOf<AdapterDelegateItem>()
            if (data.completedChallenges.isNotEmpty()) {
                data.completedChallenges.forEach { memberChallengeModel ->
                    items += ChallengeItem(memberChallengeModel, ChallengesType.Completed, if (memberChallengeModel.accomplished.isNotEmpty()) "${getString(R.string.general_completed)} ${memberChallengeModel.accomplished}" else "", true)
                }
                adapter.setItems(items)
            } else {
                // With no completed challenges, the list shows the shared empty view with the
                // not-completed texts.
                adapter.setItems(
                        TypeOfChallengesCategoryPagerAdapter.createNoChallengeEmptyView(
                                requireContext(),
                                title = getString(R.string.challenges_not_completed_empty_state_title),
                                description = getString(R.string.challenges_not_completed_empty_state_description)
                        )
                )
            }
        }

        /**
         * A challenge click opens AllChallengesActivity with the tapped challenge and showCard =
         * true. A close-button click opens the shop. Any other action is ignored.
         */
        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                is ChallengeDelegate.Action.ClickAction -> {
                    handleChallengeClick(action.item)
                }
                is CloseButtonDelegate.Action.ClickAction -> {
                    TypeOfChallengesCategoryPagerAdapter.goGoFikaShop(requireActivity())
                }

            }
        }

        private fun handleChallengeClick(item: ChallengeItem) {
            startActivity(AllChallengesActivity.startIntent(requireContext(), item.memberChallengeModel, showCard = true))
        }
    }

    /**
     * Shows active challenges grouped by category. A horizontal category strip (topRecyclerview)
     * sits above a vertical list of headers and challenges, and the two are kept in step in both
     * directions: tapping a category scrolls the list, and scrolling the list moves the strip's
     * selection.
     */
    class ActiveFragment : Fragment(), AdapterDelegateAction.Callback {
        private var _binding: TabPageBinding? = null
        val binding: TabPageBinding get() = _binding!!
        private var data: MemberChallengesModelWithGroup? = null
        /**
         * topAdapter feeds the category strip, and adapter feeds the main challenge list.
         */
        private val topAdapter: EhDelegatesAdapter by inject()
        private val adapter: EhDelegatesAdapter by inject()
        /**
         * selectedCategoryPosition on this delegate decides which category is highlighted.
         * Changing it needs a notifyDataSetChanged on topAdapter before the highlight redraws.
         */
        private val horizontalListDelegate: HorizontalListItemDelegate = HorizontalListItemDelegate()
        /**
         * Maps each category header to the position of its TextHeaderItem in challengeList, so a
         * strip tap can scroll straight to it.
         */
        private val positionMap: MutableMap<String, Int> = mutableMapOf()
        /**
         * Holds the same items given to adapter, so positions reported by the list's layout
         * manager index directly into it.
         */
        private var challengeList: MutableList<AdapterDelegateItem> = mutableListOf()
        private var challengeCategoryList: MutableList<CategoryNameItem> = mutableListOf()
        /**
         * The first group's header becomes the selected category, or "" when there are no groups,
         * in which case no strip item is selected.
         */
        fun setData(data: MemberChallengesModelWithGroup) {
            this.data = data
            if (view != null) populateChallenges(data.getMemberChallengesModelWithGroup.firstOrNull()?.header ?: "", data)
        }

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            _binding = TabPageBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Initial a EhDelegatesAdapter generate items into recycler view.
            topAdapter.addDelegates(horizontalListDelegate)
            // The strip's click actions come back to this fragment through onAction as
            // HorizontalListItemDelegate clicks.
            topAdapter.setActionCallback(this)
            binding.topRecyclerview.adapter = topAdapter as RecyclerView.Adapter<*>
            // CloseButtonDelegate is given this fragment, so the empty view's button reaches
            // onAction and opens the shop.
            adapter.addDelegates(
                    TextHeaderDelegate(),
                    NoChallengesDelegate(),
                    CloseButtonDelegate(this),
            )
            adapter.setActionCallback(this)
            binding.recyclerview.adapter = adapter as RecyclerView.Adapter<*>
            data?.let {
                val title = it.getMemberChallengesModelWithGroup.firstOrNull()?.header ?: ""
                populateChallenges(title, it)
            }
        }

        /**
         * Re-syncs the strip on every scroll step and again when the list settles to
         * SCROLL_STATE_IDLE.
         */
        private fun handleSelectedCategoryPosition() {
            binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    handleSelectedCategoryPosition(this@ActiveFragment)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        handleSelectedCategoryPosition(this@ActiveFragment)
                    }
                }
            })
        }

        /**
         * Only a header that is the first completely visible item changes the selection. If a
         * challenge row is first, the previous selection stays. Position -1, meaning no item is
         * fully visible, is ignored.
         */
        private fun handleSelectedCategoryPosition(fragment: ActiveFragment) {
            val layoutManager = fragment.binding.recyclerview.layoutManager as LinearLayoutManager
            val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (firstCompletelyVisibleItemPosition != -1 && firstCompletelyVisibleItemPosition < fragment.challengeList.size) {
                val delegateItem = fragment.challengeList[firstCompletelyVisibleItemPosition]
                // Example: with challengeList [Header A, a1, a2, Header B, b1], when position 3
                // becomes the first fully visible item, category B at index 1 is selected and the
                // strip scrolls to it.
                if (delegateItem is TextHeaderItem) {
                    val categoryNameItem = fragment.challengeCategoryList.firstOrNull { it.categoryName == delegateItem.title }
                    val index = fragment.challengeCategoryList.indexOf(categoryNameItem)
                    // An index of 0 and a header with no matching category (index -1) both end up
                    // selecting position 0.
                    if (index > 0 && index < fragment.challengeCategoryList.size) {
                        fragment.horizontalListDelegate.selectedCategoryPosition = index
                    } else {
                        fragment.horizontalListDelegate.selectedCategoryPosition = 0
                    }
                    // A full refresh is needed because the highlight lives in the delegate, not in
                    // the items, so every strip row must rebind.
                    fragment.binding.topRecyclerview.adapter?.notifyDataSetChanged()
                    val layoutManager = fragment.binding.topRecyclerview.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(index, 0)
                }
            }
        }


        /**
         * Rebuilds both lists from scratch. Each category item is marked selected when its header
         * equals selection. For each group, the header's position is recorded, then the header is
         * appended, then its challenges. For groups A with two challenges and B with one,
         * positionMap is A→0 and B→3.
         */
        private fun createChallengeListBasedOnCategory(selection: String, memberActiveChallenges: List<GetMemberChallengesModelWithGroup>): List<AdapterDelegateItem> {
            positionMap.clear()
            // Reset list when items has added into `challengeList`.
            challengeList = mutableListOf()
            // New list instances are created instead of clearing the old ones, because the
            // previous lists were already handed to the adapters.
            challengeCategoryList = mutableListOf()
            for (categoriesChallengesModel in memberActiveChallenges) {
                challengeCategoryList += CategoryNameItem(categoryName = categoriesChallengesModel.header, isSelectedCategory = categoriesChallengesModel.header == selection)
            }
            topAdapter.setItems(challengeCategoryList)
            for (categoriesChallengesModel in memberActiveChallenges) {
                // If two groups share a header, the later group's position overwrites the earlier
                // one.
                positionMap[categoriesChallengesModel.header] = challengeList.size
                challengeList += TextHeaderItem(categoriesChallengesModel.header, 20f, marginTop = 16)
                categoriesChallengesModel.memberChallenges.forEach { activeChallenge ->
                    val (daysLeft, challengeDescription) = HelperFunctions.getExpiryLabel(requireContext(), activeChallenge.endDate)
                    // The type depends on daysLeft from getExpiryLabel: 2 or more gives OnGoing,
                    // while 1 or less gives EndsSoon.
                    challengeList += ChallengeItem(activeChallenge, if (daysLeft > 1) ChallengesType.OnGoing else ChallengesType.EndsSoon, challengeDescription, true)
                }
            }
            return challengeList
        }

        /**
         * A non-empty group list fills both lists. An empty group list shows the shared empty view
         * with the active-challenge texts.
         */
        private fun populateChallenges(selection: String, data: MemberChallengesModelWithGroup) {
            if (data.getMemberChallengesModelWithGroup.isNotEmpty()) {
                // With only one category, the strip is hidden.
                if (data.getMemberChallengesModelWithGroup.size == 1) {
                    binding.topRecyclerview.hide()
                }
                // Items are in place before the scroll listener is attached, so the listener reads
                // a challengeList that matches the adapter.
                adapter.setItems(createChallengeListBasedOnCategory(selection, data.getMemberChallengesModelWithGroup))
                handleSelectedCategoryPosition()
            } else {
                // The empty view's close button is handled by the CloseButtonDelegate registered
                // in onViewCreated.
                adapter.setItems(
                        TypeOfChallengesCategoryPagerAdapter.createNoChallengeEmptyView(
                                requireContext(),
                                title = getString(R.string.challenges_empty_state_title),
                                description = getString(R.string.challenges_empty_state_description)
                        )
                )
            }
        }


        /**
         * A strip click jumps to that category, and a challenge click opens its detail. The close
         * button opens the shop.
         */
        override fun onAction(action: AdapterDelegateAction) {
            when (action) {
                is HorizontalListItemDelegate.Action.ClickAction -> {
                    handleChallengeCategoryClick(action.position, action.item.categoryName)
                }
                is ChallengeDelegate.Action.ClickAction -> {
                    handleChallengeClick(action.item)
                }
                is CloseButtonDelegate.Action.ClickAction -> {
                    TypeOfChallengesCategoryPagerAdapter.goGoFikaShop(requireActivity())
                }

            }
        }

        /**
         * Opens the same detail screen as the completed tab, again with showCard = true.
         */
        private fun handleChallengeClick(item: ChallengeItem) {
            startActivity(AllChallengesActivity.startIntent(requireContext(), item.memberChallengeModel, showCard = true))
        }


        /**
         * Handles a strip tap in two delayed steps on the two views.
         */
        private fun handleChallengeCategoryClick(position: Int, categoryName: String) {
            val itemPosition = positionMap[categoryName]
            itemPosition?.let {
                // After 50 ms, the main list scrolls so that the category's header sits at the
                // top. A name missing from positionMap skips this scroll.
                binding.recyclerview.postDelayed({
                    val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
                    layoutManager.scrollToPositionWithOffset(itemPosition, 0)
                }, 50)
            }
            // After 100 ms, the tapped position is highlighted and scrolled to the strip's start.
            // This happens whether or not the list scrolled.
            binding.topRecyclerview.postDelayed({
                horizontalListDelegate.selectedCategoryPosition = position
                binding.topRecyclerview.adapter?.notifyDataSetChanged()
                val layoutManager = binding.topRecyclerview.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }, 100)
        }
    }
}
