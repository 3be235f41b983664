/*
 * Builds and runs the start screen: a scrolling list of cards (flash message, greeting, feature
 * cards, challenges, campaigns and coupons) and the screens each card opens. getDelegateListState
 * merges six repository streams into a StartPageState, and populateViews turns each state into an
 * ordered list of adapter items. The latest state is cached in startPageState, so a broadcast or a
 * campaign refresh can rebuild the list without waiting for a new emission. Item clicks come back
 * from the adapter through onAction and go to activities, bottom sheets or dialogs. Delegates are
 * registered in onCreate, streams are subscribed in onViewCreated, and the broadcast receiver is
 * registered in onResume and unregistered in onPause.
 */
package se.welvenex.app.fragments.start

import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.CampaignTallDelegate
import com.welvenex.delegates.delegates.ChallengeDelegate
import com.welvenex.delegates.delegates.ChallengesDelegate
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.FlashMessageDelegate
import com.welvenex.delegates.delegates.NoChallengesDelegate
import com.welvenex.delegates.delegates.NoCouponsItem
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.delegates.SpaceDelegate
import com.welvenex.delegates.delegates.StampCardDelegate
import com.welvenex.delegates.delegates.StartPageShortcutDelegate
import com.welvenex.delegates.delegates.UserNameWithMemberIdDelegate
import com.welvenex.delegates.delegates.UserNameWithMemberIdItem
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.items.ChallengeItem
import com.welvenex.delegates.items.ChallengesItem
import com.welvenex.delegates.items.ChallengesType
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhCouponsDialogHandler
import com.welvenex.delegates.view.EhWebViewBottomSheet
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.welvenex.profile.profileActivityIntent
import com.welvenex.webwrapper.PuzzleWebActivity
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.withBottomInset
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOr
import welvenex.core.model.MemberEnabledFeatures
import welvenex.core.model.MemberModel
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.FlashMessageRepo
import welvenex.core.repositories.MarketingCampaignsRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.ShopsRepo
import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.favorite.OneClickOrderModel
import welvenex.core.usecases.flashmessage.FlashMessageModel
import welvenex.core.usecases.member.MemberChallengeModel
import welvenex.core.usecases.member.MemberChallengesModelWithGroup
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.feature.preorder.CouponShopActivity
import welvenex.feature.preorder.challenge.AllChallengesActivity
import welvenex.feature.preorder.delegates.CollectStampShareOfferDelegate
import welvenex.feature.preorder.delegates.NewStampCardDelegate
import welvenex.feature.preorder.delegates.NoFikaPointItem
import welvenex.feature.preorder.delegates.NoFikaPointsDelegate
import welvenex.feature.preorder.delegates.OneClickOrderCardDelegate
import welvenex.feature.preorder.delegates.OneClickOrderCardItem
import welvenex.feature.preorder.delegates.StampCardPointItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.topPadding
import org.jetbrains.anko.bottomPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import se.welvenex.app.R
import se.welvenex.app.activities.MainActivity
import se.welvenex.app.activities.myid.myIdActivityIntent
import se.welvenex.app.fragments.BaseLceFragment

/**
 * Acts as the adapter's action callback, so every card click arrives in onAction, and as the
 * callback through which delegates hand over the view that the scroll listener later blinks.
 */
