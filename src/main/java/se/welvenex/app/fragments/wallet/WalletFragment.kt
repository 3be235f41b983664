/*
 * Shows the member's wallet and runs the top-up flows started from it. onViewCreated merges four
 * repository streams (member, own subscriptions, gifted subscriptions and subscriptions for sale)
 * into a WalletState, and createData turns each usable state into a new adapter list. Clicks come
 * back from the adapter as typed actions and lead to deep-link intents, bottom sheets or the
 * top-up dialogs. startTopUp and startTopUpOther check the feature toggles and saved cards. If no
 * payment method exists they prompt for card registration, and onActivityResult restarts the same
 * flow under its request code. A successful payment refetches the member and sets isAnimateView,
 * so the next rebuilt list bounces the view stored through setViewToBeAnimated.
 */
package se.welvenex.app.fragments.wallet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.SwishHandler
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.delegates.BarcodeDelegate
import com.welvenex.delegates.delegates.CardBalanceDelegate
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.StampCardDelegate
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.items.BarcodeItem
import com.welvenex.delegates.items.CardBalanceItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhCoffeeCardDialog
import com.welvenex.delegates.view.EhCouponsDialogHandler
import com.welvenex.delegates.view.EhWebViewBottomSheet
import com.welvenex.delegates.view.registerCardConfirmationBottomSheet
import com.welvenex.delegates.view.showInfoMessagesBottomSheet
import com.welvenex.delegates.view.showPaymentSuccessBottomSheet
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.payment.DirectPaymentHandler
import com.welvenex.profile.delegates.DescriptionWithImageDelegate
import com.welvenex.profile.delegates.DescriptionWithImageItem
import com.welvenex.profile.delegates.WalletCardDelegate
import com.welvenex.profile.delegates.WalletCardDelegateChildItem
import com.welvenex.profile.delegates.WalletCardDelegateItem
import com.welvenex.scanner.ScannerActivity
import com.welvenex.subscription.repositories.SubscriptionRepo
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpBaseDialogFragment
import com.welvenex.topup.TopUpRecipientDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.PaddingViewModel
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOr
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.GiftedSubscriptionModel
import welvenex.core.usecases.member.GiftedSubscriptionsResponseModel
import welvenex.core.usecases.subscription.GetSubscriptionResponseModel
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuResponseModel
import welvenex.core.usecases.subscription.models.isPausedSubscription
import welvenex.core.usecases.topup.TopupValueModel
import welvenex.core.utils.isNotEmptyList
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.feature.preorder.CouponShopActivity
import welvenex.feature.preorder.delegates.NewStampCardWalletDelegate
import welvenex.feature.preorder.delegates.StampCardPointWalletItem
import welvenex.feature.preorder.delegates.ViewGiftOptionCardItem
import welvenex.feature.preorder.delegates.ViewGiftOptionDelegate
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.welvenex.app.R
import se.welvenex.app.databinding.FragmentCoffeeCardBinding
import se.welvenex.app.fragments.coupons.couponsActivityIntent

/**
 * Implements GetViewTobeAnimatedCallback and passes itself to CardBalanceDelegate, so the delegate
 * can hand over the view that setViewToBeAnimated stores.
 */
class WalletFragment : Fragment(), GetViewTobeAnimatedCallback {

    /**
     * Both view models come from Koin's sharedViewModel, so they are scoped to the host activity
     * rather than this fragment; the coupon view model is passed on to the coupon dialog handlers.
     */
    private val paddingViewModel: PaddingViewModel by sharedViewModel()
    private val mCouponsViewModel: CouponsViewModel by sharedViewModel()


    /**
     * Built in onCreate; onActivityResult and onDestroy use it, so it must exist before either of
     * them can run.
     */
    private lateinit var directPaymentHandler: DirectPaymentHandler

    private val screenTracker: ScreenTracker by inject()
    private val memberRepo: MemberRepo by inject()

    private val subscriptionRepo: SubscriptionRepo by inject()
    private val featureToggles: EhFeatureToggles by inject()
    private val topUpValuesRepo: TopUpValuesRepo by inject()
    private val prefs: EhPrefs by inject()

    private val itemFactory: EhAdapterDelegateItemFactory by inject()

    /**
     * Unlike the two shared view models, this one is scoped to the fragment; it is handed only to
     * directPaymentHandler.
     */
    private val eventViewModel: EventViewModel by viewModel()
    private val eventHandler: EventHandler by inject()
    private val eventLogger: EventLogger by inject()
    private val directPaymentRepo: DirectPaymentRepo by inject()




