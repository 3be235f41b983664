/*
 * Shows one points-shop coupon in a full-height bottom sheet and lets the member exchange points
 * for it, either only buying it or buying and activating it at once. The caller fills the coupon,
 * point balance and optional initial list through the chained setters before the view is created,
 * because onViewCreated reads them to set up the list, the button label and the button state. A
 * member stream then keeps the balance and the list current. Pressing the button opens a
 * confirmation sheet, then authentication, then a purchase built from the latest member, and for
 * activation a coupon update on the shared view model. Success refetches the member and dismisses
 * the sheet; failures end in showBaseError or paymentFailed.
 */
package com.welvenex.delegates.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.delegates.R
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.InfoMesagesFullScreenBottomSheetBinding
import com.welvenex.delegates.delegates.FikaCouponItem
import com.welvenex.delegates.delegates.FikaCouponItemDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.ExchangeFikaCoupon
import welvenex.core.usecases.member.PurchaseFikaCouponUseCase
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons
import welvenex.core.viewmodel.CouponsViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FullScreenFikaCouponBottomSheet : BottomSheetDialogFragment(), AdapterDelegateAction.Callback, BaseErrorHost
{

    private val adapter: EhDelegatesAdapter by inject()
    private val memberRepo: MemberRepo by inject()
    override val baseErrorMapper: BaseErrorMapper by inject()
    private val errorAlertFactory: ErrorAlertFactory by inject()
    // Koin's sharedViewModel resolves this from the host activity, so coupon updates made here go
    // to the same instance the activity's other screens use.
    private val couponsViewModel: CouponsViewModel by sharedViewModel()
    private val screenTracker: ScreenTracker by inject()
    private val eventLogger: EventLogger by inject()

    // Set in onCreateView; the binding getter below throws if it is read before that.
    private var _binding: InfoMesagesFullScreenBottomSheetBinding? = null

    private var completedCallback: Callback? = null
    private var adapterDelegateItem: List<AdapterDelegateItem>? = null
    private var fikaHouseExchangableCoupons: FikaHouseExchangableCoupons? = null
    // Starts as the caller's value and is overwritten by every member Content emission, so the
    // button state follows the live balance.
    private var availableFikaPoints: Int? = null

    val binding get() = _binding!!

    interface Callback
    {

        fun onClick(fikaHouseExchangableCoupons: FikaHouseExchangableCoupons)
    }

    // Must run before the view is created, since onViewCreated reads these fields once for the
    // label, button state and analytics. It returns this so it can be chained after newInstance().
    fun setOnCompletedCallback(
        fikaHouseExchangableCoupons: FikaHouseExchangableCoupons,
        availableFikaPoints: Int,
        callback: Callback?
    ): FullScreenFikaCouponBottomSheet
    {
        this.fikaHouseExchangableCoupons = fikaHouseExchangableCoupons
        this.availableFikaPoints = availableFikaPoints
        this.completedCallback = callback
        return this
    }

    // This list is shown as soon as the view exists and stays until a member Content emission
    // replaces it, which happens only when a coupon has been set.
    fun setAdapterDelegateItem(adapterDelegateItem: List<AdapterDelegateItem>): FullScreenFikaCouponBottomSheet
    {
        this.adapterDelegateItem = adapterDelegateItem
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        _binding = InfoMesagesFullScreenBottomSheetBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        adapter.addDelegates(
            FikaCouponItemDelegate()
        )
        adapter.setActionCallback(this)
        binding.infoMessagesRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
        adapterDelegateItem?.run { populateViews(this) }

        // Forces the expanded state each time the dialog shows, so the sheet opens at full height
        // instead of its peek height. The !! relies on the Material dialog containing
        // design_bottom_sheet.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour =
                BottomSheetBehavior.from(bottomSheet!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        fikaHouseExchangableCoupons?.let {
            binding.txtSubscribeButton.text =
                getString(R.string.couponshop_detail_bottom_button, it.priceInPunches)
        }

        // A missing price or balance counts as 0. For example, price 30 with 25 points gives 30 <=
        // 25, so the button is disabled; with neither value known, 0 <= 0 leaves it enabled.
        binding.btnAction.isEnabled =
            (fikaHouseExchangableCoupons?.priceInPunches ?: 0) <= (availableFikaPoints ?: 0)

        // The plain positive choice buys the coupon without activating it, and the extra confirm
        // choice buys and activates it. Both paths go through couponAction and so through
        // authentication first.
        binding.btnAction.setOnClickListener { view ->
            showConfirmActionBottomSheet(
                requireContext(),
                getString(
                    R.string.couponshop_detail_bottom_layout_title,
                    fikaHouseExchangableCoupons?.priceInPunches
                ),
                getString(
                    R.string.couponshop_detail_bottom_layout_subtitle,
                    fikaHouseExchangableCoupons?.couponDaysOfValidity
                ),
                positiveButtonText = requireContext().getString(com.welvenex.common.R.string.general_yes_text),
                negativeButtonText = requireContext().getString(com.welvenex.common.R.string.general_no_text),
                onPositiveBtnClick = { couponAction(false) },
                onNegativeBtnClick = { },
                onDismiss = { },
                onPositiveAndConfirm = { couponAction(true) },
                positiveAndConfirmText = getString(R.string.couponshop_detail_bottom_layout_secondary_button_title)
            )
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // LATEST keeps only the newest member emission if the observer falls behind. Each Content
        // emission recomputes the enabled state with the same zero defaults as above and rebuilds
        // the list as one FikaCouponItem built from the fresh balance.
        memberRepo.getMemberResourceObservable().toLiveData(BackpressureStrategy.LATEST)
            .observeNonNull(this) { lceResource ->
                when (lceResource) {
                    is LceResource.Loading -> {
                        binding.progressBar.show()
                    }
                    is LceResource.Content -> {
                        binding.progressBar.hide()
                        availableFikaPoints = lceResource.data.fikaPoints
                        binding.btnAction.isEnabled =
                            (fikaHouseExchangableCoupons?.priceInPunches ?: 0) <= (availableFikaPoints ?: 0)
                        val adapterDelegates = mutableListOf<AdapterDelegateItem>()
                        fikaHouseExchangableCoupons?.let {
                            adapterDelegates.add(FikaCouponItem(it, lceResource.data.fikaPoints))
                            populateViews(adapterDelegates)
                        }
                    }
                    is LceResource.Error -> {
                        binding.progressBar.hide()
                    }
                }
            }

        // Logged once per view creation, and only when a coupon was supplied.
        fikaHouseExchangableCoupons?.let {
            eventLogger.logFikaShopCouponItemDetails(it.headingText)
        }
    }

    override fun onResume()
    {
        super.onResume()
        // Runs on every resume, so returning to the sheet tracks the screen again.
        screenTracker.trackScreen(this)
    }

    // The purchase starts only after authentication succeeds. Disposal at ON_DESTROY drops the
    // result if the fragment is destroyed first. Cancellation and other failures both go to
    // paymentFailed.
    private fun couponAction(isActivate: Boolean)
    {
        AuthenticationHandler.authenticate(
            this,
            title = getString(R.string.authentication_title_top_up),
            description = getString(R.string.authentication_description_pre_order)
        )
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({ purchaseCouponAndActivate(isActivate) }, this::paymentFailed)
    }

    private fun purchaseCouponAndActivate(isActivate: Boolean)
    {
        // The mutable property is copied to a local val so the null check still holds inside the
        // asynchronous lambdas below.
        val localFikaOffer = fikaHouseExchangableCoupons
        if (localFikaOffer != null) {
            // This indicator is hidden again on plain success, on activation success and on
            // purchase error.
            binding.progressBar.show()
            completeFikaCouponPurchase(localFikaOffer.couponTemplateKey)
                .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
                .subscribe({ coupon ->
                    if (isActivate) {
                        // Activation uses the coupon key returned by the purchase, not the
                        // template key, together with the offer's template name.
                        couponsViewModel.updateCoupon(
                            localFikaOffer.couponTemplateName,
                            coupon.couponKey,
                            "offer",
                            "Fika House", true,
                            onSuccess = {
                                HelperFunctions.showToastWithBlackBackground(
                                    requireContext(),
                                    R.layout.toast_message,
                                    getString(
                                        R.string.fika_offer_exchange_activation_successful
                                    ),
                                    Toast.LENGTH_SHORT
                                )
                                memberRepo.fetchMember()
                                binding.progressBar.hide()
                                dismissNow()
                            },
                            onError = {
                                showBaseError(
                                    baseErrorMapper.toBaseError(
                                        RuntimeException(
                                            getString(
                                                R.string.fika_offer_exchange_activation_failed
                                            )
                                        )
                                    )
                                )
                            })
                    } else {
                        HelperFunctions.showToastWithBlackBackground(
                            requireContext(),
                            R.layout.toast_message,
                            getString(R.string.fika_offer_exchange_successful),
                            Toast.LENGTH_SHORT
                        )
                        // Refetching the member makes the member stream emit the lowered balance.
                        // dismissNow removes the sheet synchronously instead of queueing the
                        // dismissal.
                        memberRepo.fetchMember()
                        binding.progressBar.hide()
                        dismissNow()
                    }
                }, {
                    // Purchase errors are mapped through baseErrorMapper, so a 401 code gets the
                    // authentication alert in showBaseError.
                    binding.progressBar.hide()
                    showBaseError(
                        baseErrorMapper.toBaseError(
                            it
                        )
                    )
                })
        }
    }

    // Reads the latest member once and builds the purchase use case from its number, home country
    // code and the given key. The caller passes the offer's couponTemplateKey. Errors from either
    // step reach the error branch of purchaseCouponAndActivate.
    private fun completeFikaCouponPurchase(couponKey: String): Single<ExchangeFikaCoupon>
    {
        return memberRepo
            .getLatestMemberSingle()
            .flatMap { member ->
                PurchaseFikaCouponUseCase(
                    member.myWelveNexNumber,
                    member.homeCountryCode,
                    couponKey
                ).single()
            }
    }

    // A user-cancelled authentication shows only a cancel toast; any other throwable goes to
    // showError. In both cases the sheet is dismissed.
    fun paymentFailed(throwable: Throwable? = null) {
        if (throwable is AuthenticationHandler.UserCancelledThrowable)
            HelperFunctions.showToastWithBlackBackground(
                requireContext(), R.layout.toast_message, getString(R.string.generic_cancel)
            )
        else
            showError(throwable)
        dismiss()
    }

    // Replaces the adapter's whole item list rather than merging it.
    private fun populateViews(adapterDelegateItem: List<AdapterDelegateItem>)
    {
        adapter.setItems(adapterDelegateItem)
    }

    companion object
    {
        const val TAG = "FullScreenFikaCouponBottomSheet"
        @JvmStatic
        fun newInstance() =
            FullScreenFikaCouponBottomSheet()
                .apply {
                    // Lets back presses and taps outside close the sheet.
                    isCancelable = true
                }
    }

    override fun onAction(action: AdapterDelegateAction)
    {
    }

    override fun showBaseError(error: BaseErrorClass)
    {
        // A 401 error code shows the authentication alert; every other code gets a simple alert
        // with an OK button.
        if (error.errorCode == 401)
            errorAlertFactory.simpleAuthenticationAlert(requireContext()).show()
        else
            errorAlertFactory.simpleAlert(
                requireContext(),
                error,
                getString(R.string.general_ok_text)
            )
                .show()
    }
}
