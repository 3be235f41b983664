/*
 * Shows the member's ID screen: a barcode section, the card balance and the coupons, laid out in a
 * delegate-driven RecyclerView that is rebuilt each time the member repository emits content.
 * Balance and coupon actions from the adapter come back through onAction. Top-up opens an amount
 * dialog when a payment option is usable; otherwise it prompts for card registration and reopens
 * top-up after a successful result. Successful payments refetch the member and set a flag so the
 * next content emission bounces the registered view. Brightness is raised on resume and restored
 * on pause, and a local broadcast resumes event fetching when payments end or the screen is
 * destroyed.
 */
package se.welvenex.app.activities.myid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.SwishHandler
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.CardBalanceDelegate
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.NoCouponsItem
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.items.BarcodeItem
import com.welvenex.delegates.items.CardBalanceItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhCoffeeCardDialog
import com.welvenex.delegates.view.EhCouponsDialogHandler
import com.welvenex.delegates.view.registerCardConfirmationBottomSheet
import com.welvenex.delegates.view.showPaymentSuccessBottomSheet
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.payment.DirectPaymentHandler
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpBaseDialogFragment
import com.welvenex.topup.TopUpRecipientDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.updateStatusBar
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.topup.TopupValueModel
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.feature.preorder.CouponShopActivity
import io.reactivex.BackpressureStrategy
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.welvenex.app.R
import se.welvenex.app.databinding.ActivityMyIdBinding

/**
 * Acts as the adapter's action callback and receives the view to animate from a delegate through
 * GetViewTobeAnimatedCallback.
 */
class MyIdActivity : AppCompatActivity(), AdapterDelegateAction.Callback, GetViewTobeAnimatedCallback {
    /**
     * Request code for card registration started from plain top-up. A RESULT_OK for it reruns
     * startTopUp once the member has payment tokens. It is also passed to
     * registerCardConfirmationBottomSheet next to the actual request code.
     */
    internal val sStartTopUpCardRegistration = 1379
    /**
     * Request code for registration started from "top up other". onActivityResult has no branch
     * for it, so its result goes to the final branch that broadcasts and calls super.
     */
    private val sStartTopUpOtherAfterCardRegistration = 1358
    private lateinit var binding: ActivityMyIdBinding
    /**
     * Window brightness saved by lightUpScreen. It stays null when brightness was not overridden,
     * and restoreScreenBrightness then leaves the window alone.
     */
    private var previousBrightness: Float? = null
    private val couponsViewModel: CouponsViewModel by viewModel()
    private val topUpValuesRepo: TopUpValuesRepo by inject()
    private val featureToggles: EhFeatureToggles by inject()
    /**
     * Set by the balance delegate through setViewToBeAnimated; started only when isAnimateView is
     * armed.
     */
    private var viewToBeAnimated: View? = null
    private var animation: Animation? = null
    private val eventViewModel: EventViewModel by viewModel()
    private val eventHandler: EventHandler by inject()
    private val eventLogger: EventLogger by inject()
    private lateinit var directPaymentHandler: DirectPaymentHandler
    private val screenTracker: ScreenTracker by inject()
    private val memberRepo: MemberRepo by inject()
    private val itemFactory: EhAdapterDelegateItemFactory by inject()
    private val directPaymentRepo: DirectPaymentRepo by inject()
    /**
     * Last value reported through directPaymentTopupValue by either top-up dialog;
     * onPaymentSuccess reads it to show the success sheet.
     */
    private var directPaymentTopUpValueModel: TopupValueModel? = null
    private lateinit var loaderDialog: AlertDialog
    /**
     * Armed by a successful payment and cleared by the next Content emission, so the bounce plays
     * once per payment.
     */
    private var isAnimateView = false
    private val prefs: EhPrefs by inject()
    private val adapter: EhDelegatesAdapter by inject()