class StartFragment : BaseLceFragment(), AdapterDelegateAction.Callback, GetViewTobeAnimatedCallback {
    private val screenTracker: ScreenTracker by inject()
    private val eventLogger: EventLogger by inject()
    /**
     * sharedViewModel scopes these view models to the host activity, so their state is shared with
     * other screens in that activity rather than tied to this fragment.
     */
    private val mCouponsViewModel: CouponsViewModel by sharedViewModel()
    private val adapter: EhDelegatesAdapter by inject()
    private val memberRepo: MemberRepo by inject()
    private val marketingCampaignsRepo: MarketingCampaignsRepo by inject()
    private val flashMessageRepo: FlashMessageRepo by inject()
    private val favoriteOrderRepo: FavoriteOrderRepo by inject()
    private val shopRepo: ShopsRepo by inject()
    private val itemFactory: EhAdapterDelegateItemFactory by inject()
    /**
     * Dismissed after a link from the preorder-disabled dialog has been opened.
     */
    private var preorderDisabledDialog: androidx.appcompat.app.AlertDialog? = null
    /**
     * Filled by getFavouriteShopDetails once the favourite order's shop has loaded; stays null
     * when there is no favourite order or shop number.
     */
    private var preOrderShopModel: PreorderShopModel? = null
    /**
     * Read by the scroll listener and cleared once scrolling stops, so the blink runs a single
     * time per flagged scroll.
     */
    private var isCouponShortcutClicked: Boolean = false
    private val messagingViewModel by sharedViewModel<MessagingViewModel>()
    /**
     * Set through setViewToBeAnimated; this is the view whose background blinks when a flagged
     * scroll comes to rest.
     */
    private var viewToBeAnimated: View? = null
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Recomputed on every populateViews call as the index of the last item placed before the
     * spacers that lead into the campaign and coupon section.
     */
    private var startCouponIndex = 0

    /**
     * A data class, so two states with equal fields compare equal; distinctUntilChanged depends on
     * this to drop repeated states, and updateMarketingCampaigns uses copy to swap in new
     * campaigns only.
     */
    data class StartPageState(
        val member: MemberModel,
        val campaigns: LceResource<List<Banner>>,
        val flashMessage: LceResource<FlashMessageModel>,
        val oneClickOrder: LceResource<OneClickOrderModel>,
        val memberEnabledFeatures: LceResource<MemberEnabledFeatures>,
        val challenges: LceResource<MemberChallengesModelWithGroup>
    )

    /**
     * Latest state given to populateViews, stored even when no view exists, so later rebuilds
     * start from current data.
     */
    private var startPageState: StartPageState? = null

    /**
     * Set once and never cleared here, so the scroll to the top for a flash message happens at
     * most once per fragment instance.
     */
    private var flashMessageScrollTriggered: Boolean = false

    private var loaderDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Rebuilds the list from the cached state when the in-app message status changes, because the
     * unread flag on the greeting card is read only while the list is being built.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Skips work while the fragment is being removed, when the view and context may
            // already be gone.
            if (isRemoving || intent == null) return

