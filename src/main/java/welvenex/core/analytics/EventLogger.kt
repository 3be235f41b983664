/*
 * Declares the app's analytics events and user-property setters, grouped loosely by feature:
 * gifts, account and email, subscriptions, login, inbox, top-ups, pre-order payment, upsell,
 * surveys, cookie consent and screen load timing. Implementations receive raw values. The enums in
 * this package (SubscriptionStates, OrderType, PreorderScreen and OutageType) carry the few fixed
 * choices. The load-time methods come in start, stop and cancel sets for each screen. Nothing here
 * enforces their order, so callers match each start with one stop or cancel. Several parameters
 * have defaults so that call sites can omit them.
 */
package welvenex.core.analytics

interface EventLogger {
    fun logEventPunchCardCompleted()
    /**
     * The gift value is a Double, with the currency code passed separately. logEventSendGiftFailed
     * takes the same fields without giftCategory.
     */
    fun logEventSendGift(
        name: String,
        id: String,
        value: Double,
        currency: String,
        giftCategory: String
    )

    fun logEventSendGiftFailed(
        name: String,
        id: String,
        value: Double,
        currency: String
    )

    fun logEventDeleteAccountStartClick()
    fun logEventDeleteAccountError()
    fun logEventDeleteAccountComplete()
    fun logEventEmailAdded()
    fun logEventEmailModified()
    fun logEventEmailDeleted()
    fun setUserPropertyHomeMarket(value: String)

    fun logEventStudentRegistrationSucceeded()
    /**
     * Price and period are passed as ready-made strings rather than numbers, together with the
     * currency.
     */
    fun logSubscriptionPeriodValueSelected(
        subscriptionPrice: String,
        subscriptionPeriod: String,
        currency: String
    )

    fun logSelectSubscriptionPeriodDrawerShow()
    /**
     * subscriptionState is nullable, so a drawer can be reported when no SubscriptionStates value
     * applies.
     */
    fun logSubscriptionDrawerShown(subscriptionState: SubscriptionStates?)
    fun logSubscriptionConfirmationDialogShown(subscriptionState: SubscriptionStates?)
    fun setUserPropertyIsSubscribed(value: Boolean)
    /**
     * screen has the type Any?, the same loose type that ScreenTracker accepts, so any screen
     * object or null may be passed.
     */
    fun logSubscriptionMenuWithParamIsActiveParam(screen: Any?, isActiveSubscription: Boolean)
    fun loginEvent(isLoggedIn: Boolean)
    fun logEventSignIn(countryCode: String)
    fun logCountrySelectionDoneByUser(selectedCountry: String, errorCountrySection: Boolean)
    fun setUserPropertyIsStudent(value: Boolean)
    fun setUserPropertyIsStaff(value: Boolean)
    fun setUserPropertyCompleteOrder(value: Boolean)
    fun setUserPropertyUnreadMessage(value: Int)
    fun setUserPropertyPushNotifications(value: Boolean)
    fun setUserPropertyFacebookMarketing(value: Boolean)
    fun setUserPropertyGoogleMarketing(value: Boolean)
    /**
     * message_id is in snake case, unlike the other parameters, so named arguments must use
     * exactly that spelling.
     */
    fun viewInboxMessage(message_id: String)
    fun deleteInboxMessage(message_id: String)
    /**
     * contentId is a Long here, as it is in logFaqCategorySelectionEvent.
     */
    fun logFaqArticleSelectionEvent(contentId: Long, contentTitle: String)
    fun logCTAButtonClick(
        inAppMessageKey: String,
        url: String
    )

    fun logFaqCategorySelectionEvent(contentId: Long, contentTitle: String)
    fun logContactFormSuccessfulSubmit()
    fun setTopUpToFriendBoolean(value: Boolean)
    fun logEventSpecificReceiptClick()
    fun logEventViewSubscription(subscriptionName: String, subscriptionKey: String)
    /**
     * Compared with logEventViewSubscription, this adds the currency code and a Double price.
     */
    fun logEventSubscriptionPurchaseFinished(
        subscriptionName: String,
        subscriptionKey: String,
        currencyCode: String,
        price: Double
    )

    fun logEventSubscriptionUnsubscribed(subscriptionName: String, subscriptionKey: String)