    /**
     * The state most recently passed to createData, or null before the first build;
     * handleStampCardClick reads the member from it.
     */
    private var walletState: WalletState? = null
    /**
     * These three caches are fields rather than locals, so a list loaded by an earlier emission
     * still counts when a later emission carries Loading or Error for that stream. The
     * subscription card appears only once all three are non-null.
     */
    private var giftedSubscriptionMenuResponseModel: List<GiftedSubscriptionModel>? = null
    private var subscriptionMenuResponseModel: List<SubscriptionItemModel>? = null
    private var subscriptionMenuForSaleResponseModel: List<SubscriptionMenuItemModel>? = null
    /**
     * Set from the dialog's directPaymentTopupValue callback; onPaymentSuccess checks it to choose
     * between the success path with a message and the one without.
     */
    private var directPaymentTopUpValueModel: TopupValueModel? = null
    /**
     * Set true by a successful payment and cleared by the observer in onViewCreated after it
     * starts the bounce, so each success gives at most one bounce.
     */
    private var isAnimateView = false
    private lateinit var adapter: ItemDelegatesAdapter
    private var viewToBeAnimated: View? = null
    private var animation: Animation? = null
    /**
     * Created in onCreate and dismissed by the observer once the member or the subscriptions reach
     * Content or Error.
     */
    private lateinit var loaderDialog: AlertDialog

    private var _binding: FragmentCoffeeCardBinding? = null
    /**
     * Throws if read outside the time _binding is set, that is, before onCreateView has inflated
     * the layout.
     */
    private val binding get() = _binding!!

    /**
     * A snapshot of the latest value of each of the four streams; each field is Loading, Content
     * or Error independently of the others.
     */
    data class WalletState(
        val member: LceResource<MemberModel>,
        val subscriptionMenuResponseModel: LceResource<GetSubscriptionResponseModel>,
        val giftedSubscriptionMenuResponseModel: LceResource<GiftedSubscriptionsResponseModel>,
        val subscriptionMenuForSaleResponseModel: LceResource<SubscriptionMenuResponseModel>
    )

    /**
     * Builds everything that does not depend on the view: the payment handler, the loader dialog,
     * the adapter with its delegates and the action router. onViewCreated later attaches the
     * adapter to the RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * A failed payment resumes event fetching; the error dialog's retry opens the amount
         * dialog again.
         */
        directPaymentHandler = DirectPaymentHandler(
            screen = this,
            context = requireContext(),
            eventViewModel = eventViewModel,
            lifecycleOwner = this,
            eventHandler = eventHandler,
            eventLogger = eventLogger,
            directPaymentRepo = directPaymentRepo,
            onPaymentSuccess = this::onPaymentSuccess,
            startTopUp = { startTopUp() },
            onPaymentError = { sendBroadEventFetchBroadCast() }
        )
        context?.let {
            loaderDialog = EhDialog.createLoaderDialog(it)
        }

        /**
         * Each delegate renders one item type; createData builds its list from item classes that
         * these delegates display.
         */
        adapter = ItemDelegatesAdapter()
        adapter.addDelegates(
            TextHeaderDelegate(),
            CouponsDelegate(),
            StampCardDelegate(),
            DescriptionWithImageDelegate(),
            WalletCardDelegate(),
            CardBalanceDelegate(this),
            NewStampCardWalletDelegate(),
            ViewGiftOptionDelegate()
        )


