/*
 * Hosts the main navigation graph and bottom bar, and drives the background work that a signed-in
 * member needs. onCreate starts the fetches for payment options, top-up values, subscriptions and
 * current orders, and routes any deep link found in the launch intent extras. Events are refreshed
 * by a 30-second poll, by silent-push broadcasts and by closing the push bottom sheet. While the
 * activity is resumed, the head of the stored event list goes to EventHandler, whose live events
 * open the survey screen or play confetti. Two local broadcast receivers set the shared flags that
 * gate event and message fetching, and each is registered and unregistered in its own pair of
 * lifecycle callbacks.
 */
package se.welvenex.app.activities

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.findNavController
import bottomnav.cutout.OnPreorderClick
import com.welvenex.common.error.ErrorHost
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.delegates.view.showEhBottomSheet
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.model.MemberSurveyCreated
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.welvenex.notifications.push.PushTokenManager
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.welvenex.scanner.ScannerActivity
import com.welvenex.subscription.repositories.SubscriptionRepo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.autoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.updateStatusBar
import welvenex.common.extensions.circularHide
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.PaddingViewModel
import welvenex.common.ui.ScreenInsetHost
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.EhBuildConfig
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.FacebookLogger
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.CurrentOrdersRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.RedeemOfferRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.member.FunctionName
import welvenex.core.usecases.member.PostAppLaunchUrlUseCase
import welvenex.core.usecases.partner.RedemptionResponseModel
import welvenex.feature.survey.SurveyActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.annotation.KoinInternalApi
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import se.welvenex.app.R
import se.welvenex.app.activities.cookies.AllowCookiesActivity
import se.welvenex.app.databinding.ActivityMainBinding
import se.welvenex.app.messaging.MessagingDialogHelper
import se.welvenex.app.partners.RedemptionCodeHandler
import se.welvenex.app.repositories.PaymentOptionsRepo
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Acts as the error host through showBaseError, as the preorder click target through
 * showPreorderDisableDialog, and as the callback for the preorder-disabled dialog's rows through
 * onAction.
 */