    fun logEventEhFirstOpen()
    fun logEventProductSearch()
    fun logEventTermsAccepted()
    fun logEventPushNotificationOn()
    fun logEventPushNotificationOff()
    fun logEventGoogleMarketingOn()
    fun logEventGoogleMarketingOff()
    fun logEventFacebookMarketingOn()
    fun logEventFacebookMarketingOff()
    fun logEventMapSearch()
    /**
     * Starts menu wall timing for one shopId. The stop call takes isCancelled, which defaults to
     * false, in place of a separate cancel method.
     */
    fun startRecordMenuWallScreenLoadTime(shopId: Int)
    fun stopRecordMenuWallScreenLoadTime(isCancelled: Boolean = false)
    /**
     * Product detail timing has start, stop and cancel. The stop call reports whether the product
     * had a configuration.
     */
    fun startRecordProductDetailScreenLoadTime(productId: String)
    fun stopRecordProductDetailScreenLoadTime(hasConfiguration: Boolean)
    fun cancelRecordProductDetailScreenLoadTime()
    /**
     * Upsell timing records basket size, coupon state and the direct-payment flag at start, and
     * the upsell flag at stop.
     */
    fun startRecordUpsellScreenLoadTime(
        noOfProductInBasket: Int,
        couponActive: Boolean,
        isDirectPayment: Boolean
    )

    fun stopRecordUpsellScreenLoadTime(upsell: Boolean)
    fun cancelRecordUpsellScreenLoadTime()
    /**
     * Cart timing takes no arguments at start and reports basket size and coupon state only at
     * stop.
     */
    fun startRecordCartScreenLoadTime()
    fun stopRecordCartScreenLoadTime(noOfProductInBasket: Int, isCouponActive: Boolean)
    fun cancelRecordCartScreenLoadTime()
    /**
     * Place-order timing takes all four flags at start, so stopRecordPlaceOrderLoadTime needs
     * none.
     */
    fun startRecordPlaceOrderLoadTime(
        noOfProductInBasket: Int,
        couponActive: Boolean,
        isDirectPayment: Boolean,
        upsell: Boolean
    )

    fun cancelRecordPlaceOrderLoadTime()
    fun stopRecordPlaceOrderLoadTime()
    fun logEventAppLaunchedByUrl(source: String)

    fun logEventPreOrderStarted(
        shopId: Int,
        shopName: String
    )

    /**
     * amount, shopId and orderType are nullable. containsLatestPurchaseItems defaults to false.
     */
    fun logEventPreOrderPaymentSucceeeded(
        amount: Double?,
        currency: String,
        paymentMethod: String,
        containsLatestPurchaseItems: Boolean = false,
        transactionId: String,
        shopId: Int?,
        shopName: String,
        orderType: OrderType?
    )

    /**
     * The failure variant adds errorCode and drops containsLatestPurchaseItems and orderType.
     */
    fun logEventPreOrderPaymentFailed(
        errorCode: String,
        amount: Double?,
        currency: String,
        paymentMethod: String,
        transactionId: String,
        shopId: Int?,
        shopName: String
    )

    //Payment event section
    fun logEventCheckoutStarted(
        hasCreditCardRegistered: Boolean,
        hasEnoughMoney: Boolean
    )

    fun logPreOrderPaymentSelectionMethod(paymentMethod: String)
    fun logUserShippingType(orderType: OrderType?)
    fun logEventCheckoutPaymentChangeClick(isTopUpAvailable: Boolean)
    /**
     * The three money and card flags come first, and containsLatestPurchaseItems defaults to
     * false.
     */
    fun logEventPreOrderCancelled(
        hasEnoughMoney: Boolean,
        hasCreditCardRegistered: Boolean,
        hasMinimumAmount: Boolean,
        containsLatestPurchaseItems: Boolean = false
    )

    /**
     * name may be null, while key, type and screenName are required.
     */
    fun logEventActivateCoupon(
        name: String?,
        key: String,
        type: String,
        screenName: String
    )

    fun logEventEditProfileClick()
    fun logEventProfilePictureAdded()
    fun logEventAddBirthdayClick()
    fun logEventReceiptListClick()
    fun logEventSettingsClick()
    fun logEventPreorderOrderCreatedFromFavourite()
    fun logEventPreorderOrderFavourited()
    fun logEventLatestPurchaseClick()
    fun logEventPreorderTimePassed()
    fun logEventPreorderPickupTimeRange()
    fun logEventPreorderPickupNewTime()
    fun logEventPreorderTimePickerClicked()