        /**
         * The when is a statement with no else branch, so any action type not listed here is
         * ignored silently.
         */
        adapter.setActionCallback(object : AdapterDelegateAction.Callback {
            override fun onAction(action: AdapterDelegateAction) {
                when (action) {
                    is CardBalanceDelegate.Action.ClickTopUpAction -> startTopUp()
                    is BarcodeDelegate.Action.InfoClick -> showBarcodeInfoMessage(action.barcodeItem.isFikaFeatureEnabled)
                    is CardBalanceDelegate.Action.ClickTopUpOtherAction -> startTopUpOther()
                    is CardBalanceDelegate.Action.ClickInfoAction -> EhCoffeeCardDialog.showInfoMessage(requireActivity(), action.item,action.item.isFikaFeatureEnabled)
                    is DescriptionWithImageDelegate.Action.ClickAction -> handleItemClick(action)
                    is WalletCardDelegate.Action.ClickAction -> handleWalletCardItemItemClick(action)
                    is StampCardDelegate.Action.ClickCard -> handleStampCardClick()
                    is CouponDelegate.Action -> EhCouponsDialogHandler.handleCouponClick(
                        requireContext(),
                        action,
                        mCouponsViewModel
                    )
                    is VerticalCouponDelegate.Action -> EhCouponsDialogHandler.handleVerticalCouponClick(
                        requireContext(),
                        action,
                        mCouponsViewModel
                    )
                    is NewStampCardWalletDelegate.Action.CouponShopClick -> {
                        // Started through the host activity rather than the fragment, so no result
                        // comes back here.
                        val intent = CouponShopActivity.startIntent(requireContext())
                        requireActivity().startActivity(intent)
                    }
                    is ViewGiftOptionDelegate.Action.ClickCard -> handleSendGiftOptionsClick()
                }
            }
        })
    }

    /**
     * Opens the gift flow through an ACTION_VIEW deep link, leaving the choice of screen to
     * whichever intent filter handles the URI.
     */
    private fun handleSendGiftOptionsClick() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.SEND_GIFT.uri))
        startActivity(intent)
    }

    /**
     * Picks the details text by the member's isFikaFeatureEnabled flag, as reported by the barcode
     * item; the trailing empty lambda means closing the sheet triggers nothing.
     */
    private fun showBarcodeInfoMessage(fikaFeatureEnabled: Boolean) {
        showInfoMessagesBottomSheet(requireActivity(),
            getString(R.string.info_member_id_title),
            getString(
                if (fikaFeatureEnabled)
                    R.string.info_member_id_details_with_fika_points
                else
                    R.string.info_member_id_details
            )
        ) {}
    }

    /**
     * Routes by comparing item.description with the same localized strings that
     * getSubscriptionData, getPaymentData and getCouponsData pass when building their cards.
     * Changing one of those strings on only one side leaves the card's click doing nothing. For
     * example, the payment card is built with profile_settings_manage_cards, so a tap on it opens
     * the PAY_CARDS deep link.
     */
    private fun handleWalletCardItemItemClick(action: WalletCardDelegate.Action.ClickAction) {
        when (action.item.description) {
            getString(R.string.wallet_subscription_subtitle) -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.SUBSCRIPTION.uri))
                startActivity(intent)
            }
            getString(R.string.profile_settings_manage_cards) -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SettingsIntents.PAY_CARDS.uri))
                startActivity(intent)
            }
            getString(R.string.fika_offers_view_title) -> {
                startActivity(requireActivity().couponsActivityIntent())
            }
        }
    }

    /**
     * Matches the titles given to the two DescriptionWithImageItem rows at the end of createData;
     * any other description does nothing.
     */
    private fun handleItemClick(action: DescriptionWithImageDelegate.Action.ClickAction) {
        when (action.item.description) {
            getString(R.string.profile_receipts_title) -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ProfileIntents.RECEIPTS.uri))
                startActivity(intent)
            }
            getString(R.string.title_scan_offers) -> startScanner()
        }
    }

    /**
     * Does nothing until a WalletState with member Content has been built. It shows the progress
     * bar, loads the stamp card HTML for the user's language (defaulting to "EN"), and hides the
     * bar on both success and error.
     */
    private fun handleStampCardClick() {
        walletState?.member?.contentOr(null)?.let { memberModel ->
            binding.progressBar.show()

            // The work runs on the io scheduler and the results arrive on the main thread, because
            // both callbacks touch binding. AutoDispose ends the subscription with the view
            // lifecycle, so a late result never reaches a destroyed binding.
            memberRepo.getStampCardInformation("StampCardInformation", memberModel,HelperFunctions.getUserLanguage(requireContext()) ?: "EN")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                .subscribe(
                    {
                        binding.progressBar.hide()
                        // An empty HTML response closes the spinner and shows nothing.
                        if (it.htmlContent.isNotEmpty()) {
                            with(EhWebViewBottomSheet.newInstance(it.htmlContent)) {
                                setOnCompletedCallback(object : EhWebViewBottomSheet.Callback {
                                    override fun onCancelled() {}

                                    override fun onSuccess() {}
                                })
                                // The cast requires the fragment's context to be an
                                // AppCompatActivity; the sheet goes into the activity's fragment
                                // manager, not this fragment's.
                                show(
                                    (this@WalletFragment.context as AppCompatActivity).supportFragmentManager,
                                    "webViewBottomSheet"
                                )
                            }
                        }

                    },
                    {
                        binding.progressBar.hide()
                    }
                )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

// Inflate the layout for this fragment
        _binding = FragmentCoffeeCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bounce animation is loaded once per view and started by the observer below when
        // isAnimateView is set.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
        paddingViewModel.applyTopPadding(binding.recyclerView)
        paddingViewModel.applyBottomPadding(binding.recyclerView)

        binding.recyclerView.adapter = adapter

        val memberObservable = memberRepo.getMemberResourceObservable()
        val subscriptionsObservable = subscriptionRepo.getSubscriptionResourceObservable()
        val giftedSubscriptionObservable = subscriptionRepo.getGiftedSubscriptionResourceObservable()
        val subscriptionMenuObservable = subscriptionRepo.getSubscriptionMenuResourceObservable()

        // The lambda's parameters follow the argument order, so
        // WalletState.subscriptionMenuResponseModel holds the subscriptions stream and
        // subscriptionMenuForSaleResponseModel holds the subscription menu stream, whatever the
        // parameter names suggest.
        val combinedObservable = Observables.combineLatest(memberObservable,
                subscriptionsObservable,
                giftedSubscriptionObservable,
                subscriptionMenuObservable) { member, subscriptionMenuResponse, giftedSubscriptionMenuResponse, subscriptionMenuForSale ->
            WalletState(member, subscriptionMenuResponse, giftedSubscriptionMenuResponse, subscriptionMenuForSale)
        }

        // combineLatest emits only after all four repository streams have emitted at least once,
        // then again on every change to any of them. Each emission may rebuild the whole list.
        // observeNonNull is bound to viewLifecycleOwner.
        combinedObservable.toLiveData(BackpressureStrategy.LATEST).observeNonNull(viewLifecycleOwner) {
            // The list is built only when both member and subscriptions are Content; gifted and
            // for-sale may still be loading at that point. The member block runs first and the
            // subscriptions block second, so the second one decides the spinner. For example, with
            // member Content and subscriptions Loading, loadingHolder is hidden and then shown
            // again, and it stays visible until the subscriptions arrive.
            if (it.member is LceResource.Content) {
                binding.loadingHolder.hide()
                loaderDialog.dismiss()
                it.subscriptionMenuResponseModel.contentOr(null)?.let { _ ->
                    createData(it)
                }


            } else if (it.member is LceResource.Loading) {
                binding.loadingHolder.show()
            } else if (it.member is LceResource.Error) {
                binding.loadingHolder.hide()
                loaderDialog.dismiss()
            }

            if(it.subscriptionMenuResponseModel is LceResource.Content) {
                binding.loadingHolder.hide()
                loaderDialog.dismiss()
                it.member.contentOr(null)?.let { _ ->
                    createData(it)
                    // The bounce runs after the rebuild here, following the member refetch that a
                    // payment started. If no view has been stored, startAnimation is skipped by
                    // the safe call.
                    if (isAnimateView){
                        isAnimateView = false
                        viewToBeAnimated?.startAnimation(animation)
                    }
                }
            } else if (it.subscriptionMenuResponseModel is LceResource.Loading) {
                binding.loadingHolder.show()
            } else if (it.subscriptionMenuResponseModel is LceResource.Error) {
                binding.loadingHolder.hide()
                loaderDialog.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a dialog activity or a deep-linked screen
        // records the screen again.
        screenTracker.trackScreen(this)
    }

    /**
     * Builds the whole list from scratch and replaces the adapter contents. The order is: spacer
     * and header, then the member block (barcode, balance, stamp card or points, gift option,
     * coupons), then the subscription card, the payment cards, and the receipts and scan rows.
     */
    private fun createData(walletState: WalletState) {

        // Stored before anything else so that handleStampCardClick sees this state even if
        // building the list stops early because the context is null.
        this.walletState = walletState

        // The flag keeps the subscription section to one copy per build, although each of the
        // three checks below may find all caches non-null and call addSubscriptionSection.
        var addedSubscriptionSection = false

        fun addSubscriptionSection(itemsToAdd: MutableList<AdapterDelegateItem>) {
            if (!addedSubscriptionSection) {
                addedSubscriptionSection = true

                // When all three lists are empty, only spacing is added. Otherwise the card shows
                // just the user's own subscriptions; the gifted and for-sale lists only decide
                // whether it appears. For example, one gifted subscription and no own
                // subscriptions give a card holding the single emptySubscriptionCard row.
                if (subscriptionMenuResponseModel.isNullOrEmpty() &&
                    giftedSubscriptionMenuResponseModel.isNullOrEmpty() &&
                    subscriptionMenuForSaleResponseModel.isNullOrEmpty()
                ) {
                    itemsToAdd.addAll(getStampSpaceItem())
                } else {
                    itemsToAdd.addAll(getStampSpaceItem())
                    itemsToAdd.add(getSubscriptionData(subscriptionMenuResponseModel ?: listOf()))
                    itemsToAdd.addAll(getStampSpaceItem())
                }
            }
        }

        // With the fragment detached, the state is kept but the adapter is left as it was.
        if (context != null) {
            val itemsToAdd = mutableListOf<AdapterDelegateItem>()

            val spaceItemColor =
                ContextCompat.getColor(binding.recyclerView.context, R.color.off_white)
            itemsToAdd.add(
                SpaceItem(
                    "tiny",
                    spaceItemColor
                )
            )

            itemsToAdd.add(
                TextHeaderItem(
                    getString(R.string.title_wallet),
                    26f,
                    textColor = R.color.off_white,
                    style = R.style.H1
                )
            )

            // Barcode, balance, stamp, gift and coupon items need member data, so an Error or
            // Loading member leaves only the header, the subscription card and the last two rows.
            if (walletState.member is LceResource.Content) {
                itemsToAdd.add(
                    BarcodeItem(
                        memberNumber = prefs.memberNumberOrLogout,
                        isFikaFeatureEnabled = walletState.member.data.isFikaFeatureEnabled,
                        pinCode = walletState.member.data.pinCode,
                        showExtraInfo = true,
                        false,
                        R.string.myid_barcode_section_header_title
                    )
                )

                // Only the first configured top-up value is shown on the balance card. An empty
                // list is logged to Crashlytics as a non-fatal exception, and the card then gets a
                // null amount.
                val topUpAmount = if (topUpValuesRepo.topUpValues.isNotEmpty()) {
                    topUpValuesRepo.topUpValues[0].amount
                } else {
                    FirebaseCrashlytics.getInstance().recordException(Exception("No topUpValues"))
                    null
                }
                val spaceItem = ContextCompat.getColor(requireContext(), R.color.off_white)
                itemsToAdd.add(SpaceItem("tiny", spaceItem))


                itemsToAdd.add(
                    CardBalanceItem(
                        walletState.member.data.balance.currency,
                        walletState.member.data.balance.amount,
                        eatInDiscount = walletState.member.data.coffeeCardDiscount.eatIn,
                        takeAwayDiscount = walletState.member.data.coffeeCardDiscount.takeAway,
                        topUpAmount,
                        remarks = walletState.member.data.coffeeCardDiscount.remarks,
                        isFikaFeatureEnabled = walletState.member.data.isFikaFeatureEnabled
                    )
                )


                itemsToAdd.addAll(getStampSpaceItem())

                // Members with isFikaFeatureEnabled get a points item built from fikaPoints; all
                // others get the stamp card item from itemFactory.
                itemsToAdd.add(
                    if(walletState.member.data.isFikaFeatureEnabled)
                        StampCardPointWalletItem(
                            walletState.member.data.fikaPoints.toString()
                        ) else
                    itemFactory.createStampCardItem(walletState.member.data)
                )

                itemsToAdd.addAll(getStampSpaceItem())

                itemsToAdd.add(ViewGiftOptionCardItem())

                itemsToAdd.addAll(getStampSpaceItem())
                itemsToAdd.add(getCouponsData(walletState.member.data))

            }

            // Each of the three blocks refreshes its cache only when its own stream is Content.
            // Whichever block first finds all three caches non-null inserts the section, always at
            // this point: after the coupons card and before the payment card.
            if (walletState.giftedSubscriptionMenuResponseModel is LceResource.Content) {
                giftedSubscriptionMenuResponseModel = walletState.giftedSubscriptionMenuResponseModel.data.giftedSubscriptions
                if (giftedSubscriptionMenuResponseModel != null
                    && subscriptionMenuResponseModel != null
                    && subscriptionMenuForSaleResponseModel != null
                ) {
                    addSubscriptionSection(itemsToAdd)
                }
            }

            if (walletState.subscriptionMenuResponseModel is LceResource.Content) {
                subscriptionMenuResponseModel = walletState.subscriptionMenuResponseModel.data.subscriptionItemModels
                if (giftedSubscriptionMenuResponseModel != null
                    && subscriptionMenuResponseModel != null
                    && subscriptionMenuForSaleResponseModel != null
                ) {
                    addSubscriptionSection(itemsToAdd)
                }
            }

            if (walletState.subscriptionMenuForSaleResponseModel is LceResource.Content) {
                subscriptionMenuForSaleResponseModel = walletState.subscriptionMenuForSaleResponseModel.data.subscriptionMenuItems
                if (giftedSubscriptionMenuResponseModel != null
                    && subscriptionMenuResponseModel != null
                    && subscriptionMenuForSaleResponseModel != null
                ) {
                    addSubscriptionSection(itemsToAdd)
                }
            }

            // The payment card is added after the subscription section so that the subscription
            // card sits above it.
            if (walletState.member is LceResource.Content) {
                itemsToAdd.add(getPaymentData(walletState.member.data))
                itemsToAdd.addAll(getStampSpaceItem())
            }

            // The receipts and scan titles below are the keys that handleItemClick compares
            // against.
            itemsToAdd.add(
                DescriptionWithImageItem(
                    getString(R.string.profile_receipts_title),
                    ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
                    imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_receipt),
                    drawableBackground = R.drawable.bg_circle_profile_screen_icons
                )
            )

            itemsToAdd.add(
                DescriptionWithImageItem(
                    getString(R.string.title_scan_offers),
                    ContextCompat.getColor(binding.recyclerView.context, R.color.off_white),
                    imageDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_scanner),
                    drawableBackground = R.drawable.bg_circle_profile_screen_icons
                )
            )
            // Replaces the adapter's items with the freshly built list.
            adapter.setItems(itemsToAdd)
        }
    }

    /**
     * The count goes straight after the title with no space: with three coupons the title string
     * is followed by "(3)". The third argument is the key handleWalletCardItemItemClick uses to
     * open the coupons screen.
     */
    private fun getCouponsData(data: MemberModel): WalletCardDelegateItem {
        return WalletCardDelegateItem(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_coupons_icon)!!,
            getString(R.string.fika_offers_title) + "(${data.coupons.size})",
            getString(R.string.fika_offers_view_title),
            listOf()
        )
    }

    /**
     * Builds the subscription card from the user's own subscriptions only. Its subtitle,
     * wallet_subscription_subtitle, is the key that opens the SUBSCRIPTION deep link.
     */
    private fun getSubscriptionData(
        subscriptionMenuResponseModel: List<SubscriptionItemModel>
    ): WalletCardDelegateItem {
        val items = mutableListOf<WalletCardDelegateChildItem>()

        // sortedBy on a Boolean puts false before true, so active subscriptions come first. For
        // example, [paused A, active B] becomes [active B, paused A], with B given the active
        // prefix and true as its third argument, and A the paused prefix and false.
        if (subscriptionMenuResponseModel.isNotEmpty()) {
            items.addAll(
                subscriptionMenuResponseModel
                    .sortedBy { it.isPausedSubscription }
                    .map {
                        if(it.isPausedSubscription.not())
                            WalletCardDelegateChildItem(
                            getString(R.string.wallet_active_subscription_title) + " " + it.subscriptionMenuHeadingText,
                            R.color.eh_black,
                            true)
                        else
                            WalletCardDelegateChildItem(
                        getString(R.string.wallet_paused_subscription_title) + " " + it.subscriptionMenuHeadingText,
                        R.color.eh_black,
                        false)

                    }

            )
        } else {
            items.add(
                emptySubscriptionCard()
            )
        }
        return WalletCardDelegateItem(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_subscription_icon)!!,
            getString(R.string.gift_type_subscription),
            getString(R.string.wallet_subscription_subtitle),
            items)
    }

    /**
     * The single placeholder row used when the member has no own subscriptions; it is drawn in
     * dark gray instead of the black used for real entries.
     */
    private fun emptySubscriptionCard(): WalletCardDelegateChildItem = WalletCardDelegateChildItem(
        getString(R.string.wallet_no_subscription_empty_state_details),
        R.color.eh_darkgray,
        false,
        1
    )

    /**
     * Wraps the payment placeholder in a new list so getPaymentData can add it through addAll.
     */
    private fun emptyPaymentCard(): MutableList<WalletCardDelegateChildItem> {
        val items = mutableListOf<WalletCardDelegateChildItem>()
        items.add(WalletCardDelegateChildItem(
            getString(R.string.wallet_no_payment_cards_empty_state_details),
            R.color.eh_darkgray,
            false,
            1
        ))
        return items
    }

    /**
     * Maps each payment token to a row showing the masked card number, with its preferred flag as
     * the third argument. When isNotEmptyList() yields null, the placeholder row is used instead.
     */
    private fun getPaymentData(memberModel: MemberModel): WalletCardDelegateItem {
        val items = mutableListOf<WalletCardDelegateChildItem>()
        memberModel.paymentTokens.isNotEmptyList()?.let {
            items.addAll(
                it.map {
                    WalletCardDelegateChildItem(
                        it.cardNumberMasked,
                        R.color.eh_black,
                        it.preferred
                    )
                }
            )
        } ?: run {
            items.addAll(
                emptyPaymentCard()
            )
        }

        return WalletCardDelegateItem(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_paymanet_card)!!,
            getString(R.string.wallet_payment_cards_title),
            getString(R.string.profile_settings_manage_cards),
            items)
    }

    /**
     * Started through the activity with ScannerActivity.REQUEST_CODE, so the scanner's result goes
     * to the activity's onActivityResult, not to this fragment.
     */
    private fun startScanner() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/scanner"))
        activity?.startActivityForResult(intent, ScannerActivity.REQUEST_CODE)
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_anim)
    }

    /**
     * Top up - handle happy case and all cancel/error cases in the [TopUpBaseDialogFragment.Callback]
     */

    private val sStartTopUpOtherAfterCardRegistration = 1358
    /**
     * The two request codes tell onActivityResult which flow to restart after card registration:
     * this one restarts startTopUp, the other one startTopUpOther.
     */
    private val sStartTopUpCardRegistration = 1379
    /**
     * The !! on each toggle throws if the toggle has no value. Cards count only when the card
     * toggle is on and latestMemberModel has at least one payment token; a null member counts as
     * having none. For example, with the card toggle on, the other payment toggle off and one
     * saved token, the amount dialog opens with swishSelected = false.
     */
    internal fun startTopUp() {
        val hasEnabledTopUpWithCard = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!!
        val hasEnabledTopUpWithSwish = featureToggles.PAYMENT_OPTION_SWISH_ENABLED!!


        val hasSwishAvailable = hasEnabledTopUpWithSwish && SwishHandler.isSwishInstalled(context)
        val hasPaycards = hasEnabledTopUpWithCard && !memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()


        // With neither payment option usable, the user is sent to register a card and the flow is
        // restarted from onActivityResult.
        if (!hasSwishAvailable && !hasPaycards) {
            showAddCardPrompt(sStartTopUpCardRegistration)
            return
        }

        with(TopUpAmountDialogFragment.newInstance(swishSelected = hasSwishAvailable)) {
            setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                override fun onCancelled() {}

                // A result delivered through this callback goes straight to the success path with
                // the confirmation message; a null model is ignored.
                override fun onSuccess(topupValueModel: TopupValueModel?) {
                    topupValueModel?.let { onPaymentSuccessWithTopUp(it) }
                }

                override fun onError() {}

                // Only stores the value. The success itself arrives later through
                // directPaymentHandler calling onPaymentSuccess, which then finds this field set.
                override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {
                   this@WalletFragment.directPaymentTopUpValueModel = topupValueModel
                }

            })

            // The amount dialog goes into childFragmentManager, while the recipient dialog in
            // startTopUpOther goes into parentFragmentManager.
            show(this@WalletFragment.childFragmentManager, TopUpAmountDialogFragment.TAG)
        }
    }


    /**
     * Called by directPaymentHandler. If a top-up value was stored by a dialog, the user sees the
     * confirmation sheet; otherwise the member is only refetched, event fetching resumes and the
     * balance bounces.
     */
    internal fun onPaymentSuccess(event: DirectPaymentSuccess? = null){
        if(directPaymentTopUpValueModel != null) {
            onPaymentSuccessWithTopUp(directPaymentTopUpValueModel!!)
        } else {
            sendBroadEventFetchBroadCast()
            memberRepo.fetchMember()
            isAnimateView = true
        }
    }


    /**
     * The reward count falls back to 0 when the value has none. The trailing lambda opens
     * CouponShopActivity, and the other button's lambda does nothing.
     */
    private fun showSuccessTopUpMessage(topupValueModel: TopupValueModel, message: String) {
        showPaymentSuccessBottomSheet(
            requireActivity(),
            memberRepo.latestMemberModel?.isFikaFeatureEnabled ?: false,
            topupValueModel.rewardPunchCount ?: 0,
            message,
            getString(R.string.general_close_text),
            getString(R.string.challenges_list_overlay_button_title),
            {}
        ) {
            val intent = CouponShopActivity.startIntent(requireContext())
            requireActivity().startActivity(intent)
        }
    }

    /**
     * Shows the confirmation sheet, resumes event fetching and refetches the member. isAnimateView
     * makes the list rebuild that follows the member's next Content emission bounce the stored
     * view.
     */
    private fun onPaymentSuccessWithTopUp(topupValueModel: TopupValueModel, event: DirectPaymentSuccess? = null) {
        showSuccessTopUpMessage(topupValueModel, getString(R.string.topup_confirmation_title))
        sendBroadEventFetchBroadCast()
        memberRepo.fetchMember()
        isAnimateView = true
    }

    /**
     * Only cards are checked here. With the card toggle off, the recipient dialog opens whatever
     * tokens exist, and with it on but no token, the registration prompt is shown under the other
     * request code.
     */
    internal fun startTopUpOther() {
        val hasEnabledTopUpWithCard = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!!
        if (hasEnabledTopUpWithCard && memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()) {
            showAddCardPrompt(sStartTopUpOtherAfterCardRegistration)
            return
        }

        with(TopUpRecipientDialogFragment.newInstance(false)) {
            setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                override fun onCancelled() {}

                // Topping up someone else refetches the member and shows its own message, but sets
                // neither isAnimateView nor the event broadcast.
                override fun onSuccess(topupValueModel: TopupValueModel?) {
                    memberRepo.fetchMember()
                    topupValueModel?.let {
                        showSuccessTopUpMessage(it,getString(R.string.topup_someone_elses_confirmation_title))
                    }
                }

                override fun onError() {}

                override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {
                    directPaymentTopUpValueModel = topupValueModel
                }
            })

            show(this@WalletFragment.parentFragmentManager, TopUpRecipientDialogFragment.TAG)
        }
    }
     /**
      * Loads the latest member once and shows the registration sheet only if the fragment is still
      * attached to an activity when the member arrives. The sheet receives both the flow's request
      * code and sStartTopUpCardRegistration.
      */
     private fun showAddCardPrompt(requestCode: Int) {
         memberRepo.getLatestMemberSingle().subscribe { member, _ ->
        if(activity != null){
            registerCardConfirmationBottomSheet(requestCode,
                sStartTopUpCardRegistration,
                requireActivity(),
                member) {
                // The registration screen's result comes back to onActivityResult under
                // requestCode, which restarts the flow that asked for it.
                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/register_pay_card")), requestCode)
            }
        }
         }.ignoreDisposable()

     }

    /**
     * Both registration codes wait for the first member model from the repository before
     * restarting the flow that asked for the card. That wait is tied to this fragment's lifecycle,
     * so a restart never runs after the fragment is destroyed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == sStartTopUpCardRegistration || requestCode == sStartTopUpOtherAfterCardRegistration) && resultCode == Activity.RESULT_OK) {
            memberRepo.getMemberModelObservable()
                .firstOrError()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe { _ ->
                    if (requestCode == sStartTopUpCardRegistration) startTopUp() else startTopUpOther()
                }
        } else if (requestCode == 7645 && resultCode == Activity.RESULT_OK)  {
            // Result of the direct payment flow
            val transactionKey = prefs.PAYMENT_TRANSACTION_KEY
            // A missing transaction key is passed to the handler as an empty string.
            directPaymentHandler.handleDirectPaymentEvents(transactionKey ?: "")

        } else {
            // Everything else, including cancelled registrations, is handed to the default
            // handling, and event fetching is resumed.
            super.onActivityResult(requestCode, resultCode, data)
            sendBroadEventFetchBroadCast()
        }
    }

    /**
     * Returns a new list with two tiny off-white spacers; callers use addAll, so each gap in the
     * wallet is two spacer rows tall.
     */
    private fun getStampSpaceItem(): MutableList<AdapterDelegateItem> {
        val items = mutableListOf<AdapterDelegateItem>()
        val spaceItemColor = ContextCompat.getColor(
                requireContext(),
                R.color.off_white
        )
        items.add(
                SpaceItem(
                        "tiny",
                        spaceItemColor
                )
        )
        items.add(
                SpaceItem(
                        "tiny",
                        spaceItemColor
                )
        )
        return items
    }

    /**
     * Stores the view that the observer in onViewCreated bounces after a successful payment.
     */
    override fun setViewToBeAnimated(rootView: View) {
        viewToBeAnimated = rootView
    }


    /**
     * Sent after a payment error, a successful payment that has no stored top-up value, a
     * topped-up success, an unmatched activity result and onDestroy. Receivers registered for this
     * action under LocalBroadcastManager pick it up.
     */
    private fun sendBroadEventFetchBroadCast(){
        val broadIntent = Intent()
        broadIntent.action = "RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED"
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(broadIntent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every pending message on the handler's Handler, but only when its runnable is
        // set.
        if (directPaymentHandler.runnable != null) {
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        // Sent last, so event fetching is told to resume even when the fragment is destroyed in
        // the middle of a payment.
        sendBroadEventFetchBroadCast()
    }

}