class MainActivity : AppCompatActivity(), BaseErrorHost, ScreenInsetHost, OnPreorderClick,
    AdapterDelegateAction.Callback {

    private lateinit var binding: ActivityMainBinding

    /**
     * insetTop stays null until the splash view's insets listener fills it in. insetBottom starts
     * at 56dp and is raised to 80dp when initNavControllerAndBottomBar runs later in onCreate.
     */
    override var insetTop: Int? = null
    override var insetBottom: Int? = getDpToPx(56)

    /**
     * Only the UPDATE_MARKETING_CAMPAIGNS broadcast raises this flag. It is read and reset only
     * through the public accessor pair near the end of the class.
     */
    private var isUpdateMarketingCampaignsRequired = false

    /**
     * Assigned in initNavControllerAndBottomBar during onCreate. onNewIntent and
     * navigateToPreOrder depend on onCreate having run first.
     */
    private lateinit var navController: NavController

    /**
     * Kept so that onAction can dismiss the dialog after it opens the link. Each call to
     * showPreorderDisableDialog replaces it.
     */
    private var preorderDisabledDialog: AlertDialog? = null

    /**
     * handleDeepLink creates a new handler on every call, so nothing carries over between links.
     */
    private lateinit var redemptionCodeHandler: RedemptionCodeHandler
    /**
     * Holds the survey event most recently sent to SurveyActivity, so that the matching
     * onActivityResult branch knows which event to delete.
     */
    private var surveyEventBeingHandled: MemberSurveyCreated? = null

    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    private val errorHost: ErrorHost by inject()
    private val paddingViewModel by viewModel<PaddingViewModel>()
    private val eventViewModel by viewModel<EventViewModel>()
    private val profileViewModel by viewModel<ProfileViewModel>()
    private val messagingViewModel by viewModel<MessagingViewModel>()

    private val currentOrdersRepo: CurrentOrdersRepo by inject()
    private val paymentOptionsRepo: PaymentOptionsRepo by inject()
    private val topUpValuesRepo: TopUpValuesRepo by inject()
    private val subscriptionRepo: SubscriptionRepo by inject()
    private val redeemOfferRepo: RedeemOfferRepo by inject()

    private val memberRepo: MemberRepo by inject()
    private val buildConfig: EhBuildConfig by inject()
    private val prefs: EhPrefs by inject()
    private val eventHandler: EventHandler by inject()
    private val eventLogger: EventLogger by inject()

    private val facebookLogger: FacebookLogger by inject()

    private val featureToggles: EhFeatureToggles by inject()

    private val messagingDialogHelper: MessagingDialogHelper by inject()

    /**
     * Starts true and is used up by the first message fetch triggered through the empty-events
     * path or through the in-app-messages broadcast. Once it is false, only a broadcast whose
     * IS_IN_APP_MESSAGES_EVENT extra is true fetches messages again.
     */
    private var isFetchMessagesRequired = true
    /**
     * Toggled by the direct-payment receiver. While it is false, fetchEvents only logs.
     * fetchAndObserveEvents does not read it.
     */
    private var isFetchEventResumed = true

    /**
     * Registered in onResume and unregistered in onPause, so it handles pushes only while the
     * activity is in the foreground.
     */
    private val broadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Drops broadcasts that arrive while the activity is being torn down, before any UI is
            // shown.
            if (isFinishing || isDestroyed) return

            intent?.let {
                when (it.action) {
                    "PUSH_BROADCAST" -> {
                        // A missing title or body extra falls back to an empty string instead of
                        // null, so the bottom sheet is still shown.
                        val title = it.getStringExtra("PUSH_BROADCAST_TITLE") ?: ""
                        val body = it.getStringExtra("PUSH_BROADCAST_BODY") ?: ""

                        // Dismissing the sheet triggers an event refresh through the callback in
                        // showPushMessagePopup.
                        showPushMessagePopup(title, body)
                    }
                    "UPDATE_MARKETING_CAMPAIGNS" -> {
                        // Only raises the flag here. A reader of
                        // isUpdateMarketingCampaignsRequired() must act on it and reset it.
                        isUpdateMarketingCampaignsRequired = true
                    }
                    "SILENT_PUSH_BROADCAST" -> {
                        fetchEvents()
                    }
                    "SILENT_PUSH_BROADCAST_IN_APP_MESSAGES_EVENT" -> {
                        // An explicit in-app-message event always fetches. It also clears the
                        // one-shot flag, so the empty-events path in fetchEvents will not fetch
                        // messages again.
                        if (it.getBooleanExtra("IS_IN_APP_MESSAGES_EVENT", false)) {
                            isFetchMessagesRequired = false
                            fetchMessages()
                        } else if (isFetchMessagesRequired) {
                            isFetchMessagesRequired = false
                            fetchMessages()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, unlike broadCastReceiver. A pause sent
     * while another screen is in front therefore still reaches this activity.
     */
    private val startStopEventBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (isFinishing || isDestroyed) return

            intent?.let {
                when (it.action) {
                    "PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS" -> {
                        Timber.v("Stop fetching event")
                        isFetchEventResumed = false
                    }
                    "RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED" -> {
                        Timber.v("Start fetching event")
                        isFetchEventResumed = true
                    }
                }
            }
        }
    }

    /**
     * Skips the sheet when the activity is finishing, because showing UI then would attach to a
     * dying window.
     */
    private fun showPushMessagePopup(title: String, body: String) {
        if (!isFinishing) {
            showEhBottomSheet(this, title, body) { fetchEvents() }
        }
    }

    /**
     * These members live in the companion object, so they are shared by every MainActivity
     * instance in the process.
     */
    companion object {
        const val UPDATED_IN_APP_MESSAGES_STATUS = "UPDATED_IN_APP_MESSAGES_STATUS"
        private const val SURVEY_REQUEST_CODE = 4683
        /**
         * Set on the first onCreate that runs with CRASHLYTICS enabled, even if no member is
         * cached at that moment. After that, the home_market key is not attempted again in this
         * process.
         */
        var setCustomKey = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        updateStatusBar()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only when prefs.memberNumber is set. The fetched values are not used in this class.
        fetchPaymentOptionsAndTopUpValues()

        errorHost.errorSingleLiveEvent.observeNonNull(this) { showBaseError(it) }

        // Display splash view
        binding.layoutSplashView.splash.show()

        // Copies the top system inset into both this ScreenInsetHost and PaddingViewModel. The
        // insets are returned unchanged, so they are not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutSplashView.splash) { _, insets ->
            insetTop = insets.systemWindowInsetTop
            paddingViewModel.insetTop = insets.systemWindowInsetTop
            insets
        }

        // Collection is switched off when the CRASHLYTICS flag is false. When it is true,
        // collection is switched on and the home_market key is set, only if a member model is
        // already cached.
        if (!buildConfig.CRASHLYTICS)
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        else {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
            if (!setCustomKey) {
                setCustomKey = true
                memberRepo.latestMemberModel?.also { member ->
                    FirebaseCrashlytics.getInstance().setCustomKey("home_market", member.homeCountryCode)
                }
            }
        }

        if (buildConfig.DEBUG) {
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectFileUriExposure()
                    .penaltyLog()
                    .penaltyDeath()
                    .build()
            )
        }

        // The three extras are checked independently. When more than one is present,
        // handleDeepLink runs once for each of them, in this order.
        intent?.extras?.getParcelable<Uri>("extra_deep_url")?.let {
            handleDeepLink(it)
        }
        intent?.extras?.getParcelable<Uri>("extra_dynamic_url")?.let {
            handleDeepLink(it)
        }
        intent?.extras?.getParcelable<Uri>("extra_facebook_deep_link")?.let {
            handleDeepLink(it)
        }

        // startObservers begins the poll with an immediate tick, so the first fetchEvents call
        // happens during onCreate.
        startObservers()

        initNavControllerAndBottomBar()

        // Does nothing unless ORDER_ENABLED is exactly true.
        checkAndObserveOrders()

        PushTokenManager(prefs, buildConfig).updatePushToken()

        // Only a fresh start animates the splash away. The listener waits for the first layout
        // pass so circularHide has real dimensions, and it removes itself so the animation runs
        // once. On recreation the splash is hidden at once.
        if (savedInstanceState == null) {
            binding.layoutSplashView.splash.viewTreeObserver.takeIf { it.isAlive }?.apply {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.layoutSplashView.splash.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        binding.layoutSplashView.splash.circularHide()
                    }
                })
            }
        } else {
            binding.layoutSplashView.splash.hide()
        }
        // Needs a cached member model. Without one, the home country pref, the cookie prompt and
        // the three analytics user properties are all skipped.
        memberRepo.latestMemberModel?.let {
            prefs.USER_HOME_COUNTRY_CODE = it.homeCountryCode
            if (it.hasNotBeenAskedAboutCookies) {
                startActivity(AllowCookiesActivity.getIntent(applicationContext))
            }
            eventLogger.setUserPropertyIsStaff(it.staff)
            eventLogger.setUserPropertyIsStudent(it.student)
            eventLogger.setUserPropertyHomeMarket(it.homeCountryCode)
        }

        // Tracking is turned off both when no member is cached and when allowFacebookTracking is
        // false.
        profileViewModel.setFacebookTracking(
            memberRepo.latestMemberModel?.allowFacebookTracking == true
        )

        prefs.IS_EXISTING_USER = true

        updateUnreadMessagesBadge()
        checkUserSelectedCountryStatus()

        // All three subscription lookups are keyed on prefs.memberNumber and skip silently when it
        // is null.
        checkSubscriptionAvailability()
        checkGiftedSubscriptionAvailability()
        checkSubscriptionMenuAvailability()

        registerStartStopEventBroadcasts()
    }

    /**
     * Any value returned by fetchSubscription is not used here.
     */
    private fun checkSubscriptionAvailability() {
        prefs.memberNumber?.let { memberNumber ->
            subscriptionRepo.fetchSubscription(memberNumber)
        }
    }

    private fun checkGiftedSubscriptionAvailability() {
        prefs.memberNumber?.let { memberNumber ->
            subscriptionRepo.getGiftedSubscription(memberNumber)
        }
    }

    private fun checkSubscriptionMenuAvailability() {
        prefs.memberNumber?.let { memberNumber ->
            subscriptionRepo.getSubscriptionMenu(memberNumber)
        }
    }

    /**
     * Compares the selected country with the home country, ignoring case. For example, "se"
     * against "SE" passes. "NO" against "SE" clears the pref and shows the dialog, and because the
     * pref is cleared before the dialog appears, the dialog shows only once.
     */
    private fun checkUserSelectedCountryStatus() {
        val memberModel  = memberRepo.latestMemberModel
        memberModel?.let { member ->
            prefs.USER_SELECTED_COUNTRY_CODE?.let { selectedCountry ->
                if (!selectedCountry.equals(member.homeCountryCode, ignoreCase = true)) {
                    prefs.USER_SELECTED_COUNTRY_CODE = null
                    EhDialog.createDialog(
                        context = this,
                        title = getString(R.string.signup_country_selection_error_message_title),
                        body = getString(R.string.signup_country_selection_error_message_details),
                        positiveActionButtonText = getString(R.string.signup_country_selection_error_message_button_title),
                        negativeActionButtonText = getString(R.string.general_close_text),
                        positiveActionButtonClickListener = { _, _ ->
                            navigateToSupport()
                        },
                    ).show()
                }
            }
        }
    }

    /**
     * Opens the MORE constant's URI through ACTION_VIEW, so the navigation graph or another app
     * resolves it.
     */
    private fun navigateToSupport() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Intents.MORE.uri))
        startActivity(intent)
    }

    /**
     * Unlike onCreate, this reads the intent's data URI rather than its extras and navigates the
     * graph directly. A URI that no destination matches throws IllegalArgumentException, which is
     * printed and then ignored.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let {
            try {
                navController.navigate(it)

            } catch (exception: IllegalArgumentException) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Each resume points eventHandler at this activity and starts a fresh event subscription. That
     * subscription is disposed at ON_PAUSE, so it never runs twice at once.
     */
    override fun onResume() {
        super.onResume()
        eventHandler.context = this
        fetchAndObserveEvents()
        registerForBroadcasts()
    }

    override fun onPause() {
        super.onPause()
        unregisterForBroadcasts()
    }

    /**
     * Called by the 30-second poll, by silent pushes and by closing the push bottom sheet. The
     * subscription lives until ON_DESTROY.
     */
    private fun fetchEvents() {
        if (isFetchEventResumed) {
            Timber.v("Fetch event is started..")
            eventViewModel.eventsRepo.fetchEvents()
                .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ events ->
                    if (events.isEmpty() && isFetchMessagesRequired) {
                        isFetchMessagesRequired = false
                        runOnUiThread {
                            fetchMessages()
                        }
                    }
                }, { Timber.e(it) })
        } else {
            Timber.v("Fetch event is stopped..")
        }
    }

    /**
     * Refreshes the events repo and then switches to observing the stored events. Only non-empty
     * lists pass, and only their first element is used. distinctUntilChanged stops a repeated head
     * from being handled twice. For example, [A,B] then [A,C] hands A over once, and a later [B]
     * hands over B.
     */
    private fun fetchAndObserveEvents() {
        eventViewModel.eventsRepo.fetchEvents()
            .flatMap { eventViewModel.observeEvents() }
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .distinctUntilChanged()
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
            .subscribe({
                eventHandler.handleEvent(it)
            }, { Timber.e(it) }
            )
    }

    /**
     * Always inflates the preorder-enabled menu and graph. The order toggle is checked per tap
     * instead of being baked into the menu.
     */
    private fun initNavControllerAndBottomBar() {
        navController = findNavController(R.id.nav_host_fragment)
        binding.navigation.inflateMenu(R.menu.main_navigation_preorder_enabled)
        navController.setGraph(R.navigation.main_navigation_preorder_enabled, null)

        binding.navigation.setupWithNavController(navController)
        insetBottom = getDpToPx(80)
        paddingViewModel.bottomPadding = getDpToPx(80)

        // A null tint list makes the bottom bar draw each icon in its own colors.
        binding.navigation.itemIconTintList = null

        // This listener replaces the one installed by setupWithNavController, so navigation is
        // done by hand through NavigationUI.onNavDestinationSelected.
        binding.navigation.setOnNavigationItemSelectedListener { item ->
            val eventName = when (item.itemId) {
                R.id.startFragment -> "START"
                R.id.selectShopFragment -> "ORDER"
                R.id.walletFragment -> "WALLET_CARD"
                R.id.moreFragment -> "MORE"
                else -> null
            }
            // The tap is logged before the toggle check, so a blocked ORDER tap is still recorded.
            eventName?.let { eventLogger.logEventNavigationItemClick(it) }

            // Only an explicit false blocks the tab. A null toggle lets navigation go ahead.
            // Returning false leaves the current tab selected.
            if (item.itemId == R.id.selectShopFragment && featureToggles.ORDER_ENABLED == false) {
                showPreorderDisableDialog()
                return@setOnNavigationItemSelectedListener false
            }
            return@setOnNavigationItemSelectedListener NavigationUI.onNavDestinationSelected(
                item,
                navController
            )
        }
    }

    /**
     * Stores the source query parameter and reports the launch URL before routing. Routing takes
     * the first match: the handler's own redemption check, then case-insensitive substring tests
     * on the whole URI. For example, a URI that contains both "redirection" and "redemptionCode"
     * goes to the redirection branch.
     */
    private fun handleDeepLink(deepUri: Uri) {
        redemptionCodeHandler = RedemptionCodeHandler(redeemOfferRepo, prefs)
        // A missing source parameter overwrites any earlier prefs.SOURCE with an empty string.
        val source = deepUri.getQueryParameter("source") ?: ""
        prefs.SOURCE = source

        postAppLaunchUrl(deepUri.toString(), source)

        if (redemptionCodeHandler.isRedemptionCodeUri(deepUri)) {
            val redemptionCodeObservable = redemptionCodeHandler.handleDeepUrl(deepUri)
            handleRedemptionCode(redemptionCodeObservable)
        }

        else if (deepUri.toString().contains("enable_wearable", true)){
            startActivity(Intent(Intent.ACTION_VIEW, "eh://app.cafeapp.example/wearable_settings".toUri()))
        }

        else if (deepUri.toString().contains("redirection", true)) {
            // The screen query parameter becomes the final path segment of the URI that is opened.
            val screen = deepUri.getQueryParameter("screen")
            try {
                startActivity(Intent(Intent.ACTION_VIEW, "eh://app.cafeapp.example/$screen".toUri()))
            } catch (e: ActivityNotFoundException) {
                // When no activity can open the redirection URI, the exception is recorded in
                // Crashlytics and the link is otherwise ignored.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }


        else if (deepUri.toString().contains("redemptionCode", true))  {
            // The code is passed on even when the parameter is absent.
            val code = deepUri.getQueryParameter("code")
            val redemptionCodeObservable = redemptionCodeHandler.handleDynamicUrl(code)
            handleRedemptionCode(redemptionCodeObservable)

        }
    }

    /**
     * Reports only when a member is cached. A URL containing "/rc/" or "redemptionCode" is tagged
     * REDEMPTION_CODE even inside the register flow, because that test comes first. The register
     * flag is read from the activity's intent, not from the URL. Success is ignored and errors are
     * only logged.
     */
    private fun postAppLaunchUrl(url: String, marketingId: String) {
        memberRepo.latestMemberModel?.let { member ->
            eventLogger.logEventAppLaunchedByUrl(marketingId)
            facebookLogger.logEventAppLaunchedByUrl(marketingId)
            val registerUser = intent?.extras?.getBoolean("is_from_register_user_flow") == true
            val functionName = when {
                url.contains("/rc/", true) || url.contains("redemptionCode", true) -> {
                    FunctionName.REDEMPTION_CODE
                }

                registerUser -> {
                    FunctionName.REGISTER_USER
                }

                else -> {
                    FunctionName.APP_LAUNCHED
                }
            }
            PostAppLaunchUrlUseCase(member, url, functionName, marketingId).execute(
                { },
                { Timber.e(it) })
        }
    }

    /**
     * The progress dialog is kept in a local variable captured by the lambdas. A Loading emission
     * shows it, and the next emission or an error hides it. The subscription is disposed at the
     * lifecycle event that matches the one active when it was made.
     */
    private fun handleRedemptionCode(rcObservable: Observable<LceResource<RedemptionResponseModel>>) {
        var progressDialog: EhProgressDialog? = null
        rcObservable.autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe({ redemptionCodeResponse ->
                progressDialog?.hide()
                when (redemptionCodeResponse) {
                    is LceResource.Content -> {
                        showSuccessfullyRedeemed(redemptionCodeResponse.data)
                    }

                    is LceResource.Error -> {
                        showBaseError(baseErrorMapper.toBaseError(redemptionCodeResponse.error))
                    }

                    is LceResource.Loading -> {
                        progressDialog = showProgressDialog(false)
                    }
                }
            }, { error ->
                progressDialog?.hide()
                showBaseError(baseErrorMapper.toBaseError(error))
            })
    }

    /**
     * The subscription is set up before fetchOrders is called, so emissions caused by that fetch
     * reach it. Only non-empty content updates the current-orders view. Loading, errors and empty
     * lists leave the view unchanged.
     */
    private fun checkAndObserveOrders() {
        if (featureToggles.ORDER_ENABLED == true) {
            currentOrdersRepo.ordersObservable.autoDispose(
                AndroidLifecycleScopeProvider.from(
                    this,
                    Lifecycle.Event.ON_DESTROY
                )
            )
                .subscribe { resource ->
                    when (resource) {
                        is LceResource.Content -> {
                            if (resource.data.isNotEmpty())
                                binding.currentOrders.show(resource.data)
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
            currentOrdersRepo.fetchOrders()
        }
    }

    /**
     * Paired with unregisterForBroadcasts in onPause. The filter must list every action that
     * broadCastReceiver handles.
     */
    private fun registerForBroadcasts() {
        val intentFilter = IntentFilter().apply {
            addAction("SILENT_PUSH_BROADCAST")
            addAction("PUSH_BROADCAST")
            addAction("SILENT_PUSH_BROADCAST_IN_APP_MESSAGES_EVENT")
            addAction("UPDATE_MARKETING_CAMPAIGNS")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCastReceiver, intentFilter)
    }

    /**
     * Paired with unregisterStartStopEventBroadcasts in onDestroy, so this receiver outlives
     * pauses.
     */
    private fun registerStartStopEventBroadcasts() {
        val intentFilter = IntentFilter().apply {
            addAction("PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS")
            addAction("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
        }

        LocalBroadcastManager.getInstance(this).registerReceiver(startStopEventBroadCastReceiver, intentFilter)
    }

    private fun unregisterForBroadcasts() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
    }

    private fun unregisterStartStopEventBroadcasts() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startStopEventBroadCastReceiver)
    }

    /**
     * Connects EventHandler's live events to the UI and starts the event poll. All of them are
     * bound to this activity's lifecycle.
     */
    private fun startObservers() {
        errorHost.errorSingleLiveEvent.observeNonNull(this) { showBaseError(it) }

        eventHandler.showSurveyLiveEvents.observeNonNull(this) {
            // A survey whose lastCompletionDatetime is still in the future is opened. An expired
            // one is deleted without being shown. LocalDateTime.parse throws inside the observer
            // when the text is not an ISO date-time.
            if (LocalDateTime.parse(
                    it.eventData.lastCompletionDatetime,
                    DateTimeFormatter.ISO_DATE_TIME
                ).isAfter(LocalDateTime.now())
            ) {
                surveyEventBeingHandled = it
                // SURVEY_REQUEST_CODE is matched in onActivityResult, which deletes the handled
                // survey event. The scanner's request code is 4682 as well, so the survey has its
                // own.
                startActivityForResult(
                    SurveyActivity.getIntent(
                        this,
                        it.eventData.surveyResponseKey
                    ), SURVEY_REQUEST_CODE
                )
            } else {
                eventViewModel.deleteEvent(it).ignoreElement().subscribe().ignoreDisposable()
            }
        }

        eventHandler.confettiLiveEvents.observeNonNull(this) {
            // post defers the work until the view is laid out, so confetti.width is known.
            binding.confetti.post {

                val party = binding.confetti
                    .build()
                    .addColors(
                        ContextCompat.getColor(this, R.color.confetti_color_one),
                        ContextCompat.getColor(this, R.color.confetti_color_two),
                        ContextCompat.getColor(this, R.color.confetti_color_three)
                    )
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(false)
                    .setTimeToLive(3000L)
                    .addShapes(Shape.RECT)
                    .addSizes(Size(8, 5f), Size(16, 2f))

                // The emitter spans the full width, from 50px above the top edge down to the top
                // edge. It streams 200 particles per second for 3 seconds, and each particle lives
                // 3 seconds.
                party.setPosition(0f, binding.confetti.width.toFloat(), -50f, 0f)
                    .streamFor(200, 3000L)

            }
        }

        // startWith(0) adds an immediate tick, so ticks arrive at 0s, 30s, 60s and so on. The poll
        // runs until ON_DESTROY, including while the activity is paused. isFetchEventResumed
        // decides whether each tick does any work.
        Observable.interval(
            30L,
            TimeUnit.SECONDS
        ).startWith(0L).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).autoDispose(
            AndroidLifecycleScopeProvider.from(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        ).subscribe({ fetchEvents() }, { error ->
            Timber.e(error)
        })
    }

    /**
     * Runs only when prefs.memberNumber is set. Both fetches discard their success values and log
     * their errors.
     */
    private fun fetchPaymentOptionsAndTopUpValues() {
        prefs.memberNumber?.also { memberNumber ->
            fetchPaymentOptions(memberNumber, featureToggles)
            fetchTopUpValues(memberNumber)
        }
    }

    private fun fetchPaymentOptions(memberNumber: String, featureToggles: EhFeatureToggles) {
        paymentOptionsRepo.getPaymentOptionsSingle(memberNumber, featureToggles).autoDispose(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        ).subscribe({
        }, {
            Timber.e(it)
        })
    }

    private fun fetchTopUpValues(memberNumber: String) {
        topUpValuesRepo.topUpValuesSingle(memberNumber)
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({
            }, {
                Timber.e(it)
            })
    }

    /**
     * On success, tells local listeners that message status changed and records the unread count
     * as a user property. Failures are only logged.
     */
    private fun fetchMessages() {
        messagingViewModel.getMessages().autoDispose(
            AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        ).subscribe({
            sendBroadInAppMessageStatusUpdateBroadCast()
            eventLogger.setUserPropertyUnreadMessage(messagingViewModel.unreadCount())
        }, { Timber.e(it) })
    }


    private fun updateUnreadMessagesBadge() {
    }

    /**
     * Sends UPDATED_IN_APP_MESSAGES_STATUS without extras, so receivers must re-read the message
     * state themselves.
     */
    private fun sendBroadInAppMessageStatusUpdateBroadCast() {
        val intent = Intent().apply {
            action = UPDATED_IN_APP_MESSAGES_STATUS
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            // A successful scan is routed through handleDeepLink like any other link. An OK result
            // without data does nothing. Non-OK scanner results go to super.
            ScannerActivity.REQUEST_CODE -> if (resultCode == RESULT_OK) {
                if (data != null) {
                    val uri = data.getStringExtra(ScannerActivity.RESULT_URL)?.toUri()?: "".toUri()
                    handleDeepLink(uri)
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
            // Survey screen finished
            SURVEY_REQUEST_CODE -> {
                // The survey event is deleted whatever the result code is, so cancelling the
                // survey also removes it.
                surveyEventBeingHandled?.also {
                    eventViewModel.deleteEvent(it).ignoreElement().subscribe().ignoreDisposable()
                }
            }

            // Direct payment flow finished
            7645 -> {
                handleDirectPaymentEvents()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }

        }
    }

    private fun handleDirectPaymentEvents() {
    }

    /**
     * A 401 error code shows the authentication alert. Every other code shows a simple alert with
     * an OK button.
     */
    override fun showBaseError(error: BaseErrorClass) {
        if (error.errorCode == 401)
            errorAlertFactory.simpleAuthenticationAlert(this).show()
        else
            errorAlertFactory.simpleAlert(
                this,
                error,
                getString(R.string.general_ok_text)
            ).show()
    }

    /**
     * Public pair used by callers outside this class to read and reset the marketing-campaign
     * flag.
     */
    fun isUpdateMarketingCampaignsRequired() = isUpdateMarketingCampaignsRequired

    fun updateMarketingCampaignsRequiredStatus(isUpdateNeeded: Boolean) {
        isUpdateMarketingCampaignsRequired = isUpdateNeeded
    }

    /**
     * Navigates only when ORDER_ENABLED is exactly true, re-resolving the controller first. A null
     * toggle returns false and does not navigate, unlike the bottom-bar listener.
     */
    fun navigateToPreOrder(): Boolean {
        if (featureToggles.ORDER_ENABLED == true) {
            navController = findNavController(R.id.nav_host_fragment)
            navController.navigate(R.id.selectShopFragment)
        }
        return featureToggles.ORDER_ENABLED ?: false
    }

    @OptIn(KoinInternalApi::class)
    override fun showPreorderDisableDialog() {
        // Takes the adapter from this activity's Koin scope on every call. Passing this as the
        // callback routes row clicks to onAction.
        val adapter = getKoinScope().get<EhDelegatesAdapter>()
        preorderDisabledDialog = EhPreOrderDialog.showPreorderDisableDialog(this, adapter, this)
        preorderDisabledDialog?.show()
    }

    /**
     * Only the preorder-disabled dialog's click action is handled. It opens the row's link and
     * then dismisses the dialog. Other actions are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is PreorderDisableDialogDetailsDelegate.Action.ClickAction -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.data.link)))
                preorderDisabledDialog?.dismiss()
            }

        }
    }

    /**
     * Removes the start/stop receiver registered in onCreate. broadCastReceiver was already
     * removed in onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterStartStopEventBroadcasts()
    }
}