    //EH campaign section
    fun logEventCarouselLinkClicked(title: String)
    fun logEventMarketingCampaignClick(containsUrl: Boolean)
    fun logEventMarketingCampaignSwipe()
    fun logEventNavigationItemClick(navItemName: String)

    //Upsell section
    fun logEventComplexMenuStarted(
        articleNumber: String,
        articleName: String
    )

    fun logEventComplexMenuCancelled(
        articleNumber: String,
        articleName: String
    )

    /**
     * screenName is a PreorderScreen, so only ORDER or UPSELL can be reported. The removal variant
     * has no screen parameter.
     */
    fun logUpsellAddToBasketEvent(
        articleNumber: String,
        name: String,
        quantity: Int,
        currency: String,
        value: Double,
        screenName: PreorderScreen
    )

    fun logUpsellRemoveFromBasketEvent(
        articleNumber: String,
        name: String,
        quantity: Int,
        currency: String,
        value: Double
    )

    /**
     * Every survey call carries isDeleteAccountSurvey, which separates delete-account surveys from
     * the others. Start and back-button events share the response and locale fields.
     */
    fun logEventSurveyStarted(
        id: String,
        responseId: String,
        responseKey: String,
        homeCountryCode: String,
        preferredLanguage: String,
        isDeleteAccountSurvey: Boolean
    )

    fun logEventSurveyDone(
        id: String,
        isDeleteAccountSurvey: Boolean
    )

    /**
     * Adds questionIndex and answerAlternatives to the fields of the start event.
     */
    fun logEventSurveyBackButton(
        id: String,
        responseId: String,
        responseKey: String,
        homeCountryCode: String,
        preferredLanguage: String,
        questionIndex: Int,
        answerAlternatives: Int,
        isDeleteAccountSurvey: Boolean
    )

    fun logEventSurveySkipped(
        id: String,
        isDeleteAccountSurvey: Boolean
    )

    fun logManageCookieConsent()
    fun logAllowCookieConsent()
    fun logCloseCookieConsentScreen()
    fun logConfirmSendProductDialogShown()
    fun logProductSearchCancel(searchText: String)
    fun logSelectProductSearch(
        itemName: String,
        itemId: String,
        searchText: String
    )

    /**
     * Credit card top-ups take Double amounts with a currency. The Swish variants differ:
     * logEventTopUpSwish has no currency, and a failure can be logged through
     * logEventTopUpFailedSwish with only a reason or through logEventTopUpSwishFailed with full
     * details.
     */
    fun logEventTopUpFailedCreditCard(
        isToFriend: Boolean,
        paymentFailedReason: String,
        screenName: String
    )

    fun logEventTopUpCreditCard(amount: Double, currency: String, screenName: String)
    fun logEventTopUpFriend(amount: Double, currency: String, screenName: String)
    fun logEventTopUpSwish(amount: Double, screenName: String)
    fun logEventTopUpFailedSwish(failedReason: String)
    fun logEventTopUpSwishFailed(
        failedReason: String,
        amount: Double,
        currencyCode: String,
        screenName: String
    )

    /**
     * These general top-up events take value as a String and screen as Any?, unlike the Double
     * amounts above.
     */
    fun logSuccessfulTopUpEvent(
        value: String,
        screen: Any?,
        currency: String,
        topUpPaymentDisplayName: String
    )

    fun logFailedTopUpEvent(
        value: String,
        screen: Any?,
        currency: String,
        topUpPaymentDisplayName: String,
        reason: String
    )

    fun logFikaShopCouponItemDetails(itemName: String)
    /**
     * outageType names the product view where the outages were found, and numberOfOutages is the
     * count for that shop.
     */
    fun logNoOfOutOfStockProducts(outageType: OutageType, shopNumber: Int, shopName: String, numberOfOutages: Int)
    fun logConfirmSendSubscriptionDialogShown()
    /**
     * quantity is passed as a String here, whereas logUpsellAddToBasketEvent takes an Int.
     */
    fun logChangeProductQuantityEvent(quantity: String, articleName: String, articleNumber: String, screenName: String)
}
