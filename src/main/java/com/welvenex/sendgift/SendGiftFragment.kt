/*
 * Runs the send-gift form: it merges five view-model streams into one view state and rebuilds the
 * whole RecyclerView list from that state on every distinct emission. Text edits, payment clicks
 * and the subscription period picker feed back into the shared view model, so each change comes
 * back as a fresh state and a full re-render. The send button opens a confirmation bottom sheet.
 * Its positive button runs authenticateAndSend, which finishes the activity on success or shows an
 * error dialog on failure. The recipient field can also be filled from a contact, through a
 * permission request, a contact pick and a phone number query.
 */
package com.welvenex.sendgift

import androidx.recyclerview.widget.RecyclerView
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.ui.EmojiExclusionFilter
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.BottomSheetButtonItem
import com.welvenex.delegates.delegates.BottomSheetCloseButtonItem
import com.welvenex.delegates.delegates.BoxBackgroundMode
import com.welvenex.delegates.delegates.ButtonRoundedDelegate
import com.welvenex.delegates.delegates.ButtonRoundedItem
import com.welvenex.delegates.delegates.CoffeeCardDelegate
import com.welvenex.delegates.delegates.CoffeeCardItem
import com.welvenex.delegates.delegates.ConfirmSendGiftItem
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.InputValidator
import com.welvenex.delegates.delegates.LeftRightAlignTextDelegate
import com.welvenex.delegates.delegates.LeftRightAlignTextItem
import com.welvenex.delegates.delegates.PayCardDelegate
import com.welvenex.delegates.delegates.PayCardItem
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.delegates.TextInputDelegate
import com.welvenex.delegates.delegates.TextInputItem
import com.welvenex.delegates.delegates.TopNotchItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.Subtitle1Item
import com.welvenex.delegates.view.ConfirmMessagesBottomSheet
import com.welvenex.sendgift.delegates.SelectedProductGiftDelegate
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.FacebookLogger
import welvenex.core.model.MemberModel
import welvenex.core.model.PaymentTokenModel
import welvenex.core.usecases.payment.PaymentMethodModel
import io.reactivex.Observable
import io.reactivex.functions.Function5
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class SendGiftFragment : BaseSendGiftLceFragment(), SubscriptionPeriodsDrawerSheetDialog.Callback {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so payment method, gift
     * details and the subjects below are shared with other fragments of that activity and outlive
     * this fragment.
     */
    private val sendGiftViewModel by sharedViewModel<SendGiftViewModel>()
    private val adapter by inject<EhDelegatesAdapter>()
    /**
     * Holds the multi-number contact dialog so setSelectedPhoneNumber can dismiss it once a number
     * is chosen.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Overwritten with whatever text the recipient validator last checked.
     */
    private var phoneNumberInField = ""
    private val facebookLogger by inject<FacebookLogger>()
    /**
     * Request code for the READ_CONTACTS permission request, matched in
     * onRequestPermissionsResult; the contact picker activity itself is started with code 1.
     */
    private val requestCodeContacts = 1321
    /**
     * Set only by populateViews; onClick and the send button read it, so they must not run before
     * the first state has been rendered, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var viewState: SendGiftViewState

    /**
     * combineLatest waits until all five sources have emitted once, then emits on any change;
     * distinctUntilChanged compares with the data class equals, so a state identical to the
     * previous one is not re-rendered. For example, clearing an already empty recipient produces
     * an equal state and is dropped.
     */
    private fun getData(): Observable<SendGiftViewState> {
        val memberModelObservable = sendGiftViewModel.memberModel()
        val recipientPhoneNumberObservable = sendGiftViewModel.recipientPhoneNumberObservable
        val messageToRecipientObservable = sendGiftViewModel.messageToRecipientObservable
        val senderNameObservable = sendGiftViewModel.senderNameObservable
        val hasFundsObservable = sendGiftViewModel.hasFunds
        return Observable.combineLatest(
            memberModelObservable,
            recipientPhoneNumberObservable,
            messageToRecipientObservable,
            senderNameObservable,
            hasFundsObservable,
            Function5 { memberModel: MemberModel, phoneNumber: String, message: String, senderName: String, hasFunds: Boolean ->
                SendGiftViewState(
                    memberModel = memberModel,
                    recipientPhoneNumber = phoneNumber,
                    messageToRecipient = message,
                    senderName = senderName,
                    hasFunds = hasFunds
                )
            }
        )
            .distinctUntilChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the recipient stream so combineLatest can emit, and clears any number a previous
        // visit left in the activity-scoped view model.
        sendGiftViewModel.recipientPhoneNumberObservable.onNext("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view stays until populateViews finishes the first list and calls
        // showLceContent.
        showLceLoading()
        toolbar?.title = getString(R.string.send_gift_send_title)
        adapter.addDelegates(
            TextInputDelegate(),
            TextHeaderDelegate(),
            SelectedProductGiftDelegate<Any>(),
            PayCardDelegate(),
            CoffeeCardDelegate(),
            LeftRightAlignTextDelegate(),
            ButtonRoundedDelegate()
        )
        // Delegate events from every row arrive in onAction.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Disposed at ON_DESTROY; each emission may adjust the payment method before the list is
        // rebuilt.
        getData()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // Set selected payment token preferred from the list if the already selected payment method is not eligible for this purchase.
                val giftDetails = sendGiftViewModel.giftDetails
                // Only subscription gifts switch to a card here. The first token flagged preferred
                // wins; if no token is preferred, paymentMethod stays as it is, and populateViews
                // then shows the register-card action.
                if (giftDetails?.giftType == GiftType.SUBSCRIPTION) {
                    if (sendGiftViewModel.paymentMethod !is PaymentMethodModel.PayCard) {
                        var preferredToken: PaymentTokenModel? = null
                        for (token in it.memberModel.paymentTokens) {
                            if (token.preferred) {
                                preferredToken = token
                                break
                            }
                        }
                        if (preferredToken != null) {
                            sendGiftViewModel.paymentMethod = PaymentMethodModel.PayCard(preferredToken.tokenKey)
                        }
                    }
                }
                // Runs after the token choice so the payment row shows the card picked above.
                populateViews(it)
            }
    }

    override fun onResume() {
        super.onResume()
        sendGiftViewModel.screenTracker.trackScreen(this)
    }

    /**
     * Rebuilds the complete item list in a fixed order: product, optional subscription duration,
     * delivery inputs, payment method, sum and send button. It then replaces the adapter contents.
     * It also writes paymentMethod in the coffee-card branch, so rendering has a side effect on
     * the view model.
     */
    private fun populateViews(sendGiftViewState: SendGiftViewState) {
        viewState = sendGiftViewState
        val items = mutableListOf<AdapterDelegateItem>()

        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        items.add(
            TextHeaderItem(
                title = getString(R.string.send_gift_product),
                titleSize = 20f
            )
        )

        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
            )
        )
        // The gift item from the view model goes into the list unchanged.
        items.add(
            sendGiftViewModel.giftItem
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        // The duration row appears only for subscriptions that have a selected subscription item;
        // the base string is passed to HelperFunctions, which builds the final line for that
        // period.
        if (sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION) {
            sendGiftViewModel.giftDetails?.let { subscriptionDetails ->
                subscriptionDetails.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem?.let { selectedSubscription ->
                    var subscriptionDescriptionText =
                        getString(R.string.subscription_duration)
                    subscriptionDescriptionText =
                        HelperFunctions.getDescriptionLineForSubscriptionPeriod(
                            subscriptionDescriptionText,
                            selectedSubscription
                        )

                    items.add(
                        LeftRightAlignTextItem(
                            leftText = subscriptionDescriptionText,
                            leftTextSize = 17f,
                            leftTextColor = ContextCompat.getColor(binding.recyclerView.context, R.color.solid_black),
                            rightText = if (sendGiftViewModel.giftDetails?.hasSeveralPeriods == true) getString(
                                R.string.general_modify
                            ) else "",
                            rightTextSize = 17f,
                            rightTextColor = ContextCompat.getColor(binding.recyclerView.context, R.color.cutty_sark),
                            clickable = sendGiftViewModel.giftDetails?.hasSeveralPeriods == true
                        )
                    )
                }
            }
        }

        items.add(
            SpaceItem(
                size = "medium",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        items.add(
            DividerItem(
                color = ContextCompat.getColor(binding.recyclerView.context, R.color.tapa_50_percent)
            )
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        items.add(
            TextHeaderItem(
                title = getString(R.string.send_gift_delivery),
                titleSize = 20f
            )
        )

        // The three inputs are told apart later in checkTextInputs only by their hint strings, so
        // these hints must stay distinct. The field text comes from the state, so each emission
        // redraws it with the stream value.
        items.add(
            TextInputItem(
                hint = getString(R.string.send_gift_to),
                inputType = InputType.TYPE_CLASS_PHONE,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                text = viewState.recipientPhoneNumber,
                inputValidator = object : InputValidator {
                    override fun isValidInput(input: String): Boolean {
                        // Runs whenever the delegate validates input; a false result makes the
                        // errorMessage below available to the field.
                        phoneNumberInField = input
                        return HelperFunctions.isValidPhoneNumber(requireContext(), input)
                    }

                    override val errorMessage get() = getString(R.string.Invalid_phone_number_error_title)
                },
                // The add button opens the contact picker.
                showAddButton = true,
                imeOptions = EditorInfo.IME_ACTION_NEXT,
                boxBackgroundMode = BoxBackgroundMode.BOX_BACKGROUND_FILLED
            )
        )

        items.add(
            TextInputItem(
                hint = getString(R.string.send_gift_from),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                text = viewState.senderName,
                imeOptions = EditorInfo.IME_ACTION_NEXT,
                boxBackgroundMode = BoxBackgroundMode.BOX_BACKGROUND_FILLED
            )
        )

        // Capped at 80 characters; multi-line input is allowed.
        items.add(
            TextInputItem(
                hint = getString(R.string.send_gift_message),
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                maxLength = 80,
                inputFilters = arrayOf<InputFilter>(EmojiExclusionFilter()),
                text = viewState.messageToRecipient,
                boxBackgroundMode = BoxBackgroundMode.BOX_BACKGROUND_FILLED
            )
        )
        items.add(
            Subtitle1Item(
                text = getString(R.string.send_gift_activate),
                textSize = 15f,
                marginStart = 16,
                marginEnd = 16
            )
        )

        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        items.add(
            DividerItem(
                color = ContextCompat.getColor(binding.recyclerView.context, R.color.tapa_50_percent)
            )
        )
        // A card row is shown for every subscription gift, and for product gifts already set to
        // PayCard. The token is matched by tokenKey against paymentIdentifier, so it is null when
        // no method is set or no token matches. The button reads change-method for PayCard,
        // otherwise register-card, for example a subscription with no preferred token.
        if (sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION || sendGiftViewModel.paymentMethod is PaymentMethodModel.PayCard) {
            val payCardTitle = getString(R.string.send_gift_payment)
            val paymentMethodText = getString(R.string.payment_card)
            val selectedPaymentToken =
                sendGiftViewState.memberModel.paymentTokens.find { it.tokenKey == sendGiftViewModel.paymentMethod?.paymentIdentifier }
            val selectedPaymentMethodIcon = R.drawable.ic_pay_card
            val additionalText =
                if (sendGiftViewModel.paymentMethod is PaymentMethodModel.PayCard) getString(R.string.checkout_view_change_payment_method) else getString(
                    R.string.title_register_paymentcard
                )
            items.add(
                PayCardItem(
                    title = payCardTitle,
                    label = paymentMethodText,
                    selectedPayment = selectedPaymentToken,
                    icon = selectedPaymentMethodIcon,
                    actionButton = additionalText,
                    backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                )
            )
        } else {
            // Product gifts not paid by card are set to CoffeeCard with the member number on every
            // render, overwriting any other non-card method.
            sendGiftViewModel.paymentMethod =
                PaymentMethodModel.CoffeeCard(sendGiftViewState.memberModel.myWelveNexNumber)
            val payCardTitle = getString(R.string.send_gift_payment)
            val paymentMethodText = getString(R.string.payment_coffee_card)
            // hasFunds false turns on the no-funds warning on the coffee card row.
            val isBalanceNotEnough = sendGiftViewState.hasFunds.not()
            val balance = HelperFunctions.formatCurrency(
                sendGiftViewState.memberModel.balance.amount,
                sendGiftViewState.memberModel.balance.currency,
                true
            )
            val changeMethodText = getString(R.string.checkout_view_change_payment_method)
            items.add(
                CoffeeCardItem(
                    title = payCardTitle,
                    label = paymentMethodText,
                    showNoFundsWarning = isBalanceNotEnough,
                    balance = balance,
                    icon = R.drawable.ic_coffe_card,
                    actionButton = changeMethodText,
                    backgroundColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
                )
            )
        }
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        items.add(
            DividerItem(
                color = ContextCompat.getColor(binding.recyclerView.context, R.color.tapa_50_percent)
            )
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        items.add(
            TextHeaderItem(
                title = getString(R.string.checkout_payment_details),
                titleSize = 20f
            )
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )

        // The sum uses the gift's own amount and currency with the third formatCurrency argument
        // set to true, unlike the sum in the confirmation text.
        items.add(
            LeftRightAlignTextItem(
                leftText = getString(R.string.general_sum),
                leftTextSize = 17f,
                leftTextColor = ContextCompat.getColor(binding.recyclerView.context, R.color.solid_black),
                rightText = HelperFunctions.formatCurrency(sendGiftViewModel.giftItem.amount, sendGiftViewModel.giftItem.currencyCode, true),
                rightTextSize = 17f,
                rightTextColor = ContextCompat.getColor(binding.recyclerView.context, R.color.solid_black)
            )
        )

        items.add(
            SpaceItem(
                size = "tiny",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        // Enabled only when the whole state passes validate, so the send action cannot start from
        // an invalid form through this button.
        items.add(
            ButtonRoundedItem(
                text = getString(R.string.send_gift_send_button),
                isEnabled = viewState.validate(requireContext())
            )
        )
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        // The whole list is replaced on every call; nothing is patched item by item.
        adapter.setItems(items)
        showLceContent()
    }

    /**
     * Both payment rows lead to the same navigation; action types not listed are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is CoffeeCardDelegate.Action.ClickAction -> handlePaymentClick()
            is PayCardDelegate.Action.ClickAction -> handlePaymentClick()
            is TextInputDelegate.Action.TextChanged -> checkTextInputs(action)
            is ButtonRoundedDelegate.Action.ClickButton -> sendGift(viewState)
            is LeftRightAlignTextDelegate.Action.ClickAction -> {
                showSubscriptionPeriodDrawerDialog()
            }
            is TextInputDelegate.Action.AddButtonClicked -> {
                showContactPicker()
            }
            is TextInputDelegate.Action.CrossButtonClicked -> {
                handleCrossClick()
            }
        }
    }

    private fun showSubscriptionPeriodDrawerDialog() {
        // Nothing opens when the group is null; the list is copied into an ArrayList for
        // newInstance, and the chosen index returns through onClick.
        sendGiftViewModel.giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup?.let { purchasableSubscriptions ->
            SubscriptionPeriodsDrawerSheetDialog.newInstance(ArrayList(purchasableSubscriptions))
                .setOnCompletedCallback(this)
                .show(childFragmentManager, "SubscriptionPeriodsDrawerSheetDialog")
        }
    }

    /**
     * The selected period is not one of the five combined streams, so no emission follows; the
     * last state is re-rendered by hand to show the new duration.
     */
    override fun onClick(selectedPeriod: Int) {
        sendGiftViewModel.updateSelectedPeriod(selectedPeriod)
        populateViews(viewState)
    }

    private fun handleCrossClick() {
        // Emitting an empty string clears the recipient, and the resulting state re-renders the
        // field and disables the send button.
        sendGiftViewModel.recipientPhoneNumberObservable.onNext("")
    }

    private fun handlePaymentClick() {
        // Passes true for subscription gifts, so the payment selection screen knows whether the
        // gift is a subscription.
        findNavController().navigate(
            SendGiftFragmentDirections.actionSendGiftFragmentToPaymentSelectionFragment(
                sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION
            )
        )
    }

    /**
     * Routes by comparing the item's hint with the current string resources; text from a field
     * whose hint matches none is dropped. Each onNext yields a new combined state and a full
     * re-render.
     */
    private fun checkTextInputs(action: TextInputDelegate.Action.TextChanged) {
        when (action.item.hint) {
            getString(R.string.send_gift_to) -> {
                sendGiftViewModel.recipientPhoneNumberObservable.onNext(action.text)
            }
            getString(R.string.send_gift_from) -> {
                sendGiftViewModel.senderNameObservable.onNext(action.text)
            }
            getString(R.string.send_gift_message) -> {
                sendGiftViewModel.messageToRecipientObservable.onNext(action.text)
            }
        }
    }

    /**
     * Logs the dialog-shown event for the gift type, then shows the confirmation sheet. Only its
     * positive button starts the send, which switches to loading and subscribes to
     * authenticateAndSend until ON_DESTROY. Completion goes to sendGiftSuccess and errors go to
     * sendGiftError.
     */
    private fun sendGift(sendGiftViewState: SendGiftViewState) {
        if (sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION) {
            eventLogger.logConfirmSendSubscriptionDialogShown()
        } else {
            eventLogger.logConfirmSendProductDialogShown()
        }
        val giftItem = sendGiftViewModel.giftItem
        // Formatted without the third argument, so this text can differ from the sum row in the
        // form.
        val sum = HelperFunctions.formatCurrency(giftItem.amount, giftItem.currencyCode)

        val confirmSendGiftItem = EhDialog.GiftDisplayDetails(
            giftItem.title,
            sendGiftViewState.messageToRecipient,
            sendGiftViewState.senderName,
            giftItem.imageUrl
        )

        showConfirmActionBottomSheet(
            confirmSendGiftItem = confirmSendGiftItem,
            title = getString(R.string.send_gift_confirm_choice),
            description = getString(
                R.string.send_gift_confirmation,
                giftItem.title, sendGiftViewState.recipientPhoneNumber, sum
            ),
            onPositiveBtnClick = {
                showLceLoading()
                sendGiftViewModel.authenticateAndSend(this@SendGiftFragment)
                    .`as`(
                        AutoDispose.autoDisposable<Any>(
                            AndroidLifecycleScopeProvider.from(this@SendGiftFragment, Lifecycle.Event.ON_DESTROY)
                        )
                    )
                    .subscribe(
                        {
                            sendGiftSuccess()
                        },
                        {
                            sendGiftError(it)
                        }
                    )
            }
        )
    }

    /**
     * Builds the sheet content as spacers of 8, 24, 24, 16 and 16 dp around the notch, gift
     * details and two buttons. Only the positive callback does anything; cancel and dismiss leave
     * the form unchanged. The sheet goes to the activity's fragment manager, so context must be an
     * AppCompatActivity when this runs.
     */
    private fun showConfirmActionBottomSheet(
        confirmSendGiftItem: EhDialog.GiftDisplayDetails,
        title: String,
        description: String,
        onPositiveBtnClick: () -> Unit
    ) {
        val items = mutableListOf<AdapterDelegateItem>()
        val spaceHeight = 8.getDpToPx()
        items.add(SpaceItem(customSize = spaceHeight))
        items.add(TopNotchItem())
        val smallSpaceHeight = 24.getDpToPx()
        items.add(SpaceItem(customSize = smallSpaceHeight))
        items.add(ConfirmSendGiftItem(confirmSendGiftItem, title, description))
        val space2Height = 24.getDpToPx()
        items.add(SpaceItem(customSize = space2Height))
        items.add(BottomSheetButtonItem(getString(R.string.send_gift_confirm_send), true))
        val space3Height = 16.getDpToPx()
        items.add(SpaceItem(customSize = space3Height))
        items.add(BottomSheetCloseButtonItem(getString(R.string.general_cancel_text), false))
        val space4Height = 16.getDpToPx()
        items.add(SpaceItem(customSize = space4Height))
        ConfirmMessagesBottomSheet.newInstance()
            .setOnCompletedCallback(object : ConfirmMessagesBottomSheet.Callback {
                override fun onPositiveButtonClick(takeAction: Boolean, t: Any?) {
                    onPositiveBtnClick.invoke()
                }

                override fun onNegativeButtonClick(takeAction: Boolean, t: Any?) {}

                override fun onDismiss(takeAction: Boolean, t: Any?) {}
            })
            .setAdapterDelegateItem(items)
            .show(
                (context as AppCompatActivity).supportFragmentManager,
                "ConfirmMessagesBottomSheet"
            )
    }

    /**
     * Logs the sent gift with a Subscription or Product category. The purchase event goes to
     * Facebook only for subscriptions. After the toast the host activity is finished, which ends
     * the whole flow.
     */
    private fun sendGiftSuccess() {
        val giftItem = sendGiftViewModel.giftItem
        eventLogger.logEventSendGift(
            name = giftItem.title,
            id = giftItem.couponTemplateKey,
            value = giftItem.amount,
            currency = giftItem.currencyCode,
            giftCategory = if (sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION) {
                "Subscription"
            } else {
                "Product"
            }
        )
        if (sendGiftViewModel.giftDetails?.giftType == GiftType.SUBSCRIPTION) {
            facebookLogger.logEventPurchase(
                giftItem.title,
                giftItem.couponTemplateKey,
                giftItem.currencyCode,
                giftItem.amount
            )
        }
        showToastForGiftConfirmation()
        requireActivity().finish()
    }

    private fun showToastForGiftConfirmation() {
        HelperFunctions.showToastWithBlackBackground(
            requireContext(),
            R.layout.toast_message,
            getString(R.string.send_gift_thanks)
        )
    }

    /**
     * Undoes the loading view set by the positive click, and shows the error dialog only while the
     * fragment still has a context. The failure is still logged in every case.
     */
    private fun sendGiftError(throwable: Throwable) {
        val giftItem = sendGiftViewModel.giftItem
        eventLogger.logEventSendGiftFailed(
            name = giftItem.title,
            id = giftItem.couponTemplateKey,
            value = giftItem.amount,
            currency = giftItem.currencyCode
        )
        showLceContent()
        context?.let { context ->
            EhDialog.createDialog(
                context = context,
                title = getString(R.string.general_error_header),
                subtitle = getString(R.string.subscription_error_details),
                positiveActionButtonText = getString(R.string.general_close_text)
            ).show()
        }
        Timber.e(throwable)
    }

    /**
     * Without READ_CONTACTS the picker waits for the permission result; with it, ACTION_PICK on
     * the contacts URI starts with request code 1.
     */
    private fun showContactPicker() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), requestCodeContacts)
        } else {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            startActivityForResult(intent, 1)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and result are checked; a denial does nothing, so the user
        // must tap add again.
        if (requestCode == requestCodeContacts) {
            val permission = permissions.firstOrNull()
            val grantResult = grantResults.firstOrNull()
            if (permission == Manifest.permission.READ_CONTACTS &&
                grantResult == PackageManager.PERMISSION_GRANTED
            ) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 1)
            }
        }
    }

    /**
     * The request code is not compared, so every RESULT_OK result with a data URI goes through
     * this contact lookup. A missing URI returns at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val contentResolver = requireActivity().contentResolver
        if (resultCode == Activity.RESULT_OK) {
            val contactData = data?.data ?: return
            val cursor = contentResolver.query(contactData, null, null, null, null)
            cursor?.apply {
                if (moveToFirst()) {
                    // Only the first row of the picked contact is read; HAS_PHONE_NUMBER must be
                    // "1" before the phone table is queried.
                    val contactId = getString(getColumnIndex(ContactsContract.Contacts._ID))
                    val hasPhoneNumber =
                        getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                    if (hasPhoneNumber.equals("1", ignoreCase = true)) {
                        // Looks up every phone row whose CONTACT_ID equals the picked contact's id
                        // and collects each NUMBER in query order.
                        val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                            arrayOf(contactId ?: ""),
                            null
                        )
                        val phones = mutableListOf<String>()
                        while (phoneCursor!!.moveToNext()) {
                            val phoneNumberFromContacts =
                                phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            phones.add(phoneNumberFromContacts)
                        }
                        // Close the cursor
                        phoneCursor.close()
                        handleMultiplePhoneNumberSelection(phones)
                    }
                }
            }
            cursor?.close()
        }
    }

    /**
     * Keeps the first spelling of each number in query order, so ["070 12", "07012", "071"]
     * becomes ["070 12", "071"]. No numbers does nothing, one number is applied directly, and
     * several open a selection dialog whose choice goes to setSelectedPhoneNumber.
     */
    private fun handleMultiplePhoneNumberSelection(contactList: List<String>) {
        // Numbers that only differ in whitespace are treated as the same number
        val distinctContacts = mutableSetOf<String>()
        val uniquePhoneNumberList = mutableListOf<String>()
        // map is used only for its side effects; its result is discarded.
        contactList.map {
            if (distinctContacts.add(it.replace("\\s".toRegex(), ""))) {
                uniquePhoneNumberList.add(it)
            }
        }
        val contacts = uniquePhoneNumberList.map { Contact(it) }
        if (contacts.isNotEmpty()) {
            if (contacts.size == 1) {
                setSelectedPhoneNumber(contacts[0].contactNumber)
            } else {
                alertDialog = showSelectContactDialog(
                    context = requireContext(),
                    contactNumberList = contacts,
                    negativeTextButtonText = getString(R.string.general_cancel_text)
                ) {
                    setSelectedPhoneNumber(it)
                }
                alertDialog?.show()
            }
        }
    }

    private fun setSelectedPhoneNumber(phoneNumberFromContacts: String) {
        // Closes the selection dialog if one was shown; on the single-number path it is null or
        // already closed.
        alertDialog?.dismiss()
        // Clear the field before emitting the picked number
        sendGiftViewModel.recipientPhoneNumberObservable.onNext("")
        // distinctUntilChanged would drop a state equal to the current one, so the empty value
        // first makes the picked number a new state, even when it matches what the field already
        // holds.
        sendGiftViewModel.recipientPhoneNumberObservable
            .onNext(phoneNumberFromContacts)
    }

    /**
     * Equality across all five fields is what distinctUntilChanged compares in getData.
     */
    private data class SendGiftViewState(
        val memberModel: MemberModel,
        val recipientPhoneNumber: String,
        val messageToRecipient: String,
        val senderName: String,
        val hasFunds: Boolean
    ) {
        /**
         * Checks run in order: funds, then blank recipient, then phone format. For example,
         * hasFunds true with recipient "  " fails at the blank check without calling the
         * validator. Funds are checked whatever payment method is selected.
         */
        fun validate(context: Context): Boolean {
            return when {
                !hasFunds -> false
                recipientPhoneNumber.isBlank() -> false
                HelperFunctions.isValidPhoneNumber(context, recipientPhoneNumber).not() -> false
                else -> true
            }
        }
    }
}