            when (intent.action) {
                "UPDATED_IN_APP_MESSAGES_STATUS" -> {
                    // update view with new state
                    startPageState?.let { populateViews(it) }
                }
            }
        }
    }

    /**
     * Delegates registered here render the items that populateViews adds, so they must be in place
     * before the adapter receives its first list in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter.addDelegates(
            FlashMessageDelegate(),
            UserNameWithMemberIdDelegate(),
            StartPageShortcutDelegate(),
            StampCardDelegate(),
            OneClickOrderCardDelegate(),
            CampaignTallDelegate(),
            SpaceDelegate(),
            CouponsDelegate(this),
            CollectStampShareOfferDelegate(),
            NewStampCardDelegate(),
            ChallengesDelegate(this),
            NoChallengesDelegate(),
            NoFikaPointsDelegate()
        )

        // Routes every delegate action to onAction below.
        adapter.setActionCallback(this)

        // Null when the fragment has no context yet, so any use of loaderDialog has to handle
        // null.
        loaderDialog = context?.let { EhDialog.createLoaderDialog(it) }

        // SNAP_TO_START lines the target item's top up with the list's top instead of scrolling
        // only until the item is just visible.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    // Fades the view's background from one colour resource to another
    private fun blinkAnimation(view: View, startColor: Int, endColor: Int, duration: Long, startDelay: Long = 0): ValueAnimator {
        // Both arguments are colour resource ids and are resolved to ARGB ints here;
        // requireContext throws if the fragment is detached.
        val startColorInt = ContextCompat.getColor(requireContext(), startColor)
        val endColorInt = ContextCompat.getColor(requireContext(), endColor)

        // ArgbEvaluator blends each colour channel separately, so at fraction 0.5 every channel
        // sits halfway between its start and end values.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColorInt, endColorInt).apply {
            this.startDelay = startDelay
            this.duration = duration
            addUpdateListener { animator ->
                view.setBackgroundColor(animator.animatedValue as Int)
            }
        }

        colorAnimation.start()
        return colorAnimation
    }

    /**
     * Two fades: tea to the light colour over 350 ms, then, when that ends, back to tea over 250
     * ms after a 200 ms delay, about 800 ms in all.
     */
    private fun performBlinkAnimation(view: View) {
        blinkAnimation(view, R.color.tea, R.color.coupon_shortcut_light_anim, 350, 0).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    blinkAnimation(view, R.color.coupon_shortcut_light_anim, R.color.tea, 250, 200)
                }
            })
            start()
        }
    }

    /**
     * Dispatches on the action's runtime type; the when has no else branch, so an action type that
     * is not listed does nothing.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is StampCardDelegate.Action.ClickCard -> {
                // The content key selects which information page getStampCardInformation returns;
                // the no-points card passes a different key further down.
                handleStampCardClick("StampCardInformation")
            }
            is UserNameWithMemberIdDelegate.Action.ClickMemberId -> {
                handleMyIdClick()
            }
            is UserNameWithMemberIdDelegate.Action.ClickProfile -> {
                handleProfileClick()
            }
            is CouponDelegate.Action -> {
                // Coupon clicks are handled outside this class, with the activity-scoped coupon
                // view model shared with other screens.
                EhCouponsDialogHandler.handleCouponClick(requireContext(), action, mCouponsViewModel)
            }
            is VerticalCouponDelegate.Action -> {
                EhCouponsDialogHandler.handleVerticalCouponClick(requireContext(), action, mCouponsViewModel)
            }
            is CampaignTallDelegate.Action.ClickLink -> {
                handleCampaignItemClick(action)
            }
            is OneClickOrderCardDelegate.Action.ClickCard -> {
                handleOneClickOrderAction(action)
            }
            is PreorderDisableDialogDetailsDelegate.Action.ClickAction -> {
                handleWebLinkClick(action)
            }
            is ChallengesDelegate.Action.ClickAction -> {
                handleNavigateToChallengesClick()
            }
            is NoChallengesDelegate.Action.ClickAction -> {
                handleNavigateToChallengesClick()
            }
            is ChallengeDelegate.Action.ClickAction -> {
                handleNavigateToChallengeDetailClick(action.item.memberChallengeModel)
            }
            is NewStampCardDelegate.Action.StampCardClick -> {
                // Both the new stamp card and the no-points card lead to the coupon shop.
                requireActivity().startActivity(CouponShopActivity.startIntent(requireActivity()))
            }

            is NoFikaPointsDelegate.Action.GoToCouponShopClick -> {
                requireActivity().startActivity(CouponShopActivity.startIntent(requireActivity()))
            }

            is NoFikaPointsDelegate.Action.MoreInfoClick -> {
                handleStampCardClick(contentKey = "FikaHouseInformation")
            }

        }
    }

    private fun handleNavigateToChallengesClick() {
        startActivity(AllChallengesActivity.startIntent(requireContext()))
    }

    /**
     * Opens the same challenges screen as the list action, but with the chosen challenge and a
     * true flag.
     */
    private fun handleNavigateToChallengeDetailClick(memberChallengeModel: MemberChallengeModel) {
        startActivity(AllChallengesActivity.startIntent(requireContext(), memberChallengeModel, true))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state stays until the first combined state reaches populateViews, or an
        // error reaches showLceError.
        showLceLoading()

        // The list and the flash message view get the same top inset, so the overlay lines up with
        // the padded list content.
        withTopInset(binding.recyclerView) {
            binding.recyclerView.topPadding = it
            binding.flashMessageHack.topPadding = it
        }

        withBottomInset(binding.recyclerView) {
            binding.recyclerView.bottomPadding = it
        }

        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Disposed when the view lifecycle reaches ON_DESTROY, so state updates never touch a
        // binding that has been torn down; any stream error replaces the content with the LCE
        // error view.
        getDelegateListState()
            .autoDispose(viewLifecycleOwner.scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                populateViews(it)
            }, {
                showLceError(it)
            })

        // Cleared before the fetch on the next line, so the onResume that follows this method does
        // not fetch the same campaigns again.
        getMainActivity()?.updateMarketingCampaignsRequiredStatus(false)

        marketingCampaignsRepo.fetchMarketingCampaigns()

        // These requests feed the observables combined in getDelegateListState, which cannot emit
        // until each source has produced a value.
        memberRepo.getFeatureEnabledData()

        //Getting challenges data
        memberRepo.getMemberChallenges()


        // Scrolling is in progress when the flag is set; the blink waits for the idle state, so
        // the highlighted card is on screen when it starts.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Check if scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isCouponShortcutClicked) {
                    // Reset the flag so the blink runs only once
                    isCouponShortcutClicked = false

                    viewToBeAnimated?.let {
                        performBlinkAnimation(it)
                    }
                }
            }
        })
    }

    /**
     * combineLatest emits nothing until all six sources have emitted at least once, then emits a
     * new state whenever any source changes. The list therefore stays in its loading state until
     * every stream, challenges included, has produced a value.
     */
    private fun getDelegateListState(): Observable<StartPageState> =
        Observables.combineLatest(
            memberRepo.getMemberModelObservable(),
            marketingCampaignsRepo.marketingCampaignsObservable,
            flashMessageRepo.flashMessageObservable,
            favoriteOrderRepo.oneClickOrderObservable,
            memberRepo.getPuzzleObservable(),
            memberRepo.getChallengesObservable()
        ) { member, campaigns, flashMessage, oneClickOrder, enabledFeatures, memberChallenges ->
            StartPageState(member, campaigns, flashMessage, oneClickOrder, enabledFeatures, memberChallenges)
        }.distinctUntilChanged()


    /**
     * Registers the receiver, looks up the favourite order's shop, refreshes the flash message,
     * logs the screen view and refreshes campaigns if the host activity asks for it.
     */
    override fun onResume() {
        super.onResume()
        registerForBroadcasts()

        favoriteOrderRepo.getFavoriteOrder().autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({ resource ->
                val lceResource = resource.contentOr(null)

                // Nothing happens when the order has no content or no shop number;
                // preOrderShopModel keeps its earlier value.
                lceResource?.let {
                    lceResource.shopNumber?.let {
                        getFavouriteShopDetails(it)
                    }
                }
            }, {
                it.printStackTrace()
            })

        flashMessageRepo.fetchFlashMessage()

        screenTracker.trackScreen(this)

        updateMarketingCampaigns()
    }

    /**
     * Unregistering here pairs with the registration in onResume, so the receiver is active only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        unregisterForBroadcasts()
    }

    private fun getFavouriteShopDetails(shopNumber: String) {
        // Expects a numeric shop number, since toInt throws NumberFormatException for any other
        // text; errors from the lookup are only printed.
        shopRepo.getSinglePreOrderShop(shopNumber.toInt()).autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe({
                preOrderShopModel = it
            },
                { error -> error.printStackTrace() }
            )
    }

    private fun getMainActivity(): MainActivity? {
        // requireActivity throws when the fragment is detached; a host other than MainActivity
        // gives null, and callers then skip their work.
        return requireActivity() as? MainActivity
    }

    /**
     * Fetches again only when MainActivity has flagged that campaigns need updating, and clears
     * that flag first so a later resume does not fetch twice. Only Content results are used: they
     * replace the campaigns in a copy of the cached state, loading and error results are ignored,
     * and a result that arrives before any state exists is dropped.
     */
    private fun updateMarketingCampaigns() {
        getMainActivity()?.let { mainActivity ->
            // Update if required
            if (mainActivity.isUpdateMarketingCampaignsRequired()) {
                mainActivity.updateMarketingCampaignsRequiredStatus(false)

                marketingCampaignsRepo.fetchMarketingCampaignsWhenEventReceive()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(scope())
                    .subscribe { resource ->
                        startPageState?.let { currentState ->
                            if (resource is LceResource.Content) {
                                populateViews(currentState.copy(campaigns = resource))
                            }
                        }
                    }
            }
        }
    }

    /**
     * The state is stored before the view check so that a later broadcast or campaign refresh can
     * rebuild from the latest state even when this call returned early.
     */
    private fun populateViews(startPageState: StartPageState) {
        this.startPageState = startPageState

        if (view == null) {
            return
        }

        // Items are added top to bottom: flash message, greeting, spacer, feature cards,
        // challenges, then campaign, spacer and coupons; each call replaces the whole adapter
        // list.
        val list: MutableList<AdapterDelegateItem> = arrayListOf()

        // Any Content result shows the flash message view, even when its message is null and no
        // list item is added; every other state hides it.
        when (val flashMessage = startPageState.flashMessage) {
            is LceResource.Content -> {
                flashMessage.data.message?.let { message ->
                    list.add(itemFactory.createFlashMessageItem(message))
                }

                binding.flashMessageHack.show()

                // Scroll to top when flash message appears
                if (!flashMessageScrollTriggered) {
                    flashMessageScrollTriggered = true

                    binding.recyclerView.let { recyclerView ->
                        recyclerView.post {
                            recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
            else -> {
                binding.flashMessageHack.hide()
            }
        }

        val userHasName = startPageState.member.firstName

        // Read at build time; the broadcast receiver rebuilds the list so this value stays
        // current.
        val isAnyUnreadMessage = messagingViewModel.isAnyUnread()

        list.add(UserNameWithMemberIdItem(userHasName, isAnyUnreadMessage))

        list.add(
            SpaceItem(
                "tiny",
                ContextCompat.getColor(requireContext(), R.color.off_white)
            )
        )

        // Feature-dependent cards, shown once the enabled features are loaded
        startPageState.memberEnabledFeatures.contentOr(null)?.let { memberFeatures ->
            if (memberFeatures.showFavoriteBannerEnabled) {
                list.add(
                    OneClickOrderCardItem(
                        R.drawable.ic_favourite_tile,
                        getString(R.string.favourite_order_screen_title),
                        getString(R.string.startpage_favorite_banner_details),
                        R.color.old_lavender,
                        R.color.black,
                        R.color.light_lily
                    )
                )
            }

            // The card's title text is also what handleOneClickOrderAction matches on to open the
            // puzzle, so the two strings must stay equal.
            if (memberFeatures.isPuzzledEnabled) {
                list.addAll(getStampSpaceItem())
                list.add(
                    OneClickOrderCardItem(
                        R.drawable.ic_puzzle,
                        "Waiting for a friend?",
                        "Play a puzzle",
                        R.color.cutty_sark,
                        R.color.black,
                        R.color.tea_light
                    )
                )
            }

            if (startPageState.member.isFikaFeatureEnabled) {
                list.addAll(getStampSpaceItem())
                // Zero or negative points show the no-points card; for example, 12 points show a
                // card with the text "12".
                if (startPageState.member.fikaPoints > 0) {
                    list.add(StampCardPointItem(startPageState.member.fikaPoints.toString()))
                } else {
                    list.add(NoFikaPointItem())
                }
            } else {
                // Members without the points feature get the stamp card built from the member
                // model instead.
                list.addAll(getStampSpaceItem())
                list.add(itemFactory.createStampCardItem(startPageState.member))
            }
        }

        // Challenges
        // Toggle the view based on challenge flag
        val challengeFlag =
            startPageState.memberEnabledFeatures.contentOr(null)?.isChallengeEnabled == true

        if (challengeFlag) {
            // Nothing is added, not even spacers, when challenges have not loaded or there are no
            // active ones.
            startPageState.challenges.contentOr(null)?.let { memberChallenges ->
                if (memberChallenges.activeChallenges.isNotEmpty()) {
                    val activeItems: MutableList<ChallengeItem> = ArrayList()
                    activeItems.addAll(
                        memberChallenges.activeChallenges.map {
                            // The type is chosen in order: started today is New, even when the
                            // challenge also ends soon; otherwise a first value of 1 or less from
                            // getExpiryLabel is EndsSoon, and anything else is OnGoing. For
                            // example, days 3 with a first value of 1 gives EndsSoon, and days 0
                            // with a first value of 0 gives New.
                            val days = HelperFunctions.getNoOfFaysFromCurrentDate(it.startDate)
                            val pair = HelperFunctions.getExpiryLabel(requireContext(), it.endDate)
                            val type = when {
                                days == 0 -> ChallengesType.New
                                pair.first <= 1 -> {
                                    ChallengesType.EndsSoon
                                }
                                else -> ChallengesType.OnGoing
                            }
                            ChallengeItem(
                                it,
                                type,
                                pair.second
                            )
                        }
                    )

                    list.addAll(getStampSpaceItem())
                    list.add(
                        ChallengesItem(
                            activeItems,
                            ContextCompat.getColor(requireContext(), R.color.tea_light),
                            20f
                        )
                    )
                }
            }
        } else {
            list.addAll(getStampSpaceItem())
        }

        // For example, a list of six items at this point sets the index to 5, the last item before
        // the spacers below.
        startCouponIndex = list.size - 1

        list.addAll(getStampSpaceItem())

        list.addAll(
            createCouponRelatedItems(
                startPageState.member,
                startPageState.campaigns
            )
        )

        // showLceContent runs after the items are set, so the content view never appears with an
        // old or empty list.
        adapter.setItems(list)
        showLceContent()
    }

    /**
     * Returns two tiny off-white spacers in a new list on each call, so callers can add them
     * without sharing instances.
     */
    private fun getStampSpaceItem(): MutableList<AdapterDelegateItem> {
        val list: MutableList<AdapterDelegateItem> = arrayListOf()
        list.add(
            SpaceItem(
                "tiny",
                ContextCompat.getColor(
                    requireContext(),
                    R.color.off_white
                )
            )
        )
        list.add(
            SpaceItem(
                "tiny",
                ContextCompat.getColor(
                    requireContext(),
                    R.color.off_white
                )
            )
        )
        return list
    }

    /**
     * Gives the campaign item, a small spacer, then either the coupons card or a no-coupons item
     * when the member has no coupons.
     */
    private fun createCouponRelatedItems(
        member: MemberModel,
        campaigns: LceResource<List<Banner>>
    ): List<AdapterDelegateItem> {
        val list: MutableList<AdapterDelegateItem> = arrayListOf()

        if (member.coupons.isNotEmpty()) {
            list.add(
                itemFactory.createCouponsItem(
                    member,
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            )

        } else {
            list.add(NoCouponsItem())
        }

        // Campaigns and a spacer go above the coupons
        list.add(0, itemFactory.createSpaceItem("small"))
        // The campaign item receives the resource itself, in any loading state, so it is always in
        // the list.
        list.add(0, itemFactory.createCampaignItem(campaigns))

        return list
    }

    private fun handleMyIdClick() {
        startActivity(requireActivity().myIdActivityIntent())
        // The slide-from-bottom transition replaces the default activity animation for the ID
        // screen.
        requireActivity().overridePendingTransition(R.anim.activity_slide_from_bottom, R.anim.activity_stay)
    }

    private fun handleProfileClick() {
        startActivity(requireActivity().profileActivityIntent())
    }


    /**
     * Does nothing until a state has been cached. The progress bar is hidden on success and on
     * error, an empty HTML body shows no sheet, and a null user language falls back to "EN".
     */
    private fun handleStampCardClick(contentKey: String) {
        startPageState?.let {
            startPageState?.member?.let { member ->
                binding.progressBar.show()
                memberRepo.getStampCardInformation(contentKey, member, HelperFunctions.getUserLanguage(requireContext()) ?: "EN")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .autoDispose(viewLifecycleOwner.scope())
                    .subscribe({ stampCardInformationModel ->
                        binding.progressBar.hide()

                        if (stampCardInformationModel.htmlContent.isNotEmpty()) {
                            // The sheet shows the HTML returned for the requested content key,
                            // under the fragment-manager tag webViewBottomSheet.
                            val dialog = EhWebViewBottomSheet.newInstance(stampCardInformationModel.htmlContent)
                            dialog.setOnCompletedCallback(object : EhWebViewBottomSheet.Callback {
                                override fun onCompleted() {
                                    // Nothing to do when the sheet completes
                                }
                            })
                            dialog.show(
                                (this.context as AppCompatActivity).supportFragmentManager,
                                "webViewBottomSheet"
                            )
                        }

                    }, {
                        binding.progressBar.hide()
                    })
            }
        }
    }

    /**
     * Tells the cards apart by title text alone, so these strings must match the titles set in
     * populateViews; a click on any other title is ignored.
     */
    private fun handleOneClickOrderAction(action: OneClickOrderCardDelegate.Action.ClickCard) {
        if (action.oneClickOrder.title == getString(R.string.favourite_order_screen_title)) {
            // Opens the favourite order screen through the profile deep-link URI and the system's
            // ACTION_VIEW intent resolution.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.PROFILE_FAVOURITE_ORDER.uri))
            )
        } else if (action.oneClickOrder.title == "Waiting for a friend?") {
            val intent = Intent(requireContext(), PuzzleWebActivity::class.java)
            intent.putExtra("weblink_url", "https://puzzle-poc.example/")
            intent.putExtra("web_view_title", "PUZZLES")
            startActivity(intent)
        }
    }

    private fun handleWebLinkClick(action: PreorderDisableDialogDetailsDelegate.Action.ClickAction) {
        // Starts the viewer for the link before the dialog that showed it is dismissed.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.data.link)))
        preorderDisabledDialog?.dismiss()
    }

    private fun handleCampaignItemClick(action: CampaignTallDelegate.Action.ClickLink) {
        val url = action.url
        val campaignText = action.campaignText ?: ""

        // Both events are logged before the blank check, so a click on a campaign without a link
        // is still recorded, with the flag set to false.
        eventLogger.logEventMarketingCampaignClick(url.isNotBlank())
        eventLogger.logEventCarouselLinkClicked(campaignText)

        if (url.isBlank()) {
            return
        }

        try {
            val intent = if (action.openInApp) {
                if ("app.coffeeapp.example" in url) {
                    val eh = url.replace("http://", "eh://").replace("https://", "eh://")
                    Intent(Intent.ACTION_VIEW, Uri.parse(eh))
                } else {
                    val intent = Intent(requireContext(), PuzzleWebActivity::class.java)
                    intent.putExtra("weblink_url", action.url)
                    intent
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(action.url))
            }

            // A failure to start or parse the intent, such as ActivityNotFoundException, is caught
            // and shown as a general error dialog themed with MainTheme.
            startActivity(intent)
        } catch (ex: Exception) {
            ex.printStackTrace()
            EhDialog.createDialog(
                ContextThemeWrapper(requireContext(), R.style.MainTheme),
                title = getString(R.string.dialog_general_error_title),
                body = getString(R.string.dialog_general_error_text),
                positiveActionButtonText = getString(R.string.general_ok_text)
            ).show()
        }
    }

    override fun setViewToBeAnimated(rootView: View) {
        // Replaces the previous view, so only the most recently reported view blinks when a
        // flagged scroll ends.
        this.viewToBeAnimated = rootView
    }

    private fun registerForBroadcasts() {
        val filter = IntentFilter()
        filter.addAction("UPDATED_IN_APP_MESSAGES_STATUS")
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process with this action reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(broadCastReceiver, filter)
    }

    private fun unregisterForBroadcasts() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadCastReceiver)
    }


}