    companion object {
        // Only raises brightness when the system setting is below 230, including the -1 default
        // when the setting cannot be read. Example: with a system value of 120, the window is set
        // to 0.9 and its old screenBrightness is returned (often -1f, which means follow the
        // system). A non-AppCompat activity or a bright system setting returns null.
        fun lightUpScreen(activity: Activity): Float? {
            val appCompatActivity = activity as? AppCompatActivity
            if(appCompatActivity != null) {
                val systemBrightness = Settings.System.getInt(appCompatActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1)
                if (systemBrightness < 230) {
                    val layoutParams = appCompatActivity.window.attributes
                    val previousBrightness = layoutParams.screenBrightness
                    layoutParams.screenBrightness = MAX_BRIGHTNESS
                    appCompatActivity.window.attributes = layoutParams
                    return previousBrightness
                }
            }
            return null
        }

        // Does nothing without a saved value, so a pause with no matching override does not touch
        // the window.
        fun restoreScreenBrightness(activity: Activity, previousBrightness: Float?) {
            val appCompatActivity = activity as? AppCompatActivity
            if(appCompatActivity != null && previousBrightness != null) {
                val layoutParams = appCompatActivity.window.attributes
                layoutParams.screenBrightness = previousBrightness
                appCompatActivity.window.attributes = layoutParams
            }
        }
        // Window brightness is a fraction from 0 to 1, unlike the integer system setting compared
        // in lightUpScreen.
        private const val MAX_BRIGHTNESS = 0.9f //0.0f - 1.0f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar styling and the process-wide night mode default are applied before
        // super.onCreate, so the activity is created in light mode.
        updateStatusBar()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityMyIdBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The handler is built after setContentView because it takes this activity as its
        // lifecycle owner. A failed direct payment resumes event fetching, and the error dialog's
        // retry reopens the top-up flow.
        directPaymentHandler = DirectPaymentHandler(
            screen = this,
            context = this,
            eventViewModel = eventViewModel,
            lifecycleOwner = this,
            eventHandler = eventHandler,
            eventLogger = eventLogger,
            directPaymentRepo = directPaymentRepo,
            onPaymentSuccess = ::onPaymentSuccess,
            startTopUp = { startTopUp() },
            onPaymentError = {
                sendBroadEventFetchBroadCast()
            }
        )
        binding.toolbar.title = getString(R.string.startpage_myid)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_black_24)
        animation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        val paddingHolder = findViewById<ConstraintLayout>(R.id.clParent)
        // Applies the window's top inset as padding on the parent layout so content clears the
        // status bar.
        withTopInset(paddingHolder) { paddingHolder?.topPadding = it }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Created once and dismissed on both Content and Error, so it never stays up after a fetch
        // finishes.
        loaderDialog = EhDialog.createLoaderDialog(this)
        // The adapter is injected, so the delegates are added here before it is attached to the
        // list.
        adapter
            .addDelegates(
                CouponsDelegate(),
                CardBalanceDelegate(this)
            )
        adapter.setActionCallback(this@MyIdActivity)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // LATEST keeps only the newest member state under backpressure. Loading shows the holder.
        // Content hides it and rebuilds every item. Error only hides the loaders, so the
        // previously shown list stays on screen.
        memberRepo.getMemberResourceObservable().toLiveData(BackpressureStrategy.LATEST).observeNonNull(this@MyIdActivity) { lce ->
            when (lce) {
                is LceResource.Content -> {
                    binding.loadingHolder.hide()
                    loaderDialog.dismiss()
                    createData(lce.data)
                    // The flag is cleared before animating, so later refreshes that are not caused
                    // by a payment do not bounce the view again.
                    if(isAnimateView) {
                        isAnimateView = false
                        viewToBeAnimated?.startAnimation(animation)
                    }
                }
                is LceResource.Error -> {
                    //error/offline
                    binding.loadingHolder.hide()
                    loaderDialog.dismiss()
                }
                is LceResource.Loading -> {
                    binding.loadingHolder.show()
                }
            }

        }
    }

    /**
     * Builds the list in a fixed order: barcode, balance, a small spacer, then the coupons item or
     * a placeholder. setItems replaces everything, so each emission fully redraws the screen.
     */
    private fun createData(member: MemberModel) {
        val items = ArrayList<AdapterDelegateItem>()
        items.add(
            BarcodeItem(
                memberNumber = prefs.memberNumberOrLogout,
                pinCode = member.pinCode,
                isFikaFeatureEnabled = member.isFikaFeatureEnabled,
                showExtraInfo = true,
                showDescriptionInfo = true,
                title = R.string.myid_barcode_section_header_title
            )
        )

        // The first configured top-up amount is used as the minimum deposit. If the list is empty,
        // a non-fatal exception is recorded and the balance item gets null.
        val topupValue = if (topUpValuesRepo.topUpValues.isNotEmpty()) topUpValuesRepo.topUpValues[0].amount else {
            FirebaseCrashlytics.getInstance().recordException(Exception("No topUpValues"))
            null
        }
        items.add(
            CardBalanceItem(
                currency = member.balance.currency,
                balance = member.balance.amount,
                eatInDiscount = member.coffeeCardDiscount.eatIn,
                takeAwayDiscount = member.coffeeCardDiscount.takeAway,
                minimumDeposit = topupValue,
                remarks = member.coffeeCardDiscount.remarks,
                isFikaFeatureEnabled = member.isFikaFeatureEnabled
            )
        )
        items.add(SpaceItem("tiny", ContextCompat.getColor(this, R.color.off_white)))
        // An empty coupon list gets the NoCouponsItem placeholder instead of a coupons carousel
        // built by the factory.
        if (member.coupons.isNotEmpty()) {
            items.add(itemFactory.createCouponsItem(member, ContextCompat.getColor(this, R.color.off_white)))
        } else {
            items.add(NoCouponsItem(R.color.off_white))
        }
        adapter.setItems(items)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        previousBrightness = lightUpScreen(this)
    }

    override fun onPause() {
        restoreScreenBrightness(this, previousBrightness)
        super.onPause()
    }

    /**
     * Dispatches on the action's runtime type. Balance actions start the top-up flows or the info
     * dialog, and both coupon action kinds go to the coupon dialog handler. Any other action is
     * ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        if(action is CardBalanceDelegate.Action.ClickTopUpAction) {
            //topup
            startTopUp()
        } else if(action is CardBalanceDelegate.Action.ClickTopUpOtherAction) {
            //topup other
            startTopUpOther()
        } else if(action is CardBalanceDelegate.Action.ClickInfoAction) {
            //show details dialog
            EhCoffeeCardDialog.showInfoMessage(this, action.item, action.item.isFikaFeatureEnabled)
        } else if(action is CouponDelegate.Action) {
            EhCouponsDialogHandler.handleCouponClick(context = this@MyIdActivity, action = action, couponsViewModel = couponsViewModel)
        } else if(action is VerticalCouponDelegate.Action) {
            EhCouponsDialogHandler.handleVerticalCouponClick(context = this@MyIdActivity, action = action, couponsViewModel = couponsViewModel)
        }
    }

    /**
     * Swish counts only when its toggle is on and the app is installed. A paycard counts only when
     * its toggle is on and the cached member has at least one token; a missing member counts as
     * none. Example: Swish toggled on but not installed, with a paycard token present, still opens
     * the dialog. With neither option usable, the add-card prompt is shown instead.
     */
    internal fun startTopUp() {
        val isSwishEnabled = featureToggles.PAYMENT_OPTION_SWISH_ENABLED!! && SwishHandler.isSwishInstalled(this)
        val isPaycardEnabled = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! && !memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()
        if (isSwishEnabled || isPaycardEnabled) {
            TopUpAmountDialogFragment.newInstance(displayAutoTopUp = false, insideAutoTopUp = true)
                .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                    override fun onSuccess(topupValueModel: TopupValueModel?) {
                        // The success sheet is shown only when the dialog returns a value; the
                        // refetch, the animation flag and the toast happen regardless.
                        topupValueModel?.let {
                            showPaymentSuccessMessage(topupValueModel = it)
                        }
                        memberRepo.fetchMember()
                        // Set after fetchMember so that the Content emission that follows plays
                        // the bounce on the balance view.
                        isAnimateView = true
                        HelperFunctions.showToastWithBlackBackground(applicationContext, R.layout.toast_message, getString(R.string.payment_success_title))
                    }

                    override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {
                        directPaymentTopUpValueModel = topupValueModel
                    }

                    override fun onCancelled() {
                        // Nothing to do
                    }

                    override fun onError() {
                        // Nothing to do
                    }
                })
                .show(supportFragmentManager, TopUpAmountDialogFragment.TAG)
        } else {
            //add a card first
            showAddCardPrompt(sStartTopUpCardRegistration)
        }
    }

    /**
     * Falls back to non-Fika wording when no member is cached, and to zero reward punches when the
     * value carries none. The close button does nothing extra; the other button opens
     * CouponShopActivity.
     */
    private fun showPaymentSuccessMessage(topupValueModel: TopupValueModel) {
        val member = memberRepo.latestMemberModel
        val isFikaEnabled = member != null && member.isFikaFeatureEnabled
        val rewardPunchCount = topupValueModel.rewardPunchCount ?: 0
        val topUpConfirmationTitle = getString(R.string.topup_confirmation_title)
        val closeText = getString(R.string.general_close_text)
        val openMyIdText = getString(R.string.challenges_list_overlay_button_title)
        showPaymentSuccessBottomSheet(
            context = this,
            isPaymentWithFikaPoints = isFikaEnabled,
            fikaPoint = rewardPunchCount,
            topUpConfirmationTitle = topUpConfirmationTitle,
            positiveButtonText = closeText,
            negativeButtonText = openMyIdText,
            onPositiveBtnClick = {},
            onNegativeBtnClick = {
                startActivity(CouponShopActivity.startIntent(this@MyIdActivity))
            }
        )
    }

    /**
     * Called by DirectPaymentHandler. The sheet appears only if a top-up dialog stored a value
     * earlier. The broadcast resumes event fetching elsewhere, and the refetch plus the flag
     * trigger the bounce.
     */
    internal fun onPaymentSuccess(directPaymentSuccess: DirectPaymentSuccess) {
        directPaymentTopUpValueModel?.let { showPaymentSuccessMessage(it) }
        sendBroadEventFetchBroadCast()
        memberRepo.fetchMember()
        isAnimateView = true
        HelperFunctions.showToastWithBlackBackground(this@MyIdActivity, R.layout.toast_message, getString(R.string.payment_success_title))
    }

    /**
     * The card prompt appears only when the paycard toggle is on and no token exists. With the
     * toggle off, the recipient dialog opens directly whether or not a card is stored.
     */
    private fun startTopUpOther() {
        val isPaycardEnabled = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!!
        if(isPaycardEnabled && memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()) {
            //need a card first
            showAddCardPrompt(sStartTopUpOtherAfterCardRegistration)
        } else {
            TopUpRecipientDialogFragment.newInstance(insideAutoTopUp = false)
                .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                    // Unlike startTopUp, success here neither shows the success sheet nor arms the
                    // bounce animation.
                    override fun onSuccess(topupValueModel: TopupValueModel?) {
                        memberRepo.fetchMember()
                        HelperFunctions.showToastWithBlackBackground(applicationContext, R.layout.toast_message, getString(R.string.payment_success_title))
                    }

                    override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {
                        directPaymentTopUpValueModel = topupValueModel
                    }

                    override fun onCancelled() {
                        // Nothing to do
                    }

                    override fun onError() {
                        // Nothing to do
                    }
                })
                .show(supportFragmentManager, TopUpRecipientDialogFragment.TAG)
        }
    }

    /**
     * Waits for the latest member before showing the confirmation sheet. Confirming opens the card
     * registration deep link for a result under the given request code, so onActivityResult can
     * tell the two flows apart.
     */
    private fun showAddCardPrompt(requestCode: Int) {
        memberRepo.getLatestMemberSingle().subscribe { member, error ->
            registerCardConfirmationBottomSheet(requestCode, sStartTopUpCardRegistration, this, member) {
                startActivityForResult(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("eh://app.example/register_pay_card")
                    ),
                    requestCode
                )
            }
        }.ignoreDisposable()
    }

    /**
     * Dispatches on the request code. Card registration reruns top-up, request code 7645 hands off
     * to direct payment handling, and every other result, including cancelled ones, resumes event
     * fetching.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == sStartTopUpCardRegistration && resultCode == Activity.RESULT_OK) {
            // Takes the first member model after registration and ties the subscription to this
            // activity's lifecycle. Top-up restarts only if the new model really holds a token.
            memberRepo.getMemberModelObservable()
                .firstOrError()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe { model ->
                    if(model.paymentTokens.isNotEmpty() && requestCode == sStartTopUpCardRegistration) {
                        startTopUp()
                    }
                }
        } else if(requestCode == 7645 && resultCode == Activity.RESULT_OK) {
            // The transaction key is read from prefs and given to the handler, which processes the
            // direct payment events for it.
            val transactionKey = prefs.PAYMENT_TRANSACTION_KEY
            directPaymentHandler.handleDirectPaymentEvents(transactionKey ?: "")
        } else {
            sendBroadEventFetchBroadCast()
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit transition with a slide to the bottom; it must follow
        // super.onBackPressed to apply to the finishing activity.
        overridePendingTransition(R.anim.activity_stay,R.anim.activity_slide_to_bottom)
    }

    override fun setViewToBeAnimated(rootView: View) {
        viewToBeAnimated = rootView
    }

    /**
     * The action string must match the one the receiving component registers for, or the broadcast
     * reaches no one.
     */
    private fun sendBroadEventFetchBroadCast() {
        val intent = Intent()
        intent.action = "RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED"
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks are cleared only when the handler has a runnable set, so queued
        // payment work does not run after destruction. The broadcast then resumes event fetching.
        if (directPaymentHandler.runnable != null) {
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        sendBroadEventFetchBroadCast()
    }
}
